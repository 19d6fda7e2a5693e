/*
 * Maps the createTimeblock field between JSON and CreateTimeblockMutation.Data. fromJson pulls the
 * single Boolean keyed by RESPONSE_NAMES, and toJson emits it under the same name.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Timeblock.CreateTimeblockMutation

object CreateTimeblockMutation_ResponseAdapter {
  object Data : Adapter<CreateTimeblockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createTimeblock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTimeblockMutation.Data {
      var _createTimeblock: Boolean? = null
      while (true) {
        // selectName yields 0 only for createTimeblock; anything else ends reading, and a later
        // duplicate key overwrites the value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createTimeblock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createTimeblock was absent, the variable is still null and !! throws instead of
      // building Data.
      return CreateTimeblockMutation.Data(
          createTimeblock = _createTimeblock!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateTimeblockMutation.Data,
    ) {
      // Only the field is written, leaving the surrounding object's braces to the caller.
      writer.name("createTimeblock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTimeblock)
    }
  }
}
