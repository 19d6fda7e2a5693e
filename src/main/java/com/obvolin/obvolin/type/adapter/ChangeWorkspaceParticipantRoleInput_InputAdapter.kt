/*
 * Writes a ChangeWorkspaceParticipantRoleInput with role and workspace always present and user
 * present only on request. Role uses UserParticipantSystemRole_ResponseAdapter.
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
import com.obvolin.obvolin.type.ChangeWorkspaceParticipantRoleInput

object ChangeWorkspaceParticipantRoleInput_InputAdapter : Adapter<ChangeWorkspaceParticipantRoleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeWorkspaceParticipantRoleInput {
    // This input is write-only, so any read attempt throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangeWorkspaceParticipantRoleInput,
  ) {
    writer.name("role")
    UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    // Optional.Absent skips the key entirely, while Optional.Present(null) writes "user": null.
    // The server can therefore tell an omitted user from an explicit null.
    if (value.user is Optional.Present) {
      writer.name("user")
      // present() unwraps the Optional. NullableStringAdapter then writes either the string or a
      // JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user)
    }
    writer.name("workspace")
    StringAdapter.toJson(writer, customScalarAdapters, value.workspace)
  }
}
