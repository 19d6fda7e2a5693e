/*
 * Converts the JSON response of the add-participants mutation to and from its Data object, whose
 * only field is a Boolean. fromJson scans the fields of an object that is already open and keeps
 * the one it recognises. toJson writes that same field back by name and leaves the enclosing
 * braces to the caller.
 */
package com.obvolin.obvolin.ScheduledEvent.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.ScheduledEvent.AddScheduledEventParticipantsMutation

object AddScheduledEventParticipantsMutation_ResponseAdapter {

  object Data : Adapter<AddScheduledEventParticipantsMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName reports, so entry 0 maps
     * to the when branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "addScheduledEventParticipants"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddScheduledEventParticipantsMutation.Data {
      var _addScheduledEventParticipants: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addScheduledEventParticipants = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddScheduledEventParticipantsMutation.Data(
        addScheduledEventParticipants = _addScheduledEventParticipants!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddScheduledEventParticipantsMutation.Data) {
      writer.name("addScheduledEventParticipants")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.addScheduledEventParticipants)
    }
  }
}
