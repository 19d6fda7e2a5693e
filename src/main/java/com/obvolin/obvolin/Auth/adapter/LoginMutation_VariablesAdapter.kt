/*
 * Writes the single input variable of LoginMutation, built by the AuthInput adapter, as a nested
 * JSON object.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.LoginMutation
import com.obvolin.obvolin.type.adapter.AuthInput_InputAdapter

object LoginMutation_VariablesAdapter : Adapter<LoginMutation> {
  /**
   * Variables are only written, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginMutation,
  ) {
    // Written on every call. obj() adds the braces around the fields that the input adapter emits.
    writer.name("input")
    AuthInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
