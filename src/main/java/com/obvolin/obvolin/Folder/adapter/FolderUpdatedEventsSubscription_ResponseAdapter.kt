/*
 * Maps the payload of the folder-updated subscription between JSON and typed objects. The Data
 * adapter reads or writes the "workspaceFolderUpdated" key and relies on the nested
 * WorkspaceFolderUpdated adapter for that key's object. The nested adapter reads or writes only
 * the "transaction" string. Both objects are stateless singletons, so one instance serves every
 * call.
 */
package com.obvolin.obvolin.Folder.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.FolderUpdatedEventsSubscription

object FolderUpdatedEventsSubscription_ResponseAdapter {
  object WorkspaceFolderUpdated : Adapter<FolderUpdatedEventsSubscription.WorkspaceFolderUpdated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction")

    /**
     * The loop keeps assigning while selectName returns 0 and stops on any other index. A missing
     * "transaction" leaves null, and a duplicate overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderUpdatedEventsSubscription.WorkspaceFolderUpdated {
      var transaction: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderUpdatedEventsSubscription.WorkspaceFolderUpdated(
        transaction = transaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderUpdatedEventsSubscription.WorkspaceFolderUpdated) {
      writer.name("transaction")
      // A null transaction is written as an explicit JSON null rather than omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  object Data : Adapter<FolderUpdatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspaceFolderUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderUpdatedEventsSubscription.Data {
      var workspaceFolderUpdated: FolderUpdatedEventsSubscription.WorkspaceFolderUpdated? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so it handles the begin and end of the inner JSON
          // object.
          0 -> workspaceFolderUpdated = WorkspaceFolderUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! fails with a NullPointerException when the response had no "workspaceFolderUpdated"
      // key.
      return FolderUpdatedEventsSubscription.Data(
        workspaceFolderUpdated = workspaceFolderUpdated!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderUpdatedEventsSubscription.Data) {
      writer.name("workspaceFolderUpdated")
      WorkspaceFolderUpdated.obj().toJson(writer, customScalarAdapters, value.workspaceFolderUpdated)
    }
  }
}
