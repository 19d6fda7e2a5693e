/*
 * Serializes AppConnectionQuery's only variable, a required "id" string, into the outgoing JSON;
 * decoding variables is refused.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.AppConnectionQuery

object AppConnectionQuery_VariablesAdapter : Adapter<AppConnectionQuery> {
  /**
   * Variables go one way, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppConnectionQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppConnectionQuery,
  ) {
    writer.name("id")
    // StringAdapter takes a non-null String, so id cannot be written as JSON null.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
