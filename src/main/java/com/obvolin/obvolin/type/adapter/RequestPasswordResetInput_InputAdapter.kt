/*
 * Writes a RequestPasswordResetInput as a JSON object body whose single required pair is "email".
 * Reading throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.RequestPasswordResetInput

object RequestPasswordResetInput_InputAdapter : Adapter<RequestPasswordResetInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPasswordResetInput {
    // Reading an input object is not supported, so this always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestPasswordResetInput,
  ) {
    // The email has no optional or null path and is always written. The caller provides the
    // surrounding braces.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
