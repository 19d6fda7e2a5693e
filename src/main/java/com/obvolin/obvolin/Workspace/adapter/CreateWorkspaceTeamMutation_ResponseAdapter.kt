/*
 * Converts the JSON response of a mutation that creates a workspace and a team to and from
 * CreateWorkspaceTeamMutation.Data. Data holds two Booleans, one for each step.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Workspace.CreateWorkspaceTeamMutation

object CreateWorkspaceTeamMutation_ResponseAdapter {
  object Data : Adapter<CreateWorkspaceTeamMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createWorkspace",
      "createTeam"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWorkspaceTeamMutation.Data {
      // Both results start as null and are filled only when their names are read from the reader.
      var createWorkspace: Boolean? = null
      var createTeam: Boolean? = null
      while(true) {
        // Index 0 maps to createWorkspace and index 1 to createTeam, following the order of
        // RESPONSE_NAMES, so reordering that list would swap the two fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createWorkspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTeam = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks must pass. A payload that has createWorkspace but no createTeam still
      // throws a NullPointerException.
      return CreateWorkspaceTeamMutation.Data(
        createWorkspace = createWorkspace!!,
        createTeam = createTeam!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateWorkspaceTeamMutation.Data,
    ) {
      // Writes createWorkspace then createTeam as bare fields inside an object that the caller has
      // already opened.
      writer.name("createWorkspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createWorkspace)

      writer.name("createTeam")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTeam)
    }
  }
}
