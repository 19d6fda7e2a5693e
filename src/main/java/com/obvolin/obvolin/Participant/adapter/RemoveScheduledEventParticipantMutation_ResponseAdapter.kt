/*
 * Converts the removeScheduledEventParticipant mutation's JSON result to and from
 * RemoveScheduledEventParticipantMutation.Data. Both methods work inside an object that their
 * caller opens and closes, and each handles only the one Boolean field.
 */
package com.obvolin.obvolin.Participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Participant.RemoveScheduledEventParticipantMutation

object RemoveScheduledEventParticipantMutation_ResponseAdapter {

  object Data : Adapter<RemoveScheduledEventParticipantMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeScheduledEventParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveScheduledEventParticipantMutation.Data {
      var removeScheduledEventParticipant: Boolean? = null

      // selectName yields 0 only for the listed name, so any other name or the object's end stops
      // the loop, and a repeated key keeps its last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        removeScheduledEventParticipant = BooleanAdapter.fromJson(reader,
        customScalarAdapters)
      }

      // If the field never appeared, the variable is still null and !! throws
      // NullPointerException.
      return RemoveScheduledEventParticipantMutation.Data(
        removeScheduledEventParticipant = removeScheduledEventParticipant!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemoveScheduledEventParticipantMutation.Data) {
      writer.name("removeScheduledEventParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeScheduledEventParticipant)
    }
  }
}
