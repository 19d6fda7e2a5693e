/*
 * Serializes an UpdateSubtaskInput into a GraphQL input object. The id field is written
 * unconditionally, and every other field is written only when its Optional is Present, with keys
 * in alphabetical order. An Absent field is left out entirely, while Present(null) writes an
 * explicit null. Reading is not supported and throws.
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
import com.obvolin.obvolin.type.UpdateSubtaskInput

@Suppress("NAME_SHADOWING")
object UpdateSubtaskInput_InputAdapter : Adapter<UpdateSubtaskInput> {
  /**
   * Throws on every call, because this input type has no output form to parse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubtaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSubtaskInput
  ) {
    if (value.assignee is Optional.Present) {
      writer.name("assignee")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.assignee)
    }
    if (value.dueDate is Optional.Present) {
      // The dueDate field is a nested DateTimeInput object, so obj() opens and closes its braces
      // around the pairs from DateTimeInput_InputAdapter. For example, Present(null) writes
      // "dueDate":null, while a Present value writes "dueDate":{...}.
      writer.name("dueDate")
      DateTimeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dueDate)
    }
    if (value.estimatedTime is Optional.Present) {
      writer.name("estimatedTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.estimatedTime)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The order and estimatedTime fields are Doubles, and NullableDoubleAdapter writes them as
    // JSON numbers or as null.
    if (value.order is Optional.Present) {
      writer.name("order")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.order)
    }
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      SubtaskStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
