/*
 * Converts the JSON response of TaskSliceMutation to and from its Data object, which carries two
 * required booleans. fromJson accepts the two fields in any order by matching each name against
 * RESPONSE_NAMES. toJson always writes them back in one fixed order.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.TaskSliceMutation

object TaskSliceMutation_ResponseAdapter {
  object Data : Adapter<TaskSliceMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TaskSliceMutation.Data {
      // Both values start as null, so a field missing from the response makes the !! below throw
      // rather than default to false.
      var updateTask: Boolean? = null
      var createTask: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TaskSliceMutation.Data(
        updateTask = updateTask!!,
        createTask = createTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskSliceMutation.Data
    ) {
      writer.name("updateTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateTask)
      writer.name("createTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTask)
    }

    /**
     * The positions here must match the when branches in fromJson: index 0 is updateTask and index
     * 1 is createTask.
     */
    val RESPONSE_NAMES = listOf("updateTask", "createTask")
  }
}
