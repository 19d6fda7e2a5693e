/*
 * Converts TimeblockStatus between the enum and its JSON string. It reads with safeValueOf and
 * writes the stored rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.TimeblockStatus

object TimeblockStatus_ResponseAdapter : Adapter<TimeblockStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeblockStatus {
    // If nextString gives null, the !! throws a NullPointerException, so a null status never
    // reaches the caller.
    val rawValue = reader.nextString()!!
    return TimeblockStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeblockStatus,
  ) {
    writer.value(value.rawValue)
  }
}
