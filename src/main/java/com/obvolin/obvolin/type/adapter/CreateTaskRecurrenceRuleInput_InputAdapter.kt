/*
 * Serializes a CreateTaskRecurrenceRuleInput into GraphQL request JSON and cannot read one back.
 * toJson checks the six fields in a fixed order and writes a key only when the field is
 * Optional.Present. An Absent field is left out of the payload, while Present(null) becomes an
 * explicit JSON null. It writes bare name/value pairs and never opens or closes an object, so the
 * caller must already be inside one.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateTaskRecurrenceRuleInput

object CreateTaskRecurrenceRuleInput_InputAdapter : Adapter<CreateTaskRecurrenceRuleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTaskRecurrenceRuleInput {
    // Input objects are only sent, never parsed, so any attempt to read this type from a response
    // throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTaskRecurrenceRuleInput,
  ) {
    if (value.dueDateShift is Optional.Present) {
      writer.name("dueDateShift")
      // present() unwraps the Optional before delegating: Absent writes no key, Present(null)
      // writes "dueDateShift": null, and Present(1.5) writes "dueDateShift": 1.5.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.dueDateShift)
    }
    if (value.estimatedTime is Optional.Present) {
      writer.name("estimatedTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.estimatedTime)
    }
    if (value.frequency is Optional.Present) {
      writer.name("frequency")
      // nullable() lets a Present(null) frequency be written as JSON null, so the enum adapter is
      // never handed a null itself.
      RecurrenceFrequencyType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.frequency)
    }
    if (value.initialTaskStatus is Optional.Present) {
      writer.name("initialTaskStatus")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.initialTaskStatus)
    }
    if (value.rrule is Optional.Present) {
      writer.name("rrule")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rrule)
    }
    if (value.until is Optional.Present) {
      writer.name("until")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.until)
    }
  }
}
