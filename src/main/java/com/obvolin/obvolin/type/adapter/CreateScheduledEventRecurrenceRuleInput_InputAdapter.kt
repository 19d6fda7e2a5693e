/*
 * Writes the recurrence fields of a scheduled event for a GraphQL request, and throws if asked to
 * read them. All three fields are optional, so an input whose fields are all Optional.Absent
 * writes no keys at all. Once the obj() wrapper in CreateScheduledEventInput_InputAdapter adds the
 * braces, that input becomes {}.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateScheduledEventRecurrenceRuleInput

object CreateScheduledEventRecurrenceRuleInput_InputAdapter : Adapter<CreateScheduledEventRecurrenceRuleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduledEventRecurrenceRuleInput {
    // Any call throws IllegalStateException via error().
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduledEventRecurrenceRuleInput,
  ) {
    if (value.frequency is Optional.Present) {
      writer.name("frequency")
      // frequency is written through the enum's response adapter, and Present(null) sends an
      // explicit null.
      RecurrenceFrequencyType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.frequency)
    }
    if (value.rrule is Optional.Present) {
      writer.name("rrule")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rrule)
    }
    if (value.until is Optional.Present) {
      writer.name("until")
      // until is written as raw JSON of whatever value it holds, with no custom scalar conversion.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.until)
    }
  }
}
