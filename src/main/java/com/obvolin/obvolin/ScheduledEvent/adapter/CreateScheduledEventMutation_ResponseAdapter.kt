/*
 * Reads and writes the Data object of the create mutation, which holds one Boolean field, inside
 * an object whose braces the caller opens and closes.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.CreateScheduledEventMutation

object CreateScheduledEventMutation_ResponseAdapter {

  object Data : Adapter<CreateScheduledEventMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createScheduledEvent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduledEventMutation.Data {
      var _createScheduledEvent: Boolean? = null
      // Loops until selectName reports anything other than index 0, which ends the object's
      // fields. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createScheduledEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and the !! throws
      // NullPointerException instead of building a partial Data.
      return CreateScheduledEventMutation.Data(
        createScheduledEvent = _createScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateScheduledEventMutation.Data) {
      writer.name("createScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createScheduledEvent)
    }
  }
}
