/*
 * Maps the response of the combined mutation, which carries two Boolean fields side by side, to
 * and from its Data object. fromJson reads both fields by name in whatever order they arrive, and
 * both must be present to build the result. toJson writes them in list order inside an object that
 * the caller opens.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.CreateScheduledEventWithParticipantsMutation

object CreateScheduledEventWithParticipantsMutation_ResponseAdapter {

  object Data : Adapter<CreateScheduledEventWithParticipantsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createScheduledEvent",
        "addScheduledEventParticipants"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduledEventWithParticipantsMutation.Data {
      var _createScheduledEvent: Boolean? = null
      var _addScheduledEventParticipants: Boolean? = null
      while (true) {
        // For {"addScheduledEventParticipants": false, "createScheduledEvent": true}, the loop
        // takes branch 1, then branch 0, then breaks, giving Data(true, false).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createScheduledEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _addScheduledEventParticipants = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field is missing, its variable stays null and the matching !! throws.
      return CreateScheduledEventWithParticipantsMutation.Data(
        createScheduledEvent = _createScheduledEvent!!,
        addScheduledEventParticipants = _addScheduledEventParticipants!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateScheduledEventWithParticipantsMutation.Data) {
      writer.name("createScheduledEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createScheduledEvent)

      writer.name("addScheduledEventParticipants")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.addScheduledEventParticipants)
    }
  }
}
