/*
 * Reads and writes the JSON reply of the deleteSubtask mutation, whose Data carries a single
 * non-null Boolean under deleteSubtask.
 */
package com.obvolin.obvolin.Subtask.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Subtask.DeleteSubtaskMutation

object DeleteSubtaskMutation_ResponseAdapter {
  object Data : Adapter<DeleteSubtaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteSubtask"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSubtaskMutation.Data {
      var __deleteSubtask: Boolean? = null
      while(true) {
        // Index 0 is the sole entry of RESPONSE_NAMES; if the key repeats, the last value read
        // wins, and any other selectName result stops reading.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __deleteSubtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when deleteSubtask never appeared in the reply.
      return DeleteSubtaskMutation.Data(
        deleteSubtask = __deleteSubtask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSubtaskMutation.Data) {
      writer.name("deleteSubtask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteSubtask)
    }
  }
}
