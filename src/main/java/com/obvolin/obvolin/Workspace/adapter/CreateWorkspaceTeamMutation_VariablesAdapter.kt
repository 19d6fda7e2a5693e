/*
 * Serializes the variables of the combined workspace-and-team creation mutation into JSON. It
 * writes an optional transaction string, then the workspace input and the team input, each through
 * its own input adapter.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Workspace.CreateWorkspaceTeamMutation
import com.obvolin.obvolin.type.adapter.CreateTeamInput_InputAdapter
import com.obvolin.obvolin.type.adapter.CreateWorkspaceInput_InputAdapter

object CreateWorkspaceTeamMutation_VariablesAdapter : Adapter<CreateWorkspaceTeamMutation> {
  /**
   * Always throws, because this adapter exists only to write variables and is never meant to read
   * them back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateWorkspaceTeamMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateWorkspaceTeamMutation,
  ) {
    // An Optional.Absent transaction omits the key entirely, while Present(null) writes
    // "transaction": null. For example, an Absent transaction produces only the workspace and team
    // keys.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transaction)
    }
    // workspace and team are always written after transaction. obj() lets each input adapter open
    // and close its own nested object.
    writer.name("workspace")
    CreateWorkspaceInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.workspace)

    writer.name("team")
    CreateTeamInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.team)
  }
}
