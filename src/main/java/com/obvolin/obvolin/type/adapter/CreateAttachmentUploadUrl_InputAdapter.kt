/*
 * Writes the request fields for creating an attachment upload URL. attachmentKind is always
 * written, and contentType, filename, id, refId and refType are written only when their Optional
 * is Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateAttachmentUploadUrl

object CreateAttachmentUploadUrl_InputAdapter : Adapter<CreateAttachmentUploadUrl> {
  /**
   * Throws unconditionally because this input is never read back from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAttachmentUploadUrl {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAttachmentUploadUrl) {
    // attachmentKind is the only required field, so an input with every optional left Absent
    // produces a single name/value pair.
    writer.name("attachmentKind")
    AttachmentKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.attachmentKind)
    if (value.contentType is Optional.Present) {
      writer.name("contentType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contentType)
    }
    if (value.filename is Optional.Present) {
      writer.name("filename")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filename)
    }
    // id is optional here, so a caller may leave it out entirely, while Present(null) sends an
    // explicit null instead.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refId)
    }
    // refType uses AttachmentReferenceType_ResponseAdapter under nullable() and present(), so a
    // present null is written as null rather than passed to the enum adapter.
    if (value.refType is Optional.Present) {
      writer.name("refType")
      AttachmentReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.refType)
    }
  }
}
