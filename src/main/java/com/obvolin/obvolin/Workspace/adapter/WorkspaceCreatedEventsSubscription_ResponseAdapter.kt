/*
 * Reads and writes the JSON payload of the workspace-created subscription event through three
 * nested adapters. Data holds workspaceCreated. WorkspaceCreated holds a nullable transaction and
 * a workspace. Workspace passes the whole workspace object to the WorkspaceF fragment adapter.
 * Parsing and writing both follow the path Data → WorkspaceCreated → Workspace → fragment, and
 * obj() opens and closes each nested object. The workspace object goes through obj(true), so it is
 * buffered and Workspace can rewind over it.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.WorkspaceCreatedEventsSubscription
import com.obvolin.obvolin.fragment.WorkspaceFImpl_ResponseAdapter

object WorkspaceCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<WorkspaceCreatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspaceCreated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceCreatedEventsSubscription.Data {
      var _workspaceCreated: WorkspaceCreatedEventsSubscription.WorkspaceCreated? = null
      // Reads keys until selectName returns no index in the list, which takes the else branch. If
      // a key repeats, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _workspaceCreated = WorkspaceCreated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceCreatedEventsSubscription.Data(
        workspaceCreated = _workspaceCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceCreatedEventsSubscription.Data,
    ) {
      writer.name("workspaceCreated")
      WorkspaceCreated.obj().toJson(writer, customScalarAdapters, value.workspaceCreated)
    }
  }

  object WorkspaceCreated : Adapter<WorkspaceCreatedEventsSubscription.WorkspaceCreated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "workspace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceCreatedEventsSubscription.WorkspaceCreated {
      var _transaction: String? = null
      var _workspace: WorkspaceCreatedEventsSubscription.Workspace? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Transaction may be absent or null. For example, {"transaction":null,"workspace":{…}}
          // gives transaction = null with no error, while a missing workspace makes the !! below
          // throw.
          0 -> _transaction = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers this object in memory, which is what lets Workspace.fromJson call
          // reader.rewind() and read it again from its first field.
          1 -> _workspace = Workspace.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceCreatedEventsSubscription.WorkspaceCreated(
        transaction = _transaction,
        workspace = _workspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceCreatedEventsSubscription.WorkspaceCreated,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("workspace")
      Workspace.obj(true).toJson(writer, customScalarAdapters,
          value.workspace)
    }
  }

  object Workspace : Adapter<WorkspaceCreatedEventsSubscription.Workspace> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceCreatedEventsSubscription.Workspace {
      // Goes back to the start of the buffered object so the fragment adapter reads every field of
      // it. This relies on the buffering set up by obj(true) in WorkspaceCreated.
      reader.rewind()
      val fragmentWorkspaceF = WorkspaceFImpl_ResponseAdapter.WorkspaceF.fromJson(reader,
          customScalarAdapters)

      return WorkspaceCreatedEventsSubscription.Workspace(
        workspaceF = fragmentWorkspaceF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceCreatedEventsSubscription.Workspace,
    ) {
      // Writes the fragment's fields straight into the object opened by the caller, with no
      // wrapper key of its own.
      WorkspaceFImpl_ResponseAdapter.WorkspaceF.toJson(writer, customScalarAdapters,
          value.workspaceF)
    }
  }
}
