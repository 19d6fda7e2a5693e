/*
 * Serializes one timeblock change into request JSON. It is used for each element of the timeblocks
 * list in UpdateTaskInput_InputAdapter, where obj() adds the braces. The required id is always
 * written. Every other field is written only when Optional.Present, in alphabetical order, with
 * Present(null) becoming an explicit null. Reading is unsupported and throws.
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
import com.obvolin.obvolin.type.UpdateTimeblockInput

object UpdateTimeblockInput_InputAdapter : Adapter<UpdateTimeblockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTimeblockInput {
    // Input types have no decoding path, so this throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateTimeblockInput
  ) {
    // Example: id = "t1" with only duration = Optional.Present(30.0) writes
    // {"duration":30.0,"id":"t1"}, keys in alphabetical order.
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.assignee)
    }

    if (value.billable is Optional.Present) {
      writer.name("billable")
      // billable is the only boolean field across these inputs; NullableBooleanAdapter writes
      // true, false or null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.billable)
    }

    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.comment)
    }

    if (value.duration is Optional.Present) {
      writer.name("duration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.duration)
    }

    // id is not Optional and is written unconditionally; it identifies which timeblock the change
    // applies to.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if (value.manualSpentTime is Optional.Present) {
      writer.name("manualSpentTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.manualSpentTime)
    }

    if (value.rank is Optional.Present) {
      writer.name("rank")
      // rank is a nested object written by RankInput_InputAdapter, and obj() supplies its braces.
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.rank)
    }

    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      // The recurrence scope enum goes through its response adapter, as it does for the task
      // itself.
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.recurrenceScope)
    }

    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      // startAt is written through NullableAnyAdapter, so the held object is written as it is.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.startAt)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      // status uses the timeblock status enum, not the task status enum.
      TimeblockStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
