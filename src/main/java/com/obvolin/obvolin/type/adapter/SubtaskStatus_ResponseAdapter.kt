/*
 * Maps SubtaskStatus to and from its JSON string form. fromJson passes the text it reads to
 * safeValueOf, and toJson writes rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.SubtaskStatus

object SubtaskStatus_ResponseAdapter : Adapter<SubtaskStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubtaskStatus {
    // The result of nextString is forced with !!, so a null result throws here rather than
    // producing a null status.
    val rawValue = reader.nextString()!!
    return SubtaskStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubtaskStatus,
  ) {
    writer.value(value.rawValue)
  }
}
