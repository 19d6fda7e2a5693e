/*
 * Serializes RemoveScheduledEventParticipantMutation variables as a single "input" key holding its
 * input object; no transaction key is written.
 */
package com.obvolin.obvolin.Participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Participant.RemoveScheduledEventParticipantMutation
import com.obvolin.obvolin.type.adapter.RemoveScheduledEventParticipantInput_InputAdapter

object RemoveScheduledEventParticipantMutation_VariablesAdapter : Adapter<RemoveScheduledEventParticipantMutation> {
  /**
   * Any attempt to parse these variables from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveScheduledEventParticipantMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveScheduledEventParticipantMutation,
  ) {
    // name() must come before the value, and the writer has to be inside an open object for it.
    writer.name("input")
    // obj() nests the input fields in their own object.
    RemoveScheduledEventParticipantInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
