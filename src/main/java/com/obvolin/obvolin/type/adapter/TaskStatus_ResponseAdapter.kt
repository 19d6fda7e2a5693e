/*
 * Carries TaskStatus across JSON as a single string. fromJson resolves the text with safeValueOf,
 * and toJson writes rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.TaskStatus

object TaskStatus_ResponseAdapter : Adapter<TaskStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskStatus {
    // The forced !! means a null read fails here with a NullPointerException instead of yielding a
    // null status.
    val rawValue = reader.nextString()!!
    return TaskStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskStatus,
  ) {
    writer.value(value.rawValue)
  }
}
