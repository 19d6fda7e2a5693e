/*
 * Serializes a bulk timeblock update into GraphQL variable JSON. It writes only name/value pairs,
 * so the caller must already have opened the enclosing object. Each optional field is written only
 * when its Optional is Present: an Absent field omits its key entirely, while Present(null) writes
 * an explicit null. The ids field is the one field always written. Reading this type back is
 * refused, since it only ever goes from client to server.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.BulkUpdateTimeblockInput

object BulkUpdateTimeblockInput_InputAdapter : Adapter<BulkUpdateTimeblockInput> {
  /**
   * Fails on every call because this adapter exists to write requests, and this input type is
   * never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkUpdateTimeblockInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkUpdateTimeblockInput) {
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
    // For example, Absent omits the key, Present(null) writes "duration": null and Present(1.5)
    // writes "duration": 1.5.
    if (value.duration is Optional.Present) {
      writer.name("duration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.duration)
    }
    // ids is required, so it is written unconditionally: a list of "a" and "b" becomes ["a","b"],
    // and an empty list writes [].
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    if (value.manualSpentTime is Optional.Present) {
      writer.name("manualSpentTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.manualSpentTime)
    }
    if (value.rank is Optional.Present) {
      writer.name("rank")
      // present() unwraps the Optional, nullable() lets Present(null) write null, and obj() wraps
      // the nested rank fields in their own object braces.
      RankInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rank)
    }
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.startAt is Optional.Present) {
      // startAt goes through NullableAnyAdapter, which writes the value by its runtime type rather
      // than through a fixed scalar adapter.
      writer.name("startAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startAt)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      TimeblockStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
