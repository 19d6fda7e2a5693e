/*
 * Reads and writes the JSON payload of the workspace-deleted subscription event through three
 * nested adapters. Data holds workspaceDeleted, WorkspaceDeleted holds a nullable transaction and
 * a workspace, and Workspace reads only the workspace's id string. Each nested object goes through
 * obj(), which opens and closes the JSON object around the inner adapter's fields. No fragment is
 * read here, so nothing is buffered or rewound.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.WorkspaceDeletedEventsSubscription

object WorkspaceDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<WorkspaceDeletedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspaceDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceDeletedEventsSubscription.Data {
      // Stays null until the workspaceDeleted key is read; if the key never appears, the !! at the
      // return throws a NullPointerException.
      var _workspaceDeleted: WorkspaceDeletedEventsSubscription.WorkspaceDeleted? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _workspaceDeleted = WorkspaceDeleted.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceDeletedEventsSubscription.Data(
        workspaceDeleted = _workspaceDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceDeletedEventsSubscription.Data,
    ) {
      writer.name("workspaceDeleted")
      WorkspaceDeleted.obj().toJson(writer, customScalarAdapters, value.workspaceDeleted)
    }
  }

  object WorkspaceDeleted : Adapter<WorkspaceDeletedEventsSubscription.WorkspaceDeleted> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "workspace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceDeletedEventsSubscription.WorkspaceDeleted {
      var _transaction: String? = null
      var _workspace: WorkspaceDeletedEventsSubscription.Workspace? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Plain obj() without buffering is enough here because Workspace reads its single id
          // field in one forward pass and never rewinds.
          1 -> _workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceDeletedEventsSubscription.WorkspaceDeleted(
        transaction = _transaction,
        workspace = _workspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceDeletedEventsSubscription.WorkspaceDeleted,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  object Workspace : Adapter<WorkspaceDeletedEventsSubscription.Workspace> {
    /**
     * Only id is selected. For example, {"id":"w1","name":"x"} gives Workspace(id = "w1"), and
     * name matches no index in the list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceDeletedEventsSubscription.Workspace {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-null, so id must be a JSON string; together with the !! below, an
          // event whose workspace has no id cannot be parsed.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceDeletedEventsSubscription.Workspace(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceDeletedEventsSubscription.Workspace,
    ) {
      // Writes id into the object that obj() in WorkspaceDeleted.toJson has already opened.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
