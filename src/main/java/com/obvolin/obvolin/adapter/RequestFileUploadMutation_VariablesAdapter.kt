/*
 * Serializes the input variable of RequestFileUploadMutation through
 * RequestFileUploadInput_InputAdapter into the caller's open JSON object. Parsing is blocked.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.RequestFileUploadMutation
import com.obvolin.obvolin.type.adapter.RequestFileUploadInput_InputAdapter

object RequestFileUploadMutation_VariablesAdapter : Adapter<RequestFileUploadMutation> {
  /**
   * Throws on every call, so this adapter never reads JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestFileUploadMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestFileUploadMutation,
  ) {
    // obj() wraps the delegated fields in begin and end object calls, which gives "input":{...}.
    writer.name("input")
    RequestFileUploadInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
