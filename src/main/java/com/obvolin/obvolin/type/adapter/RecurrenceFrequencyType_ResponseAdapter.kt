/*
 * Converts RecurrenceFrequencyType to and from its JSON string. Reading maps the token through
 * RecurrenceFrequencyType.safeValueOf; writing outputs rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.RecurrenceFrequencyType

object RecurrenceFrequencyType_ResponseAdapter : Adapter<RecurrenceFrequencyType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurrenceFrequencyType {
    // A JSON null is not accepted: !! throws NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return RecurrenceFrequencyType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurrenceFrequencyType,
  ) {
    writer.value(value.rawValue)
  }
}
