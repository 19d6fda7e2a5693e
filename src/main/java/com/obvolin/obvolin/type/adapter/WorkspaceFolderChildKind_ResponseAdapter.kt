/*
 * Converts WorkspaceFolderChildKind between the enum and its JSON string. It uses safeValueOf when
 * reading and rawValue when writing.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceFolderChildKind

object WorkspaceFolderChildKind_ResponseAdapter : Adapter<WorkspaceFolderChildKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceFolderChildKind {
    // The !! throws a NullPointerException when nextString gives null, so a null kind never
    // reaches the caller.
    val rawValue = reader.nextString()!!
    return WorkspaceFolderChildKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceFolderChildKind,
  ) {
    writer.value(value.rawValue)
  }
}
