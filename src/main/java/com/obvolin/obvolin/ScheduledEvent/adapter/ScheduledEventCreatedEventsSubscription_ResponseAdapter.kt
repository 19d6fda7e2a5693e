/*
 * Parses and writes the payload of the scheduled-event-created subscription through three nested
 * adapters. Data reads the top-level scheduledEventCreated object. ScheduledEventCreated reads an
 * optional transaction string and a required scheduledEvent. ScheduledEvent hands the whole event
 * object to the ScheduledEventF fragment adapter. The event object is read in buffered form so
 * that the fragment adapter can rewind and read it from its start.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventCreatedEventsSubscription
import com.obvolin.obvolin.fragment.ScheduledEventFImpl_ResponseAdapter

object ScheduledEventCreatedEventsSubscription_ResponseAdapter {

  /**
   * Has no fields of its own, because every field of the event comes from the fragment.
   */
  object ScheduledEvent : Adapter<ScheduledEventCreatedEventsSubscription.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventCreatedEventsSubscription.ScheduledEvent {
      // Rewinding moves the buffered reader back to the start of the current object, so the
      // fragment adapter sees every field. This only works because the caller reads through
      // obj(true).
      reader.rewind()
      val scheduledEventF = ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.fromJson(reader, customScalarAdapters)
      return ScheduledEventCreatedEventsSubscription.ScheduledEvent(scheduledEventF)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventCreatedEventsSubscription.ScheduledEvent) {
      // Writes the fragment's fields straight into the object that the caller opened, with no
      // wrapper key.
      ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.toJson(writer, customScalarAdapters, value.scheduledEventF)
    }
  }

  object Data : Adapter<ScheduledEventCreatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "scheduledEventCreated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventCreatedEventsSubscription.Data {
      var _scheduledEventCreated:
          ScheduledEventCreatedEventsSubscription.ScheduledEventCreated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object's braces around the field reads that
          // ScheduledEventCreated performs.
          0 -> _scheduledEventCreated =
              ScheduledEventCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEventCreatedEventsSubscription.Data(
        scheduledEventCreated = _scheduledEventCreated!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventCreatedEventsSubscription.Data) {
      writer.name("scheduledEventCreated")
      ScheduledEventCreated.obj().toJson(writer, customScalarAdapters,
          value.scheduledEventCreated)
    }
  }

  object ScheduledEventCreated :
      Adapter<ScheduledEventCreatedEventsSubscription.ScheduledEventCreated> {
    val RESPONSE_NAMES: List<String> = listOf(
        "transaction",
        "scheduledEvent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventCreatedEventsSubscription.ScheduledEventCreated {
      // transaction has no !! check, so a missing or null value gives null in the result.
      var _transaction: String? = null
      var _scheduledEvent: ScheduledEventCreatedEventsSubscription.ScheduledEvent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the event object before reading it, which is what allows the rewind
          // in ScheduledEvent.fromJson.
          1 -> _scheduledEvent = ScheduledEvent.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEventCreatedEventsSubscription.ScheduledEventCreated(
        transaction = _transaction,
        scheduledEvent = _scheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventCreatedEventsSubscription.ScheduledEventCreated) {
      // transaction is always written, as null when it is absent, so a round trip turns a missing
      // key into an explicit null.
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("scheduledEvent")
      ScheduledEvent.obj(true).toJson(writer, customScalarAdapters,
          value.scheduledEvent)
    }
  }
}
