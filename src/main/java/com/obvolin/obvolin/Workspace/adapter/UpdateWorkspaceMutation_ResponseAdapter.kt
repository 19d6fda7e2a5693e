/*
 * Converts the JSON response of the workspace-update mutation to and from
 * UpdateWorkspaceMutation.Data, which holds one Boolean.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Workspace.UpdateWorkspaceMutation

object UpdateWorkspaceMutation_ResponseAdapter {
  object Data : Adapter<UpdateWorkspaceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "updateWorkspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateWorkspaceMutation.Data {
      // Remains null unless the updateWorkspace name is read, and a later occurrence replaces an
      // earlier one.
      var updateWorkspace: Boolean? = null
      while(true) {
        // selectName returns the index of the current name in RESPONSE_NAMES. Every value except 0
        // stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateWorkspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! raises a NullPointerException when updateWorkspace was missing from the response.
      return UpdateWorkspaceMutation.Data(
        updateWorkspace = updateWorkspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWorkspaceMutation.Data,
    ) {
      // Emits only the name and value, leaving the enclosing object to the caller.
      writer.name("updateWorkspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateWorkspace)
    }
  }
}
