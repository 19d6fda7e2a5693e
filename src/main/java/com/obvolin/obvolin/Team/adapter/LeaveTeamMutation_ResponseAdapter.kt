/*
 * Turns the leaveTeam mutation's response data into LeaveTeamMutation.Data and back; the only
 * field is a Boolean, which is read and written through BooleanAdapter.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.LeaveTeamMutation

object LeaveTeamMutation_ResponseAdapter {

    object Data : Adapter<LeaveTeamMutation.Data> {
        val RESPONSE_NAMES = listOf("leaveTeam")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveTeamMutation.Data {
            // Stays null until the loop meets the leaveTeam name; if the response never contains
            // that name, the !! below throws NullPointerException.
            var leaveTeam: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> leaveTeam = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LeaveTeamMutation.Data(
                leaveTeam = leaveTeam!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveTeamMutation.Data) {
            // The name goes first and the value second, which is the order JsonWriter expects for
            // an object member.
            writer.name("leaveTeam")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.leaveTeam)
        }
    }
}
