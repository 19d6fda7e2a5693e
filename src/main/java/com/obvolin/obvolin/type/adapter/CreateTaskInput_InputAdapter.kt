/*
 * Turns a CreateTaskInput into the name/value pairs of a JSON object for a GraphQL request, and
 * refuses to read one back. Of the 25 keys it can write, five are written unconditionally: color,
 * id, refId, refType and title. Every other key is skipped when Optional.Absent and written,
 * possibly as null, when Optional.Present. Nested inputs such as custom fields, due date, the
 * recurrence and repeatable rules, responsible entries, subtasks and timeblocks each delegate to
 * their own input adapter through obj(). That wrapper opens and closes each object, and
 * customScalarAdapters is threaded through to all of them.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateTaskInput

object CreateTaskInput_InputAdapter : Adapter<CreateTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTaskInput {
    // Any call throws IllegalStateException via error(), because this type is only written.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateTaskInput,
  ) {
    // Each guarded key follows one pattern: Absent writes nothing, and Present(x) writes the key
    // with x, or null when x is null.
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignee)
    }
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
    if (value.customFields is Optional.Present) {
      writer.name("customFields")
      // Each custom field becomes its own object in the array, and Present(null) writes null
      // rather than [].
      TaskCustomFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.customFields)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.dueDate is Optional.Present) {
      writer.name("dueDate")
      // dueDate is written as a nested object by DateTimeInput_InputAdapter.
      DateTimeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dueDate)
    }
    if (value.endAt is Optional.Present) {
      writer.name("endAt")
      // endAt and startAt are optional and nullable here, unlike the required AnyAdapter fields of
      // CreateScheduledEventInput, and they are written as raw JSON values.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.endAt)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.priority is Optional.Present) {
      writer.name("priority")
      TaskPriority_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.priority)
    }
    if (value.recurrenceRule is Optional.Present) {
      writer.name("recurrenceRule")
      CreateTaskRecurrenceRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.recurrenceRule)
    }
    // refId and refType are required, so both are written on every call.
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    writer.name("refType")
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    if (value.repeatableRule is Optional.Present) {
      writer.name("repeatableRule")
      CreateTaskRepeatableRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.repeatableRule)
    }
    if (value.reporters is Optional.Present) {
      writer.name("reporters")
      // This chain has no nullable(), so a Present reporters value must be a non-null list;
      // Present(emptyList()) writes [].
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.reporters)
    }
    if (value.responsible is Optional.Present) {
      writer.name("responsible")
      // Each responsible entry is written by AddTaskResponsibleInput_InputAdapter as its own
      // object.
      AddTaskResponsibleInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.responsible)
    }
    if (value.reviewer is Optional.Present) {
      writer.name("reviewer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reviewer)
    }
    if (value.source is Optional.Present) {
      writer.name("source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source)
    }
    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startAt)
    }
    if (value.statusRank is Optional.Present) {
      writer.name("statusRank")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.statusRank)
    }
    if (value.statusV2 is Optional.Present) {
      writer.name("statusV2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.statusV2)
    }
    if (value.subtasks is Optional.Present) {
      writer.name("subtasks")
      // Every subtask is serialized by CreateSubtaskInput_InputAdapter, so each element always
      // carries id and title.
      CreateSubtaskInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.subtasks)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // tags likewise accepts only a non-null list once Present, with no nullable() in the chain.
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.tags)
    }
    if (value.timeblocks is Optional.Present) {
      writer.name("timeblocks")
      // timeblocks is a non-null list once Present, and each element is written as an object by
      // UpdateTimeblockInput_InputAdapter.
      UpdateTimeblockInput_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.timeblocks)
    }
    writer.name("title")
    // title is written last; its required value keeps the keys in alphabetical order.
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
