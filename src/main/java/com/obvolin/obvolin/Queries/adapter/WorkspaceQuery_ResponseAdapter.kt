/*
 * Converts the JSON response of the workspace query into WorkspaceQuery objects and writes them
 * back as JSON. Data reads the "workspace" key through a buffered obj(true) wrapper. Workspace
 * then rewinds that buffered object and passes the whole object to the WorkspaceF fragment
 * adapter.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.WorkspaceQuery
import com.obvolin.obvolin.fragment.WorkspaceFImpl_ResponseAdapter

object WorkspaceQuery_ResponseAdapter {

  object Data : Adapter<WorkspaceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceQuery.Data {
      var _workspace: WorkspaceQuery.Workspace? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what allows Workspace.fromJson to call rewind. An
          // unbuffered obj() wrapper would not support that rewind.
          0 -> _workspace = Workspace.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the "workspace" key never appears, _workspace stays null and the !! throws.
      return WorkspaceQuery.Data(
        workspace = _workspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceQuery.Data
    ) {
      writer.name("workspace")
      Workspace.obj(true).toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  object Workspace : Adapter<WorkspaceQuery.Workspace> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceQuery.Workspace {
      // This rewinds to the first field of the buffered object so the fragment adapter reads it
      // from the start.
      reader.rewind()
      return WorkspaceQuery.Workspace(
        workspaceF = WorkspaceFImpl_ResponseAdapter.WorkspaceF.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceQuery.Workspace
    ) {
      // This writes the fragment's fields directly inside the object opened by the obj(true)
      // wrapper in Data.toJson.
      WorkspaceFImpl_ResponseAdapter.WorkspaceF.toJson(writer, customScalarAdapters,
          value.workspaceF)
    }
  }
}
