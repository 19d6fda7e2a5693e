/*
 * Writes a RemoveScheduledEventParticipantInput as a JSON object body. "eventId" and
 * "participantId" are always written, and "recurrenceScope" is added only when set. Reading is
 * refused.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.RemoveScheduledEventParticipantInput

object RemoveScheduledEventParticipantInput_InputAdapter : Adapter<RemoveScheduledEventParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveScheduledEventParticipantInput {
    // Parsing this input type is unsupported and always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveScheduledEventParticipantInput,
  ) {
    // Both identifiers are required and are written unconditionally into an object that the caller
    // has already opened.
    writer.name("eventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("participantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantId)
    // If the scope is Absent, the key is left out. If it is Present, the scope's raw string is
    // written. For example, an input with only the two ids produces exactly two pairs.
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      // present() unwraps the Optional before the enum adapter writes rawValue. The scope itself
      // must not be null.
      RecurrenceScope_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
  }
}
