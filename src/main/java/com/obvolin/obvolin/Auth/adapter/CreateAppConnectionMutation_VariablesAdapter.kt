/*
 * Writes the variables of CreateAppConnectionMutation, one input object, into the open JSON object
 * of the request.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.CreateAppConnectionMutation
import com.obvolin.obvolin.type.adapter.CreateAppIntegrationInput_InputAdapter

object CreateAppConnectionMutation_VariablesAdapter : Adapter<CreateAppConnectionMutation> {
  /**
   * Any call throws IllegalStateException, because variables are never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateAppConnectionMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateAppConnectionMutation,
  ) {
    // The CreateAppIntegrationInput adapter writes the input, so its fields follow that type's
    // shape, and obj() wraps them in braces.
    writer.name("input")
    CreateAppIntegrationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
