/*
 * Maps the updateSubtask mutation's JSON reply onto its Data object and back, with one required
 * Boolean field.
 */
package com.obvolin.obvolin.Subtask.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Subtask.UpdateSubtaskMutation

object UpdateSubtaskMutation_ResponseAdapter {
  object Data : Adapter<UpdateSubtaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "updateSubtask"
    )

    /**
     * Loops over the reply's names, storing updateSubtask at index 0 and stopping at the first
     * other result; then !! turns a missing value into a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubtaskMutation.Data {
      var __updateSubtask: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __updateSubtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSubtaskMutation.Data(
        updateSubtask = __updateSubtask!!
      )
    }

    /**
     * Writes just the name and Boolean value; the surrounding object braces are not opened or
     * closed here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubtaskMutation.Data) {
      writer.name("updateSubtask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateSubtask)
    }
  }
}
