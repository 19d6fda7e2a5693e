/*
 * Converts RecurrenceScope to and from a JSON string. The deletion and participant removal inputs
 * use it to write their optional "recurrenceScope".
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.RecurrenceScope

object RecurrenceScope_ResponseAdapter : Adapter<RecurrenceScope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurrenceScope {
    // If the token is a JSON null, !! throws. A non-null string goes to
    // RecurrenceScope.safeValueOf.
    val rawValue = reader.nextString()!!
    return RecurrenceScope.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurrenceScope,
  ) {
    writer.value(value.rawValue)
  }
}
