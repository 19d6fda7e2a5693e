/*
 * Converts the JSON response of UpdateTaskMutation to and from Data, which carries the single
 * required boolean updateTask.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.UpdateTaskMutation

object UpdateTaskMutation_ResponseAdapter {
  object Data : Adapter<UpdateTaskMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateTaskMutation.Data {
      var updateTask: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 is handled; when selectName returns anything else, the loop stops and the
          // collected value is checked.
          0 -> updateTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If updateTask never appeared, the !! throws, so an incomplete response fails here rather
      // than yielding false.
      return UpdateTaskMutation.Data(
        updateTask = updateTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateTaskMutation.Data
    ) {
      writer.name("updateTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateTask)
    }

    val RESPONSE_NAMES = listOf("updateTask")
  }
}
