/*
 * Converts the data of TransformScheduledEventMutation between JSON and its Data class, whose only
 * member is the non-null Boolean transformScheduledEvent. fromJson reads the value by matching key
 * names, and toJson writes the same single key back.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.TransformScheduledEventMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TransformScheduledEventMutation_ResponseAdapter {
  object Data : Adapter<TransformScheduledEventMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 stands for transformScheduledEvent.
     */
    val RESPONSE_NAMES: List<String> = listOf("transformScheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransformScheduledEventMutation.Data {
      var transformScheduledEvent: Boolean? = null
      while (true) {
        // Any result other than 0 ends the loop. If the key repeats, the later value replaces the
        // earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transformScheduledEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response object never contained
      // transformScheduledEvent, because Data requires a value.
      return TransformScheduledEventMutation.Data(
        transformScheduledEvent = transformScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransformScheduledEventMutation.Data) {
      writer.name("transformScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.transformScheduledEvent)
    }
  }
}
