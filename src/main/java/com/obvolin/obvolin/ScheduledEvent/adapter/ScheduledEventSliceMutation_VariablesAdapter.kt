/*
 * Serializes the variables of the scheduled-event slice mutation into a JSON object. The adapter
 * only writes: fromJson throws because these variables are never parsed back. The optional
 * transaction is written only when it was set, while updateInput and createInput are written every
 * time through their input adapters wrapped in obj().
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventSliceMutation
import com.obvolin.obvolin.type.adapter.CreateScheduledEventInput_InputAdapter
import com.obvolin.obvolin.type.adapter.UpdateScheduledEventInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledEventSliceMutation_VariablesAdapter : Adapter<ScheduledEventSliceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventSliceMutation {
    throw IllegalStateException("Input type used in output position") }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduledEventSliceMutation
  ) {
    // Optional.Absent leaves the transaction key out entirely, while Present(null) writes an
    // explicit null; present() unwraps the Optional before the nullable string adapter writes it.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transaction)
    }
    writer.name("updateInput")
    UpdateScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.updateInput)
    writer.name("createInput")
    CreateScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.createInput)
  }
}
