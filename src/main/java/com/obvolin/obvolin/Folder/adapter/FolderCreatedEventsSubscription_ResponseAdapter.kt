/*
 * Converts the JSON payload of the folder-created subscription into
 * FolderCreatedEventsSubscription.Data and back. The Data adapter handles the single top-level
 * field and passes the nested object to the WorkspaceFolderCreated adapter, which reads or writes
 * the nullable transaction string. Both are used through obj(), which opens and closes the JSON
 * object around them, so their fromJson and toJson only deal with field names and values.
 */
package com.obvolin.obvolin.Folder.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.FolderCreatedEventsSubscription

public object FolderCreatedEventsSubscription_ResponseAdapter {
  public object Data : Adapter<FolderCreatedEventsSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "workspaceFolderCreated",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderCreatedEventsSubscription.Data {
      var workspaceFolderCreated: FolderCreatedEventsSubscription.WorkspaceFolderCreated? = null
      // selectName returns 0 when the next key is workspaceFolderCreated, and any other result
      // ends the loop. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> workspaceFolderCreated = WorkspaceFolderCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderCreatedEventsSubscription.Data(
        workspaceFolderCreated = workspaceFolderCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FolderCreatedEventsSubscription.Data,
    ) {
      writer.name("workspaceFolderCreated")
      // obj() writes the surrounding braces, so only the transaction field is written inside.
      WorkspaceFolderCreated.obj().toJson(writer, customScalarAdapters, value.workspaceFolderCreated)
    }
  }

  public object WorkspaceFolderCreated : Adapter<FolderCreatedEventsSubscription.WorkspaceFolderCreated> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderCreatedEventsSubscription.WorkspaceFolderCreated {
      var transaction: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null leaves transaction null, which the model allows.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FolderCreatedEventsSubscription.WorkspaceFolderCreated(
        transaction = transaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FolderCreatedEventsSubscription.WorkspaceFolderCreated,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
    }
  }
}
