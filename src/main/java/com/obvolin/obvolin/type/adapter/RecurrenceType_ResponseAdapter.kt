/*
 * Converts RecurrenceType to and from its JSON string form. Reading goes through
 * RecurrenceType.safeValueOf, and writing emits the value's rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.RecurrenceType

object RecurrenceType_ResponseAdapter : Adapter<RecurrenceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurrenceType {
    // A JSON null here makes the assertion throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return RecurrenceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurrenceType,
  ) {
    writer.value(value.rawValue)
  }
}
