/*
 * Converts DevicePlatform values to and from their JSON string form. Reading takes the next string
 * token and passes it to DevicePlatform.safeValueOf; writing emits the value's rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.DevicePlatform

object DevicePlatform_ResponseAdapter : Adapter<DevicePlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DevicePlatform {
    // If the token is a JSON null, !! throws a NullPointerException, so only a non-null string is
    // accepted here.
    val rawValue = reader.nextString()!!
    return DevicePlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DevicePlatform,
  ) {
    writer.value(value.rawValue)
  }
}
