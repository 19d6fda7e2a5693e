/*
 * Converts ProjectPlainStatus to and from a JSON string. Reading uses
 * ProjectPlainStatus.safeValueOf on the next string token, and writing emits rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ProjectPlainStatus

object ProjectPlainStatus_ResponseAdapter : Adapter<ProjectPlainStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectPlainStatus {
    // If the token is a JSON null, !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return ProjectPlainStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectPlainStatus,
  ) {
    writer.value(value.rawValue)
  }
}
