/*
 * Converts WorkspaceCreatorRole to and from a JSON string. The text it reads goes to safeValueOf,
 * and toJson emits rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceCreatorRole

object WorkspaceCreatorRole_ResponseAdapter : Adapter<WorkspaceCreatorRole> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceCreatorRole {
    // The forced !! means a null result from nextString throws here rather than yielding a null
    // role.
    val rawValue = reader.nextString()!!
    return WorkspaceCreatorRole.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceCreatorRole,
  ) {
    writer.value(value.rawValue)
  }
}
