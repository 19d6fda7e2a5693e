/*
 * Reads and writes the response of the update-team mutation, whose only field is the required
 * boolean updateTeam. fromJson loops over selectName until it returns an index outside the
 * one-name list, and a repeated key keeps its last value. toJson writes the name and then the
 * boolean.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.UpdateTeamMutation

object UpdateTeamMutation_ResponseAdapter {
  object Data : Adapter<UpdateTeamMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateTeam")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateTeamMutation.Data {
      var _updateTeam: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateTeam = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updateTeam makes the !! throw NullPointerException instead of returning
      // a Data.
      return UpdateTeamMutation.Data(
        updateTeam = _updateTeam!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateTeamMutation.Data
    ) {
      writer.name("updateTeam")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateTeam)
    }
  }
}
