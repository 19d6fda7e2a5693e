/*
 * Writes the one variable of GetGoogleCalendarsQuery, the linked account id, as a field of the
 * JSON object the caller has opened.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery

object GetGoogleCalendarsQuery_VariablesAdapter : Adapter<GetGoogleCalendarsQuery> {
  /**
   * These variables are never parsed, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoogleCalendarsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGoogleCalendarsQuery,
  ) {
    // With no Optional wrapper, the key is written on every call. An id "a1" gives
    // "externalLinkedAccountId":"a1".
    writer.name("externalLinkedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalLinkedAccountId)
  }
}
