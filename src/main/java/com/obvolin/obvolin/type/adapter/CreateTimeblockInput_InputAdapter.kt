/*
 * Writes a CreateTimeblockInput as GraphQL input JSON and refuses to be read back. id is the only
 * field written on every call. Every other field is written only when it is Optional.Present, so
 * omitted fields never reach the server, while Present(null) is sent as an explicit null. rank is
 * written as a nested object by RankInput_InputAdapter, and status by the TimeblockStatus enum
 * adapter; both are wrapped so they accept null. The method emits only name/value pairs, so the
 * caller must open the enclosing object.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateTimeblockInput

object CreateTimeblockInput_InputAdapter : Adapter<CreateTimeblockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTimeblockInput {
    // Only the write direction is meaningful for an input type, so decoding fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTimeblockInput,
  ) {
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignee)
    }
    if (value.billable is Optional.Present) {
      writer.name("billable")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.billable)
    }
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
    if (value.duration is Optional.Present) {
      writer.name("duration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.duration)
    }
    // id is a plain String with no Optional wrapper, so it is written on every call and can never
    // be null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if (value.manualSpentTime is Optional.Present) {
      writer.name("manualSpentTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.manualSpentTime)
    }
    if (value.rank is Optional.Present) {
      writer.name("rank")
      // obj() makes the RankInput fields land inside their own JSON object under "rank", and
      // nullable() turns Present(null) into "rank": null.
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.source is Optional.Present) {
      writer.name("source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source)
    }
    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startAt)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // status is omitted when Absent, written as null for Present(null), and otherwise written
      // through the TimeblockStatus enum adapter.
      TimeblockStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
