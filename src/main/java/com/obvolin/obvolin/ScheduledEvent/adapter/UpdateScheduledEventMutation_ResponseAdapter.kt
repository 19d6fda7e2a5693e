/*
 * Converts the data of UpdateScheduledEventMutation between JSON and its Data class, which holds
 * one non-null Boolean, updateScheduledEvent. fromJson picks the value out by key, and toJson
 * writes that one key back.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.UpdateScheduledEventMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateScheduledEventMutation_ResponseAdapter {
  object Data : Adapter<UpdateScheduledEventMutation.Data> {
    /**
     * The position of a name here is what selectName reports, so 0 means updateScheduledEvent.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateScheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledEventMutation.Data {
      var updateScheduledEvent: Boolean? = null
      while (true) {
        // Only index 0 stores a value; every other result breaks out of the loop, and a repeated
        // key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateScheduledEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException through !! when updateScheduledEvent was absent from the
      // object.
      return UpdateScheduledEventMutation.Data(
        updateScheduledEvent = updateScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateScheduledEventMutation.Data) {
      writer.name("updateScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateScheduledEvent)
    }
  }
}
