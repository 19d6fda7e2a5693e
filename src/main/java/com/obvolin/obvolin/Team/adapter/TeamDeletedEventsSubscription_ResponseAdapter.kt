/*
 * Turns the JSON payload of a team-deleted subscription event into nested typed objects, and
 * writes those objects back out. Data reads the teamDeleted object through TeamDeleted.
 * TeamDeleted reads transaction as a nullable string and hands team to Team, which reads only id.
 * Each fromJson loops over selectName until it returns an index outside its name list, and a
 * repeated key keeps its last value. For {"teamDeleted":{"transaction":null,"team":{"id":"t1"}}}
 * the result holds transaction null and team id "t1".
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.TeamDeletedEventsSubscription

object TeamDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TeamDeletedEventsSubscription.Data> {
    /**
     * selectName returns the position of a name in this list, so index 0 must stay paired with the
     * teamDeleted branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("teamDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDeletedEventsSubscription.Data {
      var _teamDeleted: TeamDeletedEventsSubscription.TeamDeleted? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the TeamDeleted adapter so the nested JSON object is entered before its
          // fields are read and left afterwards.
          0 -> _teamDeleted =
              TeamDeleted.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If teamDeleted was never assigned, the !! throws NullPointerException instead of building
      // a Data.
      return TeamDeletedEventsSubscription.Data(
        teamDeleted = _teamDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamDeletedEventsSubscription.Data
    ) {
      writer.name("teamDeleted")
      TeamDeleted.obj().toJson(writer, customScalarAdapters,
          value.teamDeleted)
    }
  }

  object TeamDeleted : Adapter<TeamDeletedEventsSubscription.TeamDeleted> {
    /**
     * Index 0 is transaction and index 1 is team, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDeletedEventsSubscription.TeamDeleted {
      var _transaction: String? = null
      var _team: TeamDeletedEventsSubscription.Team? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction is nullable, so an absent or null value just leaves it null and no !!
          // check follows.
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _team =
              Team.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only team is required here; a missing team throws NullPointerException, while transaction
      // may stay null.
      return TeamDeletedEventsSubscription.TeamDeleted(
        transaction = _transaction,
        team = _team!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamDeletedEventsSubscription.TeamDeleted
    ) {
      writer.name("transaction")
      // A null transaction is written as an explicit null under its name rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("team")
      Team.obj().toJson(writer, customScalarAdapters,
          value.team)
    }
  }

  object Team : Adapter<TeamDeletedEventsSubscription.Team> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDeletedEventsSubscription.Team {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when id never appeared in the team object.
      return TeamDeletedEventsSubscription.Team(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamDeletedEventsSubscription.Team
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
