/*
 * Writes a SetLastReferenceInput as request JSON with three required keys. refId is written as a
 * string, and refType and tool are written as enum raw strings through their own response
 * adapters. Parsing this type back always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.SetLastReferenceInput

object SetLastReferenceInput_InputAdapter : Adapter<SetLastReferenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetLastReferenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetLastReferenceInput,
  ) {
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    // The enum response adapters act as writers here, and their toJson emits only the rawValue
    // string for each value.
    writer.name("refType")
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    writer.name("tool")
    WorkspaceDefaultTool_ResponseAdapter.toJson(writer, customScalarAdapters, value.tool)
  }
}
