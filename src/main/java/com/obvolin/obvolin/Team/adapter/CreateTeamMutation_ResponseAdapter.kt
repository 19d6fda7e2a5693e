/*
 * Converts the createTeam mutation's response data between JSON and CreateTeamMutation.Data, which
 * carries one Boolean. fromJson collects the value while selectName keeps matching the single
 * name, and toJson writes that one name/value pair.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.CreateTeamMutation

object CreateTeamMutation_ResponseAdapter {

    object Data : Adapter<CreateTeamMutation.Data> {
        val RESPONSE_NAMES = listOf("createTeam")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTeamMutation.Data {
            var createTeam: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // selectName returns 0 only for "createTeam"; any other result, including
                    // running out of names in the object, leaves the loop.
                    0 -> createTeam = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateTeamMutation.Data(
                createTeam = createTeam!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTeamMutation.Data) {
            writer.name("createTeam")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.createTeam)
        }
    }
}
