/*
 * Serializes the variables of WorkspaceChangeParticipantRoleMutation as fields of an object the
 * caller has begun: an optional transaction string, then the input object written by
 * ChangeWorkspaceParticipantRoleInput_InputAdapter. fromJson refuses to read.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Workspace.WorkspaceChangeParticipantRoleMutation
import com.obvolin.obvolin.type.adapter.ChangeWorkspaceParticipantRoleInput_InputAdapter

object WorkspaceChangeParticipantRoleMutation_VariablesAdapter : Adapter<WorkspaceChangeParticipantRoleMutation> {
  /**
   * Throws on every call, so these variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WorkspaceChangeParticipantRoleMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceChangeParticipantRoleMutation,
  ) {
    // Absent adds nothing. A Present value goes through the non-null StringAdapter, so
    // Present("t1") writes "transaction":"t1" before input.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() nests input as its own object.
    ChangeWorkspaceParticipantRoleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
