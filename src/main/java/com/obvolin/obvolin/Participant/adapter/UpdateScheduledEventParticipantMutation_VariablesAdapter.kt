/*
 * Encodes UpdateScheduledEventParticipantMutation variables: an optional "transaction" string,
 * then the "input" object. Reading variables back is not supported.
 */
package com.obvolin.obvolin.Participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Participant.UpdateScheduledEventParticipantMutation
import com.obvolin.obvolin.type.adapter.UpdateScheduledEventParticipantInput_InputAdapter

object UpdateScheduledEventParticipantMutation_VariablesAdapter : Adapter<UpdateScheduledEventParticipantMutation> {
  /**
   * Variables are written, never read, so this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateScheduledEventParticipantMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduledEventParticipantMutation,
  ) {
    // The key appears only for Optional.Present; Absent omits it completely.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // The wrapped adapter here is the non-null StringAdapter, so a present transaction is always
      // a string and never JSON null, unlike the note and project mutations that use
      // NullableStringAdapter.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    UpdateScheduledEventParticipantInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
