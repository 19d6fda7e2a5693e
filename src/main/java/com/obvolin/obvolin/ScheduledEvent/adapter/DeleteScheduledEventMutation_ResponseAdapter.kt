/*
 * Turns the delete mutation's JSON response into its Data object and back. The object holds one
 * Boolean field, which is read by name and written by name.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.DeleteScheduledEventMutation

object DeleteScheduledEventMutation_ResponseAdapter {

  object Data : Adapter<DeleteScheduledEventMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "deleteScheduledEvent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduledEventMutation.Data {
      // Starts as null so that a missing field is caught by the !! below.
      var _deleteScheduledEvent: Boolean? = null
      // selectName returns 0 for the one listed key, and any other result ends the loop. A second
      // occurrence of the key overwrites the first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteScheduledEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteScheduledEventMutation.Data(
        deleteScheduledEvent = _deleteScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteScheduledEventMutation.Data) {
      writer.name("deleteScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteScheduledEvent)
    }
  }
}
