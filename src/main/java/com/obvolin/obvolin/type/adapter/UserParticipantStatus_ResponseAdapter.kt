/*
 * Reads and writes UserParticipantStatus as a JSON string. It uses safeValueOf when reading and
 * the stored rawValue when writing.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserParticipantStatus

object UserParticipantStatus_ResponseAdapter : Adapter<UserParticipantStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserParticipantStatus {
    // Because nextString's result is forced with !!, a null value throws here instead of yielding
    // a null status.
    val rawValue = reader.nextString()!!
    return UserParticipantStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserParticipantStatus,
  ) {
    writer.value(value.rawValue)
  }
}
