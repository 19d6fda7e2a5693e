/*
 * Reads and writes the JSON payload of the folder-delete subscription as
 * FolderDeleteEventsSubscription.Data. Decoding starts in the Data adapter, which matches
 * workspaceFolderDeleted and hands its object to the WorkspaceFolderDeleted adapter for the
 * transaction string. Encoding takes the same path in the other direction. Both adapters are used
 * through obj(), which handles beginning and ending the JSON object around them.
 */
package com.obvolin.obvolin.Folder.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.FolderDeleteEventsSubscription

public object FolderDeleteEventsSubscription_ResponseAdapter {
  public object Data : Adapter<FolderDeleteEventsSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "workspaceFolderDeleted",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderDeleteEventsSubscription.Data {
      var workspaceFolderDeleted: FolderDeleteEventsSubscription.WorkspaceFolderDeleted? = null
      // The loop keeps reading while selectName returns 0, the index of workspaceFolderDeleted in
      // RESPONSE_NAMES, and stops on any other result. If the key repeats, the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> workspaceFolderDeleted = WorkspaceFolderDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderDeleteEventsSubscription.Data(
        workspaceFolderDeleted = workspaceFolderDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FolderDeleteEventsSubscription.Data,
    ) {
      writer.name("workspaceFolderDeleted")
      // The nested adapter is wrapped with obj() so that it writes its own braces around
      // transaction.
      WorkspaceFolderDeleted.obj().toJson(writer, customScalarAdapters, value.workspaceFolderDeleted)
    }
  }

  public object WorkspaceFolderDeleted : Adapter<FolderDeleteEventsSubscription.WorkspaceFolderDeleted> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderDeleteEventsSubscription.WorkspaceFolderDeleted {
      var transaction: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The transaction may be JSON null, and it stays null if its key never appears.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderDeleteEventsSubscription.WorkspaceFolderDeleted(
        transaction = transaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FolderDeleteEventsSubscription.WorkspaceFolderDeleted,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
    }
  }
}
