/*
 * Reads and writes the JSON of a team-updated subscription event. Data reads teamUpdated through
 * TeamUpdated, which reads transaction as a nullable string and passes the team object to Team.
 * Unlike the deleted event, Team parses nothing itself and hands the whole object to the TeamF
 * fragment adapter. For that hand-off the team object is read in buffered form, which lets Team
 * rewind to its first field. toJson likewise leaves the writing of team to the fragment.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.TeamUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TeamFImpl_ResponseAdapter

object TeamUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TeamUpdatedEventsSubscription.Data> {
    /**
     * selectName returns index 0 for teamUpdated, which maps to the single branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("teamUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdatedEventsSubscription.Data {
      var _teamUpdated: TeamUpdatedEventsSubscription.TeamUpdated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object wrapper enters the nested teamUpdated object before TeamUpdated reads its
          // fields.
          0 -> _teamUpdated =
              TeamUpdated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TeamUpdatedEventsSubscription.Data(
        teamUpdated = _teamUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamUpdatedEventsSubscription.Data
    ) {
      writer.name("teamUpdated")
      TeamUpdated.obj().toJson(writer, customScalarAdapters,
          value.teamUpdated)
    }
  }

  object TeamUpdated : Adapter<TeamUpdatedEventsSubscription.TeamUpdated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdatedEventsSubscription.TeamUpdated {
      var _transaction: String? = null
      var _team: TeamUpdatedEventsSubscription.Team? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for the team object to be buffered, which Team.fromJson depends on when
          // it calls rewind.
          1 -> _team =
              Team.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // team is required and transaction is not; a team that never appeared makes the !! throw
      // NullPointerException.
      return TeamUpdatedEventsSubscription.TeamUpdated(
        transaction = _transaction,
        team = _team!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamUpdatedEventsSubscription.TeamUpdated
    ) {
      writer.name("transaction")
      // A null transaction is written as an explicit null rather than omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("team")
      Team.obj(true).toJson(writer,
          customScalarAdapters, value.team)
    }
  }

  /**
   * Has no RESPONSE_NAMES because it selects no fields itself; the team value is whatever
   * TeamF.fromJson returns.
   */
  object Team : Adapter<TeamUpdatedEventsSubscription.Team> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdatedEventsSubscription.Team {
      // The fragment reads its fields from the start of the buffered object
      reader.rewind()
      val _teamF = TeamFImpl_ResponseAdapter.TeamF.fromJson(reader, customScalarAdapters)
      return TeamUpdatedEventsSubscription.Team(_teamF)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamUpdatedEventsSubscription.Team
    ) {
      // Writes only what the fragment adapter writes for teamF; Team adds no fields of its own.
      TeamFImpl_ResponseAdapter.TeamF.toJson(writer, customScalarAdapters, value.teamF)
    }
  }
}
