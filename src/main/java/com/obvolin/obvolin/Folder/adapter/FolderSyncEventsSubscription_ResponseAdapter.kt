/*
 * Turns folder-sync subscription payloads from JSON into typed objects and back. The Data adapter
 * handles the top-level "workspaceFoldersSchemaSync" key and hands that key's nested object to the
 * WorkspaceFoldersSchemaSync adapter, which knows only the "transaction" string. Writing runs the
 * same path in the same order, outer key first, then the inner object. Neither adapter keeps
 * state, so both can be shared across calls.
 */
package com.obvolin.obvolin.Folder.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.FolderSyncEventsSubscription

object FolderSyncEventsSubscription_ResponseAdapter {
  object WorkspaceFoldersSchemaSync : Adapter<FolderSyncEventsSubscription.WorkspaceFoldersSchemaSync> {
    val RESPONSE_NAMES: List<String> = listOf("transaction")

    /**
     * Reads names until selectName gives something other than index 0. A payload with no
     * "transaction" yields null, and a repeated one keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderSyncEventsSubscription.WorkspaceFoldersSchemaSync {
      var transaction: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderSyncEventsSubscription.WorkspaceFoldersSchemaSync(
        transaction = transaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderSyncEventsSubscription.WorkspaceFoldersSchemaSync) {
      writer.name("transaction")
      // NullableStringAdapter writes a JSON null for a null value, so the "transaction" key is
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  object Data : Adapter<FolderSyncEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("workspaceFoldersSchemaSync")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderSyncEventsSubscription.Data {
      var workspaceFoldersSchemaSync: FolderSyncEventsSubscription.WorkspaceFoldersSchemaSync? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the inner adapter so the nested JSON object is opened and closed around
          // its fromJson call.
          0 -> workspaceFoldersSchemaSync = WorkspaceFoldersSchemaSync.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when the payload lacked "workspaceFoldersSchemaSync", because Data requires
      // this field.
      return FolderSyncEventsSubscription.Data(
        workspaceFoldersSchemaSync = workspaceFoldersSchemaSync!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderSyncEventsSubscription.Data) {
      writer.name("workspaceFoldersSchemaSync")
      WorkspaceFoldersSchemaSync.obj().toJson(writer, customScalarAdapters, value.workspaceFoldersSchemaSync)
    }
  }
}
