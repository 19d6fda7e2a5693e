/*
 * Writes a note creation request. content, refId, refType and title are always written, and only
 * id depends on its Optional being Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateNoteInput

object CreateNoteInput_InputAdapter : Adapter<CreateNoteInput> {
  /**
   * Throws on every call because notes are only sent through this adapter, never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNoteInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNoteInput) {
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    // Leaving id Absent omits the key, while Present("n1") writes "id": "n1".
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    // refType is required, so the enum adapter is called directly without nullable() or present().
    writer.name("refType")
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
