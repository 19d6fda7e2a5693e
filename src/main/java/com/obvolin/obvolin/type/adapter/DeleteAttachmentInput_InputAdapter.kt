/*
 * Writes a DeleteAttachmentInput as one required string member, attachmentId, inside an object
 * opened by the caller.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.DeleteAttachmentInput

object DeleteAttachmentInput_InputAdapter : Adapter<DeleteAttachmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAttachmentInput {
    // Decoding an input type is not supported, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAttachmentInput,
  ) {
    // The key is attachmentId, not id, and it is written unconditionally.
    writer.name("attachmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)
  }
}
