/*
 * Writes AddScheduledEventParticipantsInput to JSON for requests and refuses to read it. toJson
 * emits bare name/value pairs, so the caller must already have opened an object; eventId is always
 * written, optional fields only when Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.AddScheduledEventParticipantsInput

object AddScheduledEventParticipantsInput_InputAdapter : Adapter<AddScheduledEventParticipantsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddScheduledEventParticipantsInput {
    // Input objects are only ever sent, so reading one always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddScheduledEventParticipantsInput,
  ) {
    writer.name("eventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    if (value.participants is Optional.Present) {
      writer.name("participants")
      // Without nullable(), a Present participants value must hold a non-null list; each element
      // goes out as a nested object.
      ScheduledEventParticipantInput_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.participants)
    }
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      // recurrenceScope may be Present(null), which writes an explicit JSON null rather than
      // omitting the key.
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
  }
}
