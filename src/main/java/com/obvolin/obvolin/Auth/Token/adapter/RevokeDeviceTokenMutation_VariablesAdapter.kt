/*
 * Writes the input of RevokeDeviceTokenMutation as one nested object field of the request
 * variables.
 */
package com.obvolin.obvolin.Auth.Token.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.Token.RevokeDeviceTokenMutation
import com.obvolin.obvolin.type.adapter.RevokeDeviceTokenInput_InputAdapter

object RevokeDeviceTokenMutation_VariablesAdapter : Adapter<RevokeDeviceTokenMutation> {
  /**
   * Any call throws IllegalStateException, because these variables go only from client to server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokeDeviceTokenMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RevokeDeviceTokenMutation,
  ) {
    // obj() writes the input adapter's fields between braces, producing "input":{...} on every
    // call. The writer must already have an object open.
    writer.name("input")
    RevokeDeviceTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
