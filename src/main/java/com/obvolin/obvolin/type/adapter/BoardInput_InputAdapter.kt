/*
 * Writes BoardInput to JSON for requests and throws if asked to read one. eventFilter, refId,
 * refType and taskFilter are required and always written; participants and withWaitingList appear
 * only when Present. Keys go out alphabetically into an object the caller has already opened.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.BoardInput

object BoardInput_InputAdapter : Adapter<BoardInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoardInput,
  ) {
    writer.name("eventFilter")
    // obj() writes the filter as a nested JSON object inside this one.
    BoardEventFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.eventFilter)
    if (value.participants is Optional.Present) {
      writer.name("participants")
      // Present(null) writes null; Present(listOf("a", "b")) writes ["a","b"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.participants)
    }
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    writer.name("refType")
    // The enum is written through its response adapter, reused here for output.
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    writer.name("taskFilter")
    BoardTaskFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.taskFilter)
    if (value.withWaitingList is Optional.Present) {
      writer.name("withWaitingList")
      // Present(true) writes "withWaitingList": true; Absent omits the key.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.withWaitingList)
    }
  }
}
