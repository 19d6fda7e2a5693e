/*
 * Writes the variables of ScheduledSingleEventSliceMutation as named JSON entries for a GraphQL
 * request. toJson writes them in a fixed order: transaction, then deleteInput, then createInput,
 * the last two through their input-object adapters. The adapter only writes; reading is rejected.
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
import com.obvolin.obvolin.ScheduledEvent.ScheduledSingleEventSliceMutation
import com.obvolin.obvolin.type.adapter.CreateScheduledEventInput_InputAdapter
import com.obvolin.obvolin.type.adapter.DeleteScheduledEventInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledSingleEventSliceMutation_VariablesAdapter : Adapter<ScheduledSingleEventSliceMutation> {
  /**
   * Variables are only ever sent, never parsed, so fromJson always throws IllegalStateException
   * through error instead of building a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledSingleEventSliceMutation {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledSingleEventSliceMutation) {
    // An Optional.Absent transaction leaves the key out entirely, while a Present holding null is
    // still written as "transaction": null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction )
    }
    // No beginObject is called here, so the caller must already have opened the enclosing object;
    // both inputs are required and always written.
    writer.name("deleteInput")
    // obj() wraps the input adapter so that each input is written as its own nested JSON object.
    DeleteScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deleteInput)
    writer.name("createInput")
    CreateScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.createInput)
  }
}
