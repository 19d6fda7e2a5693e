/*
 * Writes an UpdateScheduledEventInput as a GraphQL input object for a request and fails if asked
 * to read one. Only fields whose Optional is Present are emitted, so a partial update sends just
 * the keys the caller set, and Present(null) is sent as an explicit null. The id field is required
 * and always written. The nested inputs participant, rank and recurrenceRule are handed to their
 * own input adapters, each wrapped so that it appears as a nested JSON object.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateScheduledEventInput

@Suppress("NAME_SHADOWING")
object UpdateScheduledEventInput_InputAdapter : Adapter<UpdateScheduledEventInput> {
  /**
   * Always throws, because this adapter only serializes outgoing input and has no reading path.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in alphabetical order of field name. Nothing here opens or closes the
   * surrounding object, so the caller must do that.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateScheduledEventInput
  ) {
    if (value.appConnection is Optional.Present) {
      writer.name("appConnection")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appConnection)
    }
    if (value.appConnectionExternalId is Optional.Present) {
      writer.name("appConnectionExternalId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appConnectionExternalId)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.commonRank is Optional.Present) {
      writer.name("commonRank")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.commonRank)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    // The endAt, remindAt and startAt fields go through NullableAnyAdapter. It writes whatever
    // value the field holds as generic JSON rather than converting it through a specific scalar
    // type.
    if (value.endAt is Optional.Present) {
      writer.name("endAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.endAt)
    }
    // The id field is not Optional, so it is written with the non-null StringAdapter and without
    // any presence check.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.organizer is Optional.Present) {
      writer.name("organizer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.organizer)
    }
    // The obj() wrapper brackets the participant adapter's key/value output with beginObject and
    // endObject. The nullable() wrapper writes null for Present(null) instead of calling that
    // adapter, and present() unwraps the Optional. For example, Present(null) becomes
    // "participant":null.
    if (value.participant is Optional.Present) {
      writer.name("participant")
      UpdateScheduledEventParticipantInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.participant)
    }
    if (value.rank is Optional.Present) {
      writer.name("rank")
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.recurrenceRule is Optional.Present) {
      writer.name("recurrenceRule")
      CreateScheduledEventRecurrenceRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.recurrenceRule)
    }
    // Enum fields use the enum's adapter made nullable, with no obj() wrapping, so the value is
    // written as a single value rather than as an object.
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refId)
    }
    if (value.refType is Optional.Present) {
      writer.name("refType")
      DomainReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.refType)
    }
    if (value.remindAt is Optional.Present) {
      writer.name("remindAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.remindAt)
    }
    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startAt)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
