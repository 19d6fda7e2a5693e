/*
 * Serializes a ColorTypeInput as four required members: color and title as strings, then useEvent
 * and useTask as booleans. The pairs are written into an object the caller has opened.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ColorTypeInput

object ColorTypeInput_InputAdapter : Adapter<ColorTypeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorTypeInput {
    // Input types only flow toward the server, so decoding one throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ColorTypeInput,
  ) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    // Members are written in alphabetical key order, and every one is unconditional.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("useEvent")
    // BooleanAdapter writes a JSON true or false literal rather than a quoted string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.useEvent)
    writer.name("useTask")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.useTask)
  }
}
