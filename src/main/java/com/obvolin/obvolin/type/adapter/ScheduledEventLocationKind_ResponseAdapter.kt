/*
 * Converts ScheduledEventLocationKind between the enum and its JSON string. It reads through
 * safeValueOf and writes the stored rawValue back out.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ScheduledEventLocationKind

object ScheduledEventLocationKind_ResponseAdapter : Adapter<ScheduledEventLocationKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEventLocationKind {
    // If nextString returns null, the !! throws a NullPointerException, so this adapter never
    // yields a null kind.
    val rawValue = reader.nextString()!!
    return ScheduledEventLocationKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledEventLocationKind,
  ) {
    writer.value(value.rawValue)
  }
}
