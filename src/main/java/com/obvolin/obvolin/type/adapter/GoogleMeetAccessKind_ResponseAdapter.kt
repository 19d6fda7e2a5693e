/*
 * Converts GoogleMeetAccessKind to and from a JSON string. Reading passes the next string token to
 * GoogleMeetAccessKind.safeValueOf; writing emits the enum's rawValue unchanged.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.GoogleMeetAccessKind

object GoogleMeetAccessKind_ResponseAdapter : Adapter<GoogleMeetAccessKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleMeetAccessKind {
    // If the token is a JSON null, the assertion throws a NullPointerException instead of
    // returning a value.
    val rawValue = reader.nextString()!!
    return GoogleMeetAccessKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GoogleMeetAccessKind,
  ) {
    writer.value(value.rawValue)
  }
}
