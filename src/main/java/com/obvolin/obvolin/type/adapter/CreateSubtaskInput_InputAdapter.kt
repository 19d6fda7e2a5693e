/*
 * Serializes a CreateSubtaskInput for a GraphQL request, writing id and title every time and each
 * other field only when it is Optional.Present; reading one throws. CreateTaskInput_InputAdapter
 * reaches this adapter through obj().list() for its subtasks, so each subtask becomes one JSON
 * object in that array. The caller's obj() wrapper, not this method, writes the braces.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateSubtaskInput

object CreateSubtaskInput_InputAdapter : Adapter<CreateSubtaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSubtaskInput {
    // Any call throws IllegalStateException through error().
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateSubtaskInput,
  ) {
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignee)
    }
    if (value.dueDate is Optional.Present) {
      writer.name("dueDate")
      // dueDate is a nested object built by DateTimeInput_InputAdapter, not a raw scalar as in
      // CreateProjectInput. obj() wraps it in braces, and Present(null) writes null instead.
      DateTimeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dueDate)
    }
    if (value.estimatedTime is Optional.Present) {
      writer.name("estimatedTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.estimatedTime)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      // recurrenceScope and status are enums written with their response adapters; nullable() lets
      // Present(null) go out as null.
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      SubtaskStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
