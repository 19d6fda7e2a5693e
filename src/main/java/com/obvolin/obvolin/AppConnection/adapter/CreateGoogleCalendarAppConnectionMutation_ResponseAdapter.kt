/*
 * Reads and writes the single Boolean result of the Google Calendar app-connection creation
 * mutation. fromJson loops over the response fields until selectName returns anything but 0,
 * keeping the last value seen, then requires the flag to be present. toJson writes the flag back
 * under the same key.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.AppConnection.CreateGoogleCalendarAppConnectionMutation

object CreateGoogleCalendarAppConnectionMutation_ResponseAdapter {

  object Data : Adapter<CreateGoogleCalendarAppConnectionMutation.Data> {
    val RESPONSE_NAMES:List<String> = listOf("createGoogleCalendarAppConnection")

    override fun fromJson(reader:JsonReader,
        customScalarAdapters:CustomScalarAdapters):CreateGoogleCalendarAppConnectionMutation.Data {
      var createGoogleCalendarAppConnection:Boolean? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> createGoogleCalendarAppConnection = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! turns an absent createGoogleCalendarAppConnection field into a
      // NullPointerException, so Data never holds a missing flag.
      return CreateGoogleCalendarAppConnectionMutation.Data(
        createGoogleCalendarAppConnection = createGoogleCalendarAppConnection!!
      )
    }

    override fun toJson(
      writer:JsonWriter,
      customScalarAdapters:CustomScalarAdapters,
      value:CreateGoogleCalendarAppConnectionMutation.Data,
    ) {
      writer.name("createGoogleCalendarAppConnection")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createGoogleCalendarAppConnection)
    }
  }
}
