/*
 * Turns the updateTimeblock field of the mutation reply into UpdateTimeblockMutation.Data and
 * back. fromJson selects the one key in RESPONSE_NAMES, and toJson writes the Boolean under that
 * key.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation

object UpdateTimeblockMutation_ResponseAdapter {
  object Data : Adapter<UpdateTimeblockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateTimeblock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateTimeblockMutation.Data {
      var _updateTimeblock: Boolean? = null
      while (true) {
        // Only index 0, the updateTimeblock key, is read; any other result ends the loop, and a
        // duplicate key keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateTimeblock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply without updateTimeblock leaves the variable null, so !! throws rather than
      // returning Data.
      return UpdateTimeblockMutation.Data(
          updateTimeblock = _updateTimeblock!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateTimeblockMutation.Data,
    ) {
      // This writes just the name and value, while the object around them is opened and closed
      // elsewhere.
      writer.name("updateTimeblock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateTimeblock)
    }
  }
}
