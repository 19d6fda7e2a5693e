/*
 * Maps the ScheduledEventQuery response between JSON and Kotlin objects. Data reads the single
 * scheduledEvent field, and ScheduledEvent passes that whole object to the scheduled-event
 * fragment adapter instead of reading fields itself. The fragment adapter must see the object from
 * its start, so Data wraps ScheduledEvent in a buffered obj(true), which lets the reader rewind.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.ScheduledEventQuery
import com.obvolin.obvolin.fragment.ScheduledEventFImpl_ResponseAdapter

object ScheduledEventQuery_ResponseAdapter {
  object Data: Adapter<ScheduledEventQuery.Data> {
    val RESPONSE_NAMES = listOf("scheduledEvent")
    /**
     * If scheduledEvent never appears, the variable stays null and the !! at the return throws
     * NullPointerException; a repeated field keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventQuery.Data {
      var _scheduledEvent: ScheduledEventQuery.ScheduledEvent? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _scheduledEvent = ScheduledEvent.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEventQuery.Data(
        scheduledEvent = _scheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventQuery.Data) {
      writer.name("scheduledEvent")
      ScheduledEvent.obj(true).toJson(writer, customScalarAdapters, value.scheduledEvent)
    }
  }

  object ScheduledEvent: Adapter<ScheduledEventQuery.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledEventQuery.ScheduledEvent {
      // Without the buffered wrapper from Data, rewind could not return to the object's first
      // field, and the fragment adapter would miss fields already read.
      reader.rewind()
      val scheduledEventF = ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.fromJson(reader, customScalarAdapters)
      return ScheduledEventQuery.ScheduledEvent(
          scheduledEventF = scheduledEventF
      )
    }

    /**
     * The fragment's fields go into the object opened by the obj(true) wrapper in Data.toJson, so
     * no extra nesting is added.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventQuery.ScheduledEvent) {
      ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.toJson(writer, customScalarAdapters,
          value.scheduledEventF)
    }
  }
}
