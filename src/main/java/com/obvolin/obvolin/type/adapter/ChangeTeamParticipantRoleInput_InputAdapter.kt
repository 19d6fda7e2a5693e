/*
 * Serializes a ChangeTeamParticipantRoleInput as role, teamId and userId. The role goes through
 * UserParticipantSystemRole_ResponseAdapter, and the two ids go through StringAdapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ChangeTeamParticipantRoleInput

object ChangeTeamParticipantRoleInput_InputAdapter : Adapter<ChangeTeamParticipantRoleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeTeamParticipantRoleInput {
    // Reading this input is unsupported because it is only ever sent, so the call fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangeTeamParticipantRoleInput,
  ) {
    writer.name("role")
    // The enum reuses a response adapter's toJson for writing. Any change to how that adapter
    // writes UserParticipantSystemRole changes this payload too.
    UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
