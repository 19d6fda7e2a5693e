/*
 * Serializes the variables of DeleteScheduledEventMutation into a JSON object that must already be
 * open on the writer, writing an optional "transaction" entry and then the required "input"
 * object. Parsing these variables is not supported, and fromJson throws.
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
import com.obvolin.obvolin.ScheduledEvent.DeleteScheduledEventMutation
import com.obvolin.obvolin.type.adapter.DeleteScheduledEventInput_InputAdapter

object DeleteScheduledEventMutation_VariablesAdapter : Adapter<DeleteScheduledEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteScheduledEventMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteScheduledEventMutation,
  ) {
    // The key appears only for Optional.Present. An absent transaction sends nothing, which is
    // different from sending null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // Because NullableStringAdapter is used, Present(null) is written as "transaction": null
      // rather than being skipped.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // The input's fields are nested in their own object, which the obj() wrapper opens and closes.
    DeleteScheduledEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
