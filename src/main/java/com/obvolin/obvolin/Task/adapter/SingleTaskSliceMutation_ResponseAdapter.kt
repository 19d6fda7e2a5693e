/*
 * Maps a mutation response carrying two Booleans, deleteTask and createTask, to and from
 * SingleTaskSliceMutation.Data. fromJson matches each key by its index in RESPONSE_NAMES, so the
 * two may arrive in either order. toJson always writes deleteTask first and then createTask.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.SingleTaskSliceMutation

object SingleTaskSliceMutation_ResponseAdapter {
  object Data : Adapter<SingleTaskSliceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteTask", "createTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleTaskSliceMutation.Data {
      var _deleteTask: Boolean? = null
      var _createTask: Boolean? = null

      // Index 0 fills deleteTask and index 1 fills createTask. A repeated key overwrites the
      // earlier value, and any other result stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key was never seen, its !! throws a
      // NullPointerException before Data is built.
      @Suppress("NAME_SHADOWING")
      val deleteTask = _deleteTask!!

      @Suppress("NAME_SHADOWING")
      val createTask = _createTask!!

      return SingleTaskSliceMutation.Data(
        deleteTask = deleteTask,
        createTask = createTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleTaskSliceMutation.Data) {
      writer.name("deleteTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteTask)
      writer.name("createTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTask)
    }
  }
}
