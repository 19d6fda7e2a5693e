/*
 * Converts the createTask mutation's response between JSON and CreateTaskMutation.Data, whose only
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
import com.obvolin.obvolin.Task.CreateTaskMutation

object CreateTaskMutation_ResponseAdapter {
  object Data : Adapter<CreateTaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTaskMutation.Data {
      var _createTask: Boolean? = null

      // selectName yields 0 for "createTask", and any other result ends the loop. If the key never
      // arrives, the value stays null and the !! below throws a NullPointerException.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      @Suppress("NAME_SHADOWING")
      val createTask = _createTask!!

      return CreateTaskMutation.Data(
        createTask = createTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTaskMutation.Data) {
      writer.name("createTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTask)
    }
  }
}
