/*
 * Reads and writes TaskStatusKind as a plain JSON string. The text goes through safeValueOf on the
 * way in, and rawValue is emitted on the way out.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.TaskStatusKind

object TaskStatusKind_ResponseAdapter : Adapter<TaskStatusKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskStatusKind {
    // A null from nextString is turned into a NullPointerException by the !!, so a null kind is
    // never returned.
    val rawValue = reader.nextString()!!
    return TaskStatusKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskStatusKind,
  ) {
    writer.value(value.rawValue)
  }
}
