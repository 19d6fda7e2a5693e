/*
 * Writes a DeleteScheduledEventInput as a required id and an optional recurrenceScope. The scope
 * is written through RecurrenceScope_ResponseAdapter only when present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.DeleteScheduledEventInput

object DeleteScheduledEventInput_InputAdapter : Adapter<DeleteScheduledEventInput> {
  /**
   * This input is never parsed from a response, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduledEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteScheduledEventInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent omits recurrenceScope. Present wraps a non-nullable enum adapter, so a present scope
    // is always an enum value and never a JSON null.
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
  }
}
