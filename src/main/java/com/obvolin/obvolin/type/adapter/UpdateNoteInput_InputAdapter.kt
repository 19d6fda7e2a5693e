/*
 * Serializes an UpdateNoteInput into the JSON of a GraphQL request and refuses to read one back.
 * Optional fields are written only when their Optional is Present, so an Absent field is left out
 * while Present(null) sends an explicit null. The id field is always written. For example, id "n1"
 * with title Present(null) and the rest Absent yields "id":"n1","title":null.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateNoteInput

@Suppress("NAME_SHADOWING")
object UpdateNoteInput_InputAdapter : Adapter<UpdateNoteInput> {
  /**
   * Every call throws IllegalStateException, because this input type is only sent and is never
   * parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNoteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs and never calls beginObject or endObject, so the caller must
   * already have opened the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateNoteInput
  ) {
    if (value.content is Optional.Present) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.content)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refId)
    }
    if (value.refType is Optional.Present) {
      writer.name("refType")
      DomainReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.refType)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
