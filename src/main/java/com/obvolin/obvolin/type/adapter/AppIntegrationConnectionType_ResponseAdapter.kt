/*
 * Reads and writes AppIntegrationConnectionType as a bare JSON string. fromJson passes the token
 * to safeValueOf, and toJson writes back the constant's rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AppIntegrationConnectionType

object AppIntegrationConnectionType_ResponseAdapter : Adapter<AppIntegrationConnectionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIntegrationConnectionType {
    // If the reader yields null, the !! throws here instead of passing null on to safeValueOf.
    val rawValue = reader.nextString()!!
    return AppIntegrationConnectionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppIntegrationConnectionType,
  ) {
    writer.value(value.rawValue)
  }
}
