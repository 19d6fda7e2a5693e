/*
 * Serializes an UpdateTaskInput into GraphQL request JSON for the Apollo client, and only in that
 * direction, since reading one back throws. toJson walks the fields in alphabetical order and
 * writes a key only when its Optional is Present, except id, which is always written. Nested
 * inputs go to their own _InputAdapter objects wrapped by obj(), lists are wrapped by list(), and
 * enums go through the matching _ResponseAdapter. To change how a nested type is encoded, edit its
 * own adapter, not this one.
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
import com.obvolin.obvolin.type.UpdateTaskInput

/**
 * Stateless singleton, so one instance is shared by every request that carries this input type.
 */
object UpdateTaskInput_InputAdapter : Adapter<UpdateTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskInput {
    // Input objects only travel from client to server, so there is no parsing path, and reaching
    // this means the type was used in a response position.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs; the surrounding braces come from the caller, such as the obj()
   * wrapper that this file itself uses for nested inputs.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateTaskInput
  ) {
    // Absent and Present(null) differ: assignee = Optional.Absent writes no assignee key at all,
    // while Optional.Present(null) writes "assignee": null.
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      // present() unwraps the Optional.Present so that the inner nullable adapter receives the
      // bare String or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.assignee)
    }

    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.color)
    }

    if (value.commonRank is Optional.Present) {
      writer.name("commonRank")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.commonRank)
    }

    if (value.customFields is Optional.Present) {
      writer.name("customFields")
      // obj() wraps each element written by TaskCustomFieldInput_InputAdapter in its own JSON
      // object, list() writes the array, and nullable() lets the whole list be null.
      TaskCustomFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.customFields)
    }

    if (value.deletedTimeblocks is Optional.Present) {
      writer.name("deletedTimeblocks")
      // The list itself may be null, but its elements go through StringAdapter and so must be
      // non-null strings.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.deletedTimeblocks)
    }

    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }

    if (value.dueDate is Optional.Present) {
      writer.name("dueDate")
      DateTimeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.dueDate)
    }

    if (value.endAt is Optional.Present) {
      writer.name("endAt")
      // NullableAnyAdapter writes whatever object endAt holds as it is, rather than passing it
      // through a typed scalar adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.endAt)
    }

    if (value.estimatedTime is Optional.Present) {
      writer.name("estimatedTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.estimatedTime)
    }

    // id is not Optional, so it is written on every call; an update input cannot be serialized
    // without naming its target.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if (value.priority is Optional.Present) {
      writer.name("priority")
      // Enum values are written with the enum's response adapter; the same pattern is used for
      // recurrenceScope, refType, status and type below.
      TaskPriority_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.priority)
    }

    if (value.recurrenceRule is Optional.Present) {
      writer.name("recurrenceRule")
      // The rule object is encoded by the Create-side recurrence rule adapter, so its JSON fields
      // follow CreateTaskRecurrenceRuleInput.
      CreateTaskRecurrenceRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.recurrenceRule)
    }

    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.recurrenceScope)
    }

    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.refId)
    }

    if (value.refType is Optional.Present) {
      writer.name("refType")
      DomainReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.refType)
    }

    if (value.repeatableRule is Optional.Present) {
      writer.name("repeatableRule")
      UpdateTaskRepeatableRuleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.repeatableRule)
    }

    if (value.reporters is Optional.Present) {
      writer.name("reporters")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.reporters)
    }

    if (value.responsible is Optional.Present) {
      writer.name("responsible")
      // responsible is an object of added, deleted and edited lists, written by
      // UpdateTaskResponsibleInput_InputAdapter, unlike the plain string list inside the
      // repeatable rule.
      UpdateTaskResponsibleInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.responsible)
    }

    if (value.reviewer is Optional.Present) {
      writer.name("reviewer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.reviewer)
    }

    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.startAt)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      TaskStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.status)
    }

    if (value.statusRank is Optional.Present) {
      writer.name("statusRank")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.statusRank)
    }

    if (value.statusV2 is Optional.Present) {
      writer.name("statusV2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.statusV2)
    }

    if (value.timeblocks is Optional.Present) {
      writer.name("timeblocks")
      // Each element is written by UpdateTimeblockInput_InputAdapter, which always includes that
      // timeblock's own id.
      UpdateTimeblockInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.timeblocks)
    }

    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title)
    }

    if (value.type is Optional.Present) {
      writer.name("type")
      RecurrenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.type)
    }
  }
}
