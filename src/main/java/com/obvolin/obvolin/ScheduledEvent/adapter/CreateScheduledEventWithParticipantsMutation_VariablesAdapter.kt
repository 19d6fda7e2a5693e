/*
 * Serialises the variables of the combined mutation as named JSON fields: an optional transaction
 * string first, then the two input objects. The adapter is write-only, because variables are sent
 * and never parsed back, so fromJson throws if anything calls it.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.ScheduledEvent.CreateScheduledEventWithParticipantsMutation
import com.obvolin.obvolin.type.adapter.AddScheduledEventParticipantsInput_InputAdapter
import com.obvolin.obvolin.type.adapter.CreateScheduledEventInput_InputAdapter

object CreateScheduledEventWithParticipantsMutation_VariablesAdapter :
    Adapter<CreateScheduledEventWithParticipantsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduledEventWithParticipantsMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateScheduledEventWithParticipantsMutation) {
    // Absent leaves the key out entirely, while Present(null) writes an explicit null, so the two
    // cases produce different JSON.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transaction)
    }
    // Both input objects are written every time. obj() wraps each input adapter so that its fields
    // are written inside their own braces under the preceding name.
    writer.name("input")
    CreateScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)

    writer.name("participantsInput")
    AddScheduledEventParticipantsInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.participantsInput)
  }
}
