/*
 * Writes a MoveTeamParticipantInput as GraphQL input JSON and does not support reading it.
 * destinationTeamId and sourceTeamId are written on every call, followed by timeblockAssignee and
 * userId only when they are Optional.Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.MoveTeamParticipantInput

object MoveTeamParticipantInput_InputAdapter : Adapter<MoveTeamParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveTeamParticipantInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MoveTeamParticipantInput,
  ) {
    // Both team ids are plain strings, so they can neither be left out nor sent as null.
    writer.name("destinationTeamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.destinationTeamId)

    writer.name("sourceTeamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceTeamId)

    if (value.timeblockAssignee is Optional.Present) {
      writer.name("timeblockAssignee")
      // Absent omits the key, while Present(null) writes "timeblockAssignee": null; the JSON
      // differs between these two cases.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeblockAssignee)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      // userId follows the same rule: it is left out when Absent and written as null or a string
      // when Present.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
