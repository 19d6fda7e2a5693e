/*
 * Converts the JSON response of the workspace-creation mutation to and from
 * CreateWorkspaceMutation.Data, a single Boolean field.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Workspace.CreateWorkspaceMutation

object CreateWorkspaceMutation_ResponseAdapter {
  object Data : Adapter<CreateWorkspaceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createWorkspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWorkspaceMutation.Data {
      // Stays null until the createWorkspace name is read. If the name appears twice, the later
      // value wins.
      var createWorkspace: Boolean? = null
      while(true) {
        // selectName gives the index of the current name in RESPONSE_NAMES. Any result other than
        // 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createWorkspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the payload had no createWorkspace.
      return CreateWorkspaceMutation.Data(
        createWorkspace = createWorkspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateWorkspaceMutation.Data,
    ) {
      // Only the name and value are written, so the caller must already have opened the enclosing
      // object.
      writer.name("createWorkspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createWorkspace)
    }
  }
}
