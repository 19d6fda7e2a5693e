/*
 * Writes the only variable of RegisterDeviceTokenMutation, its input, as a nested JSON object
 * under the key "input".
 */
package com.obvolin.obvolin.Auth.Token.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.Token.RegisterDeviceTokenMutation
import com.obvolin.obvolin.type.adapter.RegisterDeviceTokenInput_InputAdapter

object RegisterDeviceTokenMutation_VariablesAdapter : Adapter<RegisterDeviceTokenMutation> {
  /**
   * Variables are never read from JSON, so this throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterDeviceTokenMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterDeviceTokenMutation,
  ) {
    // Written unconditionally. Only a name and a value are emitted here, so the caller must
    // already have a JSON object open.
    writer.name("input")
    RegisterDeviceTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
