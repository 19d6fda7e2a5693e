/*
 * Writes a FileAttributeInput as a two-field JSON object body: "name" as a FileAttributeName raw
 * string and "value" as a plain string. Reading is rejected. RequestFileUploadInput writes lists
 * of these through obj(), which supplies the braces for each element.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.FileAttributeInput

object FileAttributeInput_InputAdapter : Adapter<FileAttributeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileAttributeInput {
    // Attributes are only sent with upload requests, so parsing one here throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FileAttributeInput,
  ) {
    // Both fields are required and are always written in this order. The braces are supplied by
    // the caller or by obj().
    writer.name("name")
    FileAttributeName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
