/*
 * Maps the Google Calendars query response between JSON and Kotlin. Data reads the googleCalendars
 * array and hands each element to GoogleCalendar through obj().list(), which wraps the per-element
 * adapter for an array of objects. GoogleCalendar reads five scalar fields. Writing follows the
 * same path, emitting the array and then each calendar's fields in a fixed order.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery

object GetGoogleCalendarsQuery_ResponseAdapter {

  object Data : Adapter<GetGoogleCalendarsQuery.Data> {
    val RESPONSE_NAMES:List<String> = listOf("googleCalendars")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):GetGoogleCalendarsQuery.Data {
      var googleCalendars:List<GetGoogleCalendarsQuery.GoogleCalendar>? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // An empty array yields an empty list, which passes the !! check below. Only a missing
          // googleCalendars key fails.
          0 -> googleCalendars = GoogleCalendar.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetGoogleCalendarsQuery.Data(
        googleCalendars = googleCalendars!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:GetGoogleCalendarsQuery.Data) {
      writer.name("googleCalendars")
      GoogleCalendar.obj().list().toJson(writer, customScalarAdapters,
          value.googleCalendars)
    }
  }

  object GoogleCalendar : Adapter<GetGoogleCalendarsQuery.GoogleCalendar> {
    /**
     * Each name's position in this list is the index matched in fromJson, so reordering or
     * inserting names means updating the when branches too.
     */
    val RESPONSE_NAMES:List<String> = listOf("id", "primary", "readonly", "selected",
        "summary")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):GetGoogleCalendarsQuery.GoogleCalendar {
      var id:String? = null
      var primary:Boolean? = null
      var readonly:Boolean? = null
      var selected:Boolean? = null
      var summary:String? = null

      // Fields may arrive in any order because each is matched by name. For example, a calendar
      // object that lists summary before id still fills both variables.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> readonly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> selected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required. If any one is absent, its !! throws, and the exception
      // aborts parsing of the whole googleCalendars list.
      return GetGoogleCalendarsQuery.GoogleCalendar(
        id = id!!,
        primary = primary!!,
        readonly = readonly!!,
        selected = selected!!,
        summary = summary!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:GetGoogleCalendarsQuery.GoogleCalendar) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)

      writer.name("readonly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.readonly)

      writer.name("selected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.selected)

      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)
    }
  }
}
