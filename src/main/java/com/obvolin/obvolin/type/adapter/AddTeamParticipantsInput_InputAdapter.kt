/*
 * Writes an AddTeamParticipantsInput as its participants array followed by its team id. Decoding
 * throws, as it does for the other input adapters.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.AddTeamParticipantsInput

object AddTeamParticipantsInput_InputAdapter : Adapter<AddTeamParticipantsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddTeamParticipantsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddTeamParticipantsInput,
  ) {
    writer.name("participants")
    // Each participant becomes an object via obj(), and list() emits them as an array in the same
    // order as value.participants.
    TeamParticipantInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.participants)
    writer.name("team")
    StringAdapter.toJson(writer, customScalarAdapters, value.team)
  }
}
