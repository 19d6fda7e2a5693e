/*
 * Converts AppIntegrationKind between its enum form and the JSON string the wire carries.
 * safeValueOf resolves incoming strings, and rawValue supplies outgoing ones.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AppIntegrationKind

object AppIntegrationKind_ResponseAdapter : Adapter<AppIntegrationKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIntegrationKind {
    // A null string fails fast through !!, so safeValueOf always gets a non-null argument.
    val rawValue = reader.nextString()!!
    return AppIntegrationKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppIntegrationKind,
  ) {
    writer.value(value.rawValue)
  }
}
