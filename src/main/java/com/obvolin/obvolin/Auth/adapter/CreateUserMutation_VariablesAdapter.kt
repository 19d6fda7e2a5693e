/*
 * Writes the single input variable of CreateUserMutation as a nested JSON object field.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.CreateUserMutation
import com.obvolin.obvolin.type.adapter.CreateUserInput_InputAdapter

object CreateUserMutation_VariablesAdapter : Adapter<CreateUserMutation> {
  /**
   * Throws IllegalStateException on every call, because variables are only written, never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateUserMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateUserMutation,
  ) {
    // Written unconditionally. Only a name and a value are emitted, so an object must already be
    // open on the writer.
    writer.name("input")
    CreateUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
