/*
 * Converts the deleteTask mutation's response between JSON and DeleteTaskMutation.Data, whose only
 * field is a Boolean. fromJson reads that field by name through BooleanAdapter, and toJson writes
 * it back under the same key. Neither method opens or closes the JSON object, so the caller must
 * already have done so.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.DeleteTaskMutation

object DeleteTaskMutation_ResponseAdapter {
  object Data : Adapter<DeleteTaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTaskMutation.Data {
      var _deleteTask: Boolean? = null

      // selectName yields 0 for "deleteTask", and any other result ends the loop. If the key never
      // arrives, the value stays null and the !! below throws a NullPointerException.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      @Suppress("NAME_SHADOWING")
      val deleteTask = _deleteTask!!

      return DeleteTaskMutation.Data(
        deleteTask = deleteTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTaskMutation.Data) {
      writer.name("deleteTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteTask)
    }
  }
}
