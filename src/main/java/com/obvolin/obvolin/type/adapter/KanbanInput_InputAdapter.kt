/*
 * Writes a KanbanInput as a JSON object body made of "refId", a string, and "refType", a
 * DomainReferenceType raw string. Both are required. Reading is refused.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.KanbanInput

object KanbanInput_InputAdapter : Adapter<KanbanInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanInput {
    // Only the serializing direction is supported for input types.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KanbanInput,
  ) {
    // Both pairs are written unconditionally. The caller must open the enclosing object before
    // this call and close it afterwards.
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    writer.name("refType")
    // The enum is written as its rawValue string, so the output looks like "refType":"<raw>".
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
  }
}
