/*
 * Converts the payload of a subscription that reports an updated scheduled event to and from typed
 * objects. Data reads scheduledEventUpdated through ScheduledEventUpdated, which reads an optional
 * transaction string and a scheduledEvent object. ScheduledEvent does not list fields of its own;
 * it hands the whole object to the ScheduledEventF fragment adapter and stores the parsed fragment
 * as scheduledEventF. A missing required key makes fromJson throw through !!, and toJson writes
 * the fields back in a fixed order.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.ScheduledEventFImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledEventUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<ScheduledEventUpdatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("scheduledEventUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventUpdatedEventsSubscription.Data {
      var scheduledEventUpdated: ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledEventUpdated = ScheduledEventUpdated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing scheduledEventUpdated key leaves the local null, and !! then throws a
      // NullPointerException rather than returning an empty Data.
      return ScheduledEventUpdatedEventsSubscription.Data(
        scheduledEventUpdated = scheduledEventUpdated!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventUpdatedEventsSubscription.Data) {
      writer.name("scheduledEventUpdated")
      ScheduledEventUpdated.obj().toJson(writer, customScalarAdapters,
          value.scheduledEventUpdated)
    }
  }

  object ScheduledEventUpdated : Adapter<ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "scheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated {
      var transaction: String? = null
      var scheduledEvent: ScheduledEventUpdatedEventsSubscription.ScheduledEvent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) wraps the scheduledEvent object in buffered form, and the rewind() at the
          // start of ScheduledEvent.fromJson relies on that buffering to read the object again
          // from its start.
          1 -> scheduledEvent = ScheduledEvent.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated(
        transaction = transaction,
        scheduledEvent = scheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("scheduledEvent")
      // The fragment adapter writes the fields of scheduledEventF inside the object that this
      // obj(true) wrapper opens and closes.
      ScheduledEvent.obj(true).toJson(writer, customScalarAdapters,
          value.scheduledEvent)
    }
  }

  object ScheduledEvent : Adapter<ScheduledEventUpdatedEventsSubscription.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledEventUpdatedEventsSubscription.ScheduledEvent {
      // Resets the buffered reader to the start of the object, so the fragment adapter reads the
      // object from its first field.
      reader.rewind()
      val scheduledEventF = ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.fromJson(reader,
          customScalarAdapters)
      return ScheduledEventUpdatedEventsSubscription.ScheduledEvent(
        scheduledEventF = scheduledEventF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduledEventUpdatedEventsSubscription.ScheduledEvent
    ) {
      // No field name is written here: the fragment's fields go straight into the object that the
      // caller opened, so the output has the same flat shape as the input.
      ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.toJson(writer, customScalarAdapters,
          value.scheduledEventF)
    }
  }
}
