/*
 * Writes the one input variable of RequestPasswordResetMutation into the JSON object the caller
 * has opened.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.RequestPasswordResetMutation
import com.obvolin.obvolin.type.adapter.RequestPasswordResetInput_InputAdapter

object RequestPasswordResetMutation_VariablesAdapter : Adapter<RequestPasswordResetMutation> {
  /**
   * Throws IllegalStateException whenever it is called, since variables go only toward the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestPasswordResetMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestPasswordResetMutation,
  ) {
    // The key is written on every call, and obj() wraps the input adapter's fields in braces,
    // which gives "input":{...}.
    writer.name("input")
    RequestPasswordResetInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
