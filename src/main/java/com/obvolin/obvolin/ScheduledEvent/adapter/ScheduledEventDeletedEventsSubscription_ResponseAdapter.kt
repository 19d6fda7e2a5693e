/*
 * Converts the JSON payload of a subscription that reports a deleted scheduled event to and from
 * typed objects, using three nested adapters. Data reads the scheduledEventDeleted object through
 * ScheduledEventDeleted. That adapter reads an optional transaction string and a scheduledEvent
 * object through ScheduledEvent, which reads only an id. Each fromJson gathers fields in any order
 * into nullable locals and builds the result only after the loop ends; a required field that never
 * appeared makes the !! throw a NullPointerException. Each toJson writes the same names in a fixed
 * order, and obj() opens and closes the braces around each nested object.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventDeletedEventsSubscription

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledEventDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<ScheduledEventDeletedEventsSubscription.Data> {
    /**
     * selectName returns the position of the matched name in this list, so index 0 is what selects
     * the first branch in fromJson; reordering the list without reordering the when branches would
     * put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("scheduledEventDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventDeletedEventsSubscription.Data {
      var scheduledEventDeleted: ScheduledEventDeletedEventsSubscription.ScheduledEventDeleted? =
          null
      // The loop keeps reading until selectName stops returning an index from RESPONSE_NAMES, so
      // the keys can arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledEventDeleted = ScheduledEventDeleted.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the scheduledEventDeleted key is missing, the local stays null and !! throws, so
      // parsing fails instead of producing a Data with no event.
      return ScheduledEventDeletedEventsSubscription.Data(
        scheduledEventDeleted = scheduledEventDeleted!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventDeletedEventsSubscription.Data) {
      writer.name("scheduledEventDeleted")
      ScheduledEventDeleted.obj().toJson(writer, customScalarAdapters,
          value.scheduledEventDeleted)
    }
  }

  object ScheduledEventDeleted : Adapter<ScheduledEventDeletedEventsSubscription.ScheduledEventDeleted> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "scheduledEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventDeletedEventsSubscription.ScheduledEventDeleted {
      var transaction: String? = null
      var scheduledEvent: ScheduledEventDeletedEventsSubscription.ScheduledEvent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction goes through the nullable adapter, so a null or absent value simply stays
          // null in the result; only scheduledEvent is required at this level.
          0 -> transaction = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> scheduledEvent = ScheduledEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ScheduledEventDeletedEventsSubscription.ScheduledEventDeleted(
        transaction = transaction,
        scheduledEvent = scheduledEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventDeletedEventsSubscription.ScheduledEventDeleted) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("scheduledEvent")
      ScheduledEvent.obj().toJson(writer, customScalarAdapters, value.scheduledEvent)
    }
  }

  object ScheduledEvent : Adapter<ScheduledEventDeletedEventsSubscription.ScheduledEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventDeletedEventsSubscription.ScheduledEvent {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is read with the non-null StringAdapter and then checked with !!, so every parsed
      // ScheduledEvent carries an id, or construction fails.
      return ScheduledEventDeletedEventsSubscription.ScheduledEvent(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEventDeletedEventsSubscription.ScheduledEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
