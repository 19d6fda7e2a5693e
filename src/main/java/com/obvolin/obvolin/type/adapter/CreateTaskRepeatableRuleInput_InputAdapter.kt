/*
 * Turns a CreateTaskRepeatableRuleInput into the fields of a GraphQL input object; reading one
 * back throws. toJson checks the ten fields one after another in a fixed order and writes a key
 * only for fields wrapped in Optional.Present. This lets a caller either leave a field out
 * entirely or send it as an explicit null. Nothing here begins or ends a JSON object, so the
 * caller must open one before calling toJson and close it afterward.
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
import com.obvolin.obvolin.type.CreateTaskRepeatableRuleInput

object CreateTaskRepeatableRuleInput_InputAdapter : Adapter<CreateTaskRepeatableRuleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTaskRepeatableRuleInput {
    // This is reached only if the input type is used to decode a response, and that case is always
    // rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTaskRepeatableRuleInput,
  ) {
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignee)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.dueDateShift is Optional.Present) {
      writer.name("dueDateShift")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.dueDateShift)
    }
    if (value.initialTaskStatus is Optional.Present) {
      writer.name("initialTaskStatus")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.initialTaskStatus)
    }
    if (value.initialTimeblockDuration is Optional.Present) {
      writer.name("initialTimeblockDuration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.initialTimeblockDuration)
    }
    if (value.responsible is Optional.Present) {
      writer.name("responsible")
      // responsible is a nullable list of strings: Present(null) writes null, and
      // Present(listOf("a", "b")) writes ["a","b"]. Each element goes through the non-null
      // StringAdapter, so the list itself holds no null entries.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.responsible)
    }
    if (value.startAtDateShift is Optional.Present) {
      writer.name("startAtDateShift")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.startAtDateShift)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.until is Optional.Present) {
      writer.name("until")
      // until goes through NullableAnyAdapter, so whatever object the field holds is handed to the
      // writer as a generic value rather than through a typed adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.until)
    }
  }
}
