/*
 * Handles AttachmentReferenceType as a plain JSON string. Incoming text is resolved with
 * safeValueOf, and outgoing values are written from rawValue with no extra wrapping.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AttachmentReferenceType

object AttachmentReferenceType_ResponseAdapter : Adapter<AttachmentReferenceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentReferenceType {
    // safeValueOf needs a non-null String, so the !! throws on a null read instead.
    val rawValue = reader.nextString()!!
    return AttachmentReferenceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachmentReferenceType,
  ) {
    writer.value(value.rawValue)
  }
}
