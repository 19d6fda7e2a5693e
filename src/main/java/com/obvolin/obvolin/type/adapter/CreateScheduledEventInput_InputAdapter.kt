/*
 * Writes a CreateScheduledEventInput as the name/value pairs of a JSON object for a GraphQL
 * request, and throws if asked to read one. Eight fields are required and always written: color,
 * endAt, id, participants, refId, refType, startAt and title. Every other field is guarded by an
 * Optional.Present check, so it is left out when Absent and written, possibly as null, when
 * Present. Participants, rank and recurrence are handed to their own input adapters through obj(),
 * which opens and closes each nested object.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateScheduledEventInput

object CreateScheduledEventInput_InputAdapter : Adapter<CreateScheduledEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduledEventInput {
    // This always throws IllegalStateException via error(), because the type is only ever
    // serialized here.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduledEventInput,
  ) {
    // An Absent value omits the key, Present(null) writes null, and Present(listOf("a")) writes
    // ["a"]; the elements of the list themselves may not be null.
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
    }
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    if (value.commonRank is Optional.Present) {
      writer.name("commonRank")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.commonRank)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    writer.name("endAt")
    // AnyAdapter writes whatever value the model holds, such as a map, list, string, number or
    // boolean, as plain JSON rather than through a registered custom scalar adapter.
    AnyAdapter.toJson(writer, customScalarAdapters, value.endAt)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.locationKind is Optional.Present) {
      writer.name("locationKind")
      // The enum is written with the same adapter that reads it from responses, and it is made
      // nullable here so that Present(null) writes null.
      ScheduledEventLocationKind_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.locationKind)
    }
    writer.name("participants")
    // participants is required, so the array is always written, with each element as a nested
    // object; an empty list gives [].
    ScheduledEventParticipantInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.participants)
    if (value.rank is Optional.Present) {
      writer.name("rank")
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.recurrence is Optional.Present) {
      writer.name("recurrence")
      CreateScheduledEventRecurrenceRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.recurrence)
    }
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    writer.name("refType")
    // refType is required and not nullable, so a value is always written here through its enum
    // adapter.
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    if (value.remindAt is Optional.Present) {
      writer.name("remindAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.remindAt)
    }
    if (value.reminders is Optional.Present) {
      writer.name("reminders")
      // Each reminder entry goes through AnyAdapter as raw JSON of whatever type it holds, while
      // the list itself may be null once Present.
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.reminders)
    }
    if (value.source is Optional.Present) {
      writer.name("source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source)
    }
    writer.name("startAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.startAt)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
