/*
 * Writes a RemoveProjectParticipantInput as the fields of a JSON object the caller has already
 * opened. Only projectId is written unconditionally. participantId, timeblockAssignee and userId
 * are each emitted only when Optional.Present: present() unwraps the value, and
 * NullableStringAdapter writes either the string or null.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.RemoveProjectParticipantInput

object RemoveProjectParticipantInput_InputAdapter : Adapter<RemoveProjectParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveProjectParticipantInput {
    // Input types are only serialized, so decoding fails immediately instead of returning a
    // partial value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveProjectParticipantInput,
  ) {
    // If participantId is Absent, nothing is written. Present(null) writes "participantId": null,
    // which the server can tell apart from an omitted key.
    if (value.participantId is Optional.Present) {
      writer.name("participantId") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.participantId)
    }
    writer.name("projectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
    if (value.timeblockAssignee is Optional.Present) {
      writer.name("timeblockAssignee") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.timeblockAssignee)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
