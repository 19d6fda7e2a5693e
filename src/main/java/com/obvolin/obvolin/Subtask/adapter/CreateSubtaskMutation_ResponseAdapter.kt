/*
 * Converts the createSubtask mutation's JSON reply to and from its Data object, which holds one
 * non-null Boolean.
 */
package com.obvolin.obvolin.Subtask.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Subtask.CreateSubtaskMutation

object CreateSubtaskMutation_ResponseAdapter {
  object Data : Adapter<CreateSubtaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createSubtask"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSubtaskMutation.Data {
      var __createSubtask: Boolean? = null
      while(true) {
        // RESPONSE_NAMES has one entry, so only index 0 stores a value; any other result from
        // selectName ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __createSubtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply without createSubtask leaves the variable null, and the !! then throws a
      // NullPointerException rather than returning Data.
      return CreateSubtaskMutation.Data(
        createSubtask = __createSubtask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSubtaskMutation.Data) {
      writer.name("createSubtask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createSubtask)
    }
  }
}
