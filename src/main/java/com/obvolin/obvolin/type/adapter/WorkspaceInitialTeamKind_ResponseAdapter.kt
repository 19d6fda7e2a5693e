/*
 * Maps WorkspaceInitialTeamKind to and from a JSON string. fromJson resolves the text with
 * safeValueOf, and toJson writes rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceInitialTeamKind

object WorkspaceInitialTeamKind_ResponseAdapter : Adapter<WorkspaceInitialTeamKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceInitialTeamKind {
    // Because nextString's result is forced with !!, a null value throws a NullPointerException
    // instead of producing a null kind.
    val rawValue = reader.nextString()!!
    return WorkspaceInitialTeamKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceInitialTeamKind,
  ) {
    writer.value(value.rawValue)
  }
}
