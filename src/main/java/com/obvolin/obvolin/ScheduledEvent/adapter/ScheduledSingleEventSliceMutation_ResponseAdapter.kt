/*
 * Reads and writes the response of a mutation that returns two boolean fields,
 * deleteScheduledEvent and createScheduledEvent. fromJson collects them in either order and
 * requires both, and toJson writes delete first, then create.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.ScheduledSingleEventSliceMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledSingleEventSliceMutation_ResponseAdapter {
  object Data : Adapter<ScheduledSingleEventSliceMutation.Data> {
    /**
     * selectName returns the index into this list, so position 0 feeds deleteScheduledEvent and
     * position 1 feeds createScheduledEvent in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteScheduledEvent", "createScheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledSingleEventSliceMutation.Data {
      var deleteScheduledEvent: Boolean? = null
      var createScheduledEvent: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteScheduledEvent = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> createScheduledEvent = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Neither flag has a default: a response that lacks either key makes !! throw a
      // NullPointerException, so a partial payload fails instead of reading as false.
      return ScheduledSingleEventSliceMutation.Data(
        deleteScheduledEvent = deleteScheduledEvent!!,
        createScheduledEvent = createScheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledSingleEventSliceMutation.Data) {
      writer.name("deleteScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteScheduledEvent)
      writer.name("createScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createScheduledEvent)
    }
  }
}
