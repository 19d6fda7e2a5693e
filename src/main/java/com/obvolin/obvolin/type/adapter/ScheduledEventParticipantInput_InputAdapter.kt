/*
 * Emits a ScheduledEventParticipantInput as name/value pairs inside a JSON object that the caller
 * has already begun. The id is written unconditionally, and every other field is written only when
 * it is Optional.Present. Nested and enum fields are handed to their own adapters, so their JSON
 * shape is decided there and not here. Keys come out in the alphabetical order of the toJson body.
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
import com.obvolin.obvolin.type.ScheduledEventParticipantInput

object ScheduledEventParticipantInput_InputAdapter : Adapter<ScheduledEventParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledEventParticipantInput {
    // Decoding this input type from a response is refused, because only the request direction is
    // supported.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledEventParticipantInput,
  ) {
    if (value.email is Optional.Present) {
      writer.name("email") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.email)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.rank is Optional.Present) {
      writer.name("rank") 
      // obj() wraps the rank fields in their own nested object, and nullable() lets Present(null)
      // write a bare null without calling that adapter.
      RankInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.role is Optional.Present) {
      writer.name("role") 
      // The role enum is written through its enum adapter, so the JSON value is whatever that
      // adapter produces for the constant.
      UserParticipantSystemRole_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.role)
    }
    if (value.status is Optional.Present) {
      writer.name("status") 
      UserParticipantStatus_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.status)
    }
    if (value.user is Optional.Present) {
      writer.name("user") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.user)
    }
  }
}
