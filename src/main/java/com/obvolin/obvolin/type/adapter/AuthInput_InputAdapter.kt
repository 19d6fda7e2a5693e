/*
 * Writes an AuthInput as two string members, email followed by password. The object can only be
 * sent, never parsed.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AuthInput

object AuthInput_InputAdapter : Adapter<AuthInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthInput {
    // Input types only go from client to server, so reading one from a response is rejected at
    // once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthInput,
  ) {
    // Only name/value pairs are written here, so the enclosing JSON object must already be open
    // and must be closed by the caller.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
