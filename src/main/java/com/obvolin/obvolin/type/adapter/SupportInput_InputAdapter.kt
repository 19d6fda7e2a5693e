/*
 * Serializes a SupportInput as two required string pairs, message and then topic. Parsing this
 * input type always throws IllegalStateException.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.SupportInput

object SupportInput_InputAdapter : Adapter<SupportInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInput,
  ) {
    // There are no Optional checks, so both keys are written on every call. Only the name/value
    // pairs are written, and the object braces are left to the caller.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("topic")
    StringAdapter.toJson(writer, customScalarAdapters, value.topic)
  }
}
