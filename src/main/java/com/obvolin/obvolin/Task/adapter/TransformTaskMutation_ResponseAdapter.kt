/*
 * Converts the JSON response of TransformTaskMutation to and from Data, which holds one required
 * boolean, transformTask.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.TransformTaskMutation

object TransformTaskMutation_ResponseAdapter {
  object Data : Adapter<TransformTaskMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransformTaskMutation.Data {
      // This is left null when the key is absent, so the !! below throws a NullPointerException
      // instead of inventing a value.
      var transformTask: Boolean? = null
      while (true) {
        // Index 0 matches the only entry in RESPONSE_NAMES, and any other result from selectName
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transformTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransformTaskMutation.Data(
        transformTask = transformTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransformTaskMutation.Data
    ) {
      // Only the name/value pair is written here; the enclosing braces come from whoever calls
      // toJson.
      writer.name("transformTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.transformTask)
    }

    val RESPONSE_NAMES = listOf("transformTask")
  }
}
