/*
 * Converts the remove-participants mutation's response to and from its Data object, which has a
 * single Boolean field. The key that is read and written is removeScheduledEventParticipant, in
 * the singular, and it must match the property name used in Data.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.RemoveScheduledEventParticipantsMutation

object RemoveScheduledEventParticipantsMutation_ResponseAdapter {

  object Data : Adapter<RemoveScheduledEventParticipantsMutation.Data> {
    /**
     * Index 0 here is the branch below, so adding a key means adding both a list entry and a when
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "removeScheduledEventParticipant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveScheduledEventParticipantsMutation.Data {
      var _removeScheduledEventParticipant: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeScheduledEventParticipant =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent, the variable stays null and the !! throws NullPointerException.
      return RemoveScheduledEventParticipantsMutation.Data(
        removeScheduledEventParticipant = _removeScheduledEventParticipant!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveScheduledEventParticipantsMutation.Data) {
      writer.name("removeScheduledEventParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeScheduledEventParticipant)
    }
  }
}
