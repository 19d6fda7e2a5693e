/*
 * Reads and writes the response of a mutation that returns two boolean fields,
 * updateScheduledEvent and createScheduledEvent. fromJson accepts them in either order and
 * requires both, and toJson writes them back with update first, then create.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventSliceMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledEventSliceMutation_ResponseAdapter {
  object Data : Adapter<ScheduledEventSliceMutation.Data> {
    /**
     * selectName returns the index into this list, so position 0 feeds updateScheduledEvent and
     * position 1 feeds createScheduledEvent in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateScheduledEvent", "createScheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventSliceMutation.Data {
      var updateScheduledEvent: Boolean? = null
      var createScheduledEvent: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateScheduledEvent = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> createScheduledEvent = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Neither flag has a default: if the server omits either key, !! throws a
      // NullPointerException instead of treating the missing flag as false.
      return ScheduledEventSliceMutation.Data(
        updateScheduledEvent = updateScheduledEvent!!,
        createScheduledEvent = createScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventSliceMutation.Data) {
      writer.name("updateScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateScheduledEvent)
      writer.name("createScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createScheduledEvent)
    }
  }
}
