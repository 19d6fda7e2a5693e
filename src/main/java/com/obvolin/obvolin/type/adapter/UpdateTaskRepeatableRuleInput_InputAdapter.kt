/*
 * Serializes the repeatable-rule part of a task update into request JSON. It is reached from
 * UpdateTaskInput_InputAdapter through obj(), which supplies the braces. Every field is optional:
 * toJson writes a key only for Optional.Present values, in alphabetical order, and Present(null)
 * gives an explicit JSON null. There is no required field here, so an all-Absent rule writes no
 * keys. Reading is unsupported and throws.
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
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateTaskRepeatableRuleInput

object UpdateTaskRepeatableRuleInput_InputAdapter : Adapter<UpdateTaskRepeatableRuleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskRepeatableRuleInput {
    // Only written, never parsed; reaching this means the type was used in a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateTaskRepeatableRuleInput
  ) {
    // Example: a rule with only title = Optional.Present("Standup") and everything else Absent
    // produces just {"title":"Standup"} once the caller adds the braces.
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.assignee)
    }

    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.color)
    }

    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }

    if (value.dueDateShift is Optional.Present) {
      writer.name("dueDateShift")
      // Shifts and durations are doubles; present() unwraps the Optional so that
      // NullableDoubleAdapter writes the number or null.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.dueDateShift)
    }

    if (value.estimatedTime is Optional.Present) {
      writer.name("estimatedTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.estimatedTime)
    }

    if (value.initialTaskStatus is Optional.Present) {
      writer.name("initialTaskStatus")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.initialTaskStatus)
    }

    if (value.initialTimeblockDuration is Optional.Present) {
      writer.name("initialTimeblockDuration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.initialTimeblockDuration)
    }

    if (value.priority is Optional.Present) {
      writer.name("priority")
      TaskPriority_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.priority)
    }

    if (value.reporters is Optional.Present) {
      writer.name("reporters")
      // The list may be null, but each element goes through StringAdapter and must be a non-null
      // string.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.reporters)
    }

    if (value.responsible is Optional.Present) {
      writer.name("responsible")
      // Here responsible is a plain list of strings, not the added/deleted/edited object written
      // for the task itself.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.responsible)
    }

    if (value.startAtDateShift is Optional.Present) {
      writer.name("startAtDateShift")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.startAtDateShift)
    }

    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title)
    }

    if (value.until is Optional.Present) {
      writer.name("until")
      // until is written through NullableAnyAdapter, which writes the held object as it is without
      // a typed scalar adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.until)
    }
  }
}
