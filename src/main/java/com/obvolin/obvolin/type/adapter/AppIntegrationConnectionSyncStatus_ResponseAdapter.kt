/*
 * Maps the AppIntegrationConnectionSyncStatus enum to and from JSON strings. Reading takes the
 * next string token and resolves it through safeValueOf, and writing emits the enum's rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus

object AppIntegrationConnectionSyncStatus_ResponseAdapter : Adapter<AppIntegrationConnectionSyncStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIntegrationConnectionSyncStatus {
    // The !! turns a null result into a NullPointerException, so a JSON null never reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return AppIntegrationConnectionSyncStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppIntegrationConnectionSyncStatus,
  ) {
    writer.value(value.rawValue)
  }
}
