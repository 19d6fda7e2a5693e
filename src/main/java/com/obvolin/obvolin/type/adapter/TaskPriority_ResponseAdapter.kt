/*
 * Converts TaskPriority values to and from JSON strings. It uses safeValueOf when reading and
 * rawValue when writing.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.TaskPriority

object TaskPriority_ResponseAdapter : Adapter<TaskPriority> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskPriority {
    // The !! throws a NullPointerException when nextString yields null, so callers never receive a
    // null priority from this adapter.
    val rawValue = reader.nextString()!!
    return TaskPriority.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskPriority,
  ) {
    writer.value(value.rawValue)
  }
}
