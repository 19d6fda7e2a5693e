/*
 * Reads AttachmentKind from a JSON string via safeValueOf and writes it back as its rawValue
 * string.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AttachmentKind

object AttachmentKind_ResponseAdapter : Adapter<AttachmentKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentKind {
    // The !! makes a null result throw a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return AttachmentKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachmentKind,
  ) {
    writer.value(value.rawValue)
  }
}
