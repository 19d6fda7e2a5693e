/*
 * Reads and writes WorkspaceDefaultTool as a JSON string. SetLastReferenceInput_InputAdapter uses
 * this toJson to write its required tool key.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceDefaultTool

object WorkspaceDefaultTool_ResponseAdapter : Adapter<WorkspaceDefaultTool> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceDefaultTool {
    // A null from nextString is rejected by the !! with a NullPointerException, so the returned
    // tool is never null.
    val rawValue = reader.nextString()!!
    return WorkspaceDefaultTool.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceDefaultTool,
  ) {
    writer.value(value.rawValue)
  }
}
