/*
 * Reads and writes the moveTeamParticipant mutation's response data, a single Boolean, as
 * MoveTeamParticipantMutation.Data. fromJson and toJson each handle just this one field, and
 * neither of them opens or closes the JSON object itself.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.MoveTeamParticipantMutation

object MoveTeamParticipantMutation_ResponseAdapter {

    object Data : Adapter<MoveTeamParticipantMutation.Data> {
        val RESPONSE_NAMES = listOf("moveTeamParticipant")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveTeamParticipantMutation.Data {
            var moveTeamParticipant: Boolean? = null
            while (true) {
                // Because RESPONSE_NAMES has one entry, index 0 is the only possible match; every
                // other return value stops the scan.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> moveTeamParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Construction fails with NullPointerException when the field was absent from the
            // response.
            return MoveTeamParticipantMutation.Data(
                moveTeamParticipant = moveTeamParticipant!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoveTeamParticipantMutation.Data) {
            writer.name("moveTeamParticipant")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.moveTeamParticipant)
        }
    }
}
