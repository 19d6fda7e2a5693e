/*
 * Reads and writes the response of the remove-team-participant mutation, whose only field is the
 * boolean removeTeamParticipant. fromJson scans names until selectName returns an index outside
 * the one-entry list, and a repeated key keeps its last value. toJson writes the name followed by
 * the boolean.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.TeamRemoveParticipantsMutation

object TeamRemoveParticipantsMutation_ResponseAdapter {
  object Data : Adapter<TeamRemoveParticipantsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeTeamParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamRemoveParticipantsMutation.Data {
      var _removeTeamParticipant: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeTeamParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if removeTeamParticipant never appeared, so a response without
      // it cannot produce a Data.
      return TeamRemoveParticipantsMutation.Data(
        removeTeamParticipant = _removeTeamParticipant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamRemoveParticipantsMutation.Data
    ) {
      writer.name("removeTeamParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeTeamParticipant)
    }
  }
}
