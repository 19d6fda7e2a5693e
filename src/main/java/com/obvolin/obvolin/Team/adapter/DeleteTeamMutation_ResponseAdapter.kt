/*
 * Maps the deleteTeam mutation's response data between JSON and DeleteTeamMutation.Data, whose
 * only field is a Boolean.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.DeleteTeamMutation

object DeleteTeamMutation_ResponseAdapter {

    object Data : Adapter<DeleteTeamMutation.Data> {
        val RESPONSE_NAMES = listOf("deleteTeam")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTeamMutation.Data {
            var deleteTeam: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The loop keeps reading while selectName matches index 0, the lone deleteTeam
                    // entry, and any other result ends it; if the key repeats, the later value
                    // overwrites the earlier one.
                    0 -> deleteTeam = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteTeamMutation.Data(
                deleteTeam = deleteTeam!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTeamMutation.Data) {
            // toJson opens no object of its own: it writes one name/value pair into the object the
            // writer already has open.
            writer.name("deleteTeam")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteTeam)
        }
    }
}
