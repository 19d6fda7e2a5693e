/*
 * Writes AddTaskResponsibleInput to JSON for requests; reading throws since inputs are never
 * parsed. Keys come out in alphabetical order, with id always written and each Optional field
 * written only when Present, so Absent fields are left out of the object the caller has opened.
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
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.AddTaskResponsibleInput

object AddTaskResponsibleInput_InputAdapter : Adapter<AddTaskResponsibleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddTaskResponsibleInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddTaskResponsibleInput,
  ) {
    if (value.commonRank is Optional.Present) {
      writer.name("commonRank")
      // Present(null) still writes the key with a JSON null; Present(1.5) writes "commonRank":
      // 1.5.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.commonRank)
    }
    writer.name("id")
    // id is required, so it is written unconditionally between the optional fields.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.statusRank is Optional.Present) {
      writer.name("statusRank")
      // statusRank follows the same rule as commonRank: written only when Present, possibly as
      // null.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.statusRank)
    }
    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
