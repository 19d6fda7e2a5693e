/*
 * Writes the one input variable of VerifyEmailMutation into the JSON object the caller has open.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.VerifyEmailMutation
import com.obvolin.obvolin.type.adapter.VerifyEmailInput_InputAdapter

object VerifyEmailMutation_VariablesAdapter : Adapter<VerifyEmailMutation> {
  /**
   * Throws IllegalStateException on any call, because variables are only written for requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyEmailMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailMutation,
  ) {
    // The key is written on every call, and obj() encloses the input fields in braces to form a
    // nested object.
    writer.name("input")
    VerifyEmailInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
