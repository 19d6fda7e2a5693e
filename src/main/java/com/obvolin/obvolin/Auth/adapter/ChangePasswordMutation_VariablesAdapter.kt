/*
 * Writes the variables of ChangePasswordMutation, which are one input object, into the JSON object
 * the caller has opened.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.ChangePasswordMutation
import com.obvolin.obvolin.type.adapter.ChangePasswordInput_InputAdapter

object ChangePasswordMutation_VariablesAdapter : Adapter<ChangePasswordMutation> {
  /**
   * Reading is refused with IllegalStateException, since variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangePasswordMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePasswordMutation,
  ) {
    // Written on every call. obj() surrounds the input fields with braces so that they form a
    // nested object.
    writer.name("input")
    ChangePasswordInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
