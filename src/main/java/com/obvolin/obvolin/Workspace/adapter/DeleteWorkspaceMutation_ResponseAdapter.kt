/*
 * Converts the JSON response of the workspace-deletion mutation to and from
 * DeleteWorkspaceMutation.Data, a single Boolean.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Workspace.DeleteWorkspaceMutation

object DeleteWorkspaceMutation_ResponseAdapter {
  object Data : Adapter<DeleteWorkspaceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteWorkspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteWorkspaceMutation.Data {
      // Null until the deleteWorkspace name is read. A repeated name overwrites the earlier value.
      var deleteWorkspace: Boolean? = null
      while(true) {
        // Only index 0 is read, and any other index returned by selectName exits the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteWorkspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException through !! if the response carried no deleteWorkspace value.
      return DeleteWorkspaceMutation.Data(
        deleteWorkspace = deleteWorkspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteWorkspaceMutation.Data,
    ) {
      // Writes just the field, so the surrounding object must be opened and closed by the caller.
      writer.name("deleteWorkspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteWorkspace)
    }
  }
}
