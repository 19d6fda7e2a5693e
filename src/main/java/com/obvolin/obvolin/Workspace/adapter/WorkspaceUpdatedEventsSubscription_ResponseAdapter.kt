/*
 * Reads and writes the JSON payload of the workspace-updated subscription event, following the
 * same layout as the created event. Data holds workspaceUpdated, and WorkspaceUpdated holds a
 * nullable transaction and a workspace. Workspace rewinds the buffered workspace object and reads
 * it as the WorkspaceF fragment. The workspace must be wrapped with obj(true) both when reading
 * and when writing, because the rewind needs a buffered object.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.WorkspaceUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.WorkspaceFImpl_ResponseAdapter

object WorkspaceUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<WorkspaceUpdatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspaceUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceUpdatedEventsSubscription.Data {
      // Remains null if the response has no workspaceUpdated key, in which case the !! in the
      // return throws rather than building Data.
      var _workspaceUpdated: WorkspaceUpdatedEventsSubscription.WorkspaceUpdated? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _workspaceUpdated = WorkspaceUpdated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceUpdatedEventsSubscription.Data(
        workspaceUpdated = _workspaceUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceUpdatedEventsSubscription.Data,
    ) {
      writer.name("workspaceUpdated")
      WorkspaceUpdated.obj().toJson(writer, customScalarAdapters, value.workspaceUpdated)
    }
  }

  object WorkspaceUpdated : Adapter<WorkspaceUpdatedEventsSubscription.WorkspaceUpdated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "workspace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceUpdatedEventsSubscription.WorkspaceUpdated {
      var _transaction: String? = null
      var _workspace: WorkspaceUpdatedEventsSubscription.Workspace? = null
      // Each selectName match sets its variable, and the loop exits through else once no listed
      // key remains. Keys can arrive in any order, for example workspace before transaction.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Buffering through obj(true) keeps the whole workspace object in memory so that
          // Workspace.fromJson can rewind it before the fragment reads it.
          1 -> _workspace = Workspace.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A JSON body such as {"workspace":{…}} with no transaction gives
      // WorkspaceUpdated(transaction = null, workspace = …). Dropping workspace instead fails at
      // the !!.
      return WorkspaceUpdatedEventsSubscription.WorkspaceUpdated(
        transaction = _transaction,
        workspace = _workspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceUpdatedEventsSubscription.WorkspaceUpdated,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("workspace")
      Workspace.obj(true).toJson(writer, customScalarAdapters,
          value.workspace)
    }
  }

  object Workspace : Adapter<WorkspaceUpdatedEventsSubscription.Workspace> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceUpdatedEventsSubscription.Workspace {
      // Returns the reader to the first field of the buffered object, so the fragment adapter
      // parses the complete workspace.
      reader.rewind()
      val fragmentWorkspaceF = WorkspaceFImpl_ResponseAdapter.WorkspaceF.fromJson(reader,
          customScalarAdapters)

      return WorkspaceUpdatedEventsSubscription.Workspace(
        workspaceF = fragmentWorkspaceF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceUpdatedEventsSubscription.Workspace,
    ) {
      // Delegates the whole body to the fragment adapter, which writes into the object opened by
      // obj(true) in WorkspaceUpdated.toJson.
      WorkspaceFImpl_ResponseAdapter.WorkspaceF.toJson(writer, customScalarAdapters,
          value.workspaceF)
    }
  }
}
