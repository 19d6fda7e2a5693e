/*
 * Converts the teamCreated subscription's event data between JSON and
 * TeamCreatedEventsSubscription types through three nested adapters. Data reads the teamCreated
 * object through TeamCreated, which reads an optional transaction string and a required team
 * object. Team then hands that whole object to the TeamF fragment adapter. The team object is
 * wrapped with obj(true), so it is buffered and the fragment adapter can rewind it and reread it
 * from its first field.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.TeamCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TeamFImpl_ResponseAdapter

object TeamCreatedEventsSubscription_ResponseAdapter {

    object Data : Adapter<TeamCreatedEventsSubscription.Data> {
        val RESPONSE_NAMES = listOf("teamCreated")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCreatedEventsSubscription.Data {
            var teamCreated: TeamCreatedEventsSubscription.TeamCreated? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the adapter so the nested teamCreated object is opened before
                    // TeamCreated.fromJson runs and closed after it.
                    0 -> teamCreated = TeamCreated.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TeamCreatedEventsSubscription.Data(
                teamCreated = teamCreated!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamCreatedEventsSubscription.Data) {
            writer.name("teamCreated")
            TeamCreated.obj().toJson(writer, customScalarAdapters, value.teamCreated)
        }
    }

    object TeamCreated : Adapter<TeamCreatedEventsSubscription.TeamCreated> {
        val RESPONSE_NAMES = listOf("transaction", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCreatedEventsSubscription.TeamCreated {
            var transaction: String? = null
            var team: TeamCreatedEventsSubscription.Team? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null, so transaction may stay null and
                    // is passed on without a check.
                    0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument buffers the team object, which is what lets Team.fromJson
                    // call rewind on it.
                    1 -> team = Team.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TeamCreatedEventsSubscription.TeamCreated(
                transaction = transaction,
                team = team!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamCreatedEventsSubscription.TeamCreated) {
            writer.name("transaction")
            // A null transaction is still written, as an explicit null value.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

            writer.name("team")
            Team.obj(true).toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<TeamCreatedEventsSubscription.Team> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCreatedEventsSubscription.Team {
            // The fragment reads its fields from the same object, so start over
            reader.rewind()
            // The fragment adapter consumes the whole team object, so Team needs no name loop of
            // its own.
            val teamF = TeamFImpl_ResponseAdapter.TeamF.fromJson(reader, customScalarAdapters)

            return TeamCreatedEventsSubscription.Team(
                teamF = teamF
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamCreatedEventsSubscription.Team) {
            // The fragment's fields are written directly into the team object opened by obj(true);
            // Team adds no key of its own.
            TeamFImpl_ResponseAdapter.TeamF.toJson(writer, customScalarAdapters, value.teamF)
        }
    }
}
