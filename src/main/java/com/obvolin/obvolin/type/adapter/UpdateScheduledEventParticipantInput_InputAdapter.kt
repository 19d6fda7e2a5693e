/*
 * Writes an UpdateScheduledEventParticipantInput as JSON for a request, either on its own or
 * nested under another input through obj(), as UpdateScheduledEventInput does for its participant
 * field. The eventId field is required and is always written first. Every other field appears only
 * when its Optional is Present, and Present(null) is sent as null. Reading throws, since the type
 * is used only as input.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateScheduledEventParticipantInput

@Suppress("NAME_SHADOWING")
object UpdateScheduledEventParticipantInput_InputAdapter : Adapter<UpdateScheduledEventParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledEventParticipantInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateScheduledEventParticipantInput
  ) {
    // The eventId field is a plain String rather than an Optional, so it is written without any
    // presence check.
    writer.name("eventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    if (value.participantId is Optional.Present) {
      writer.name("participantId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.participantId)
    }
    // The rank field is a nested input object, so obj() wraps the pairs from
    // RankInput_InputAdapter in their own JSON object. The status and recurrenceScope fields are
    // single enum values and are written without that wrapping.
    if (value.rank is Optional.Present) {
      writer.name("rank")
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      UserParticipantStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
