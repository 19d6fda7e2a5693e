/*
 * Writes the two variables of WaitingListQuery, "id" and then "refType", as name/value pairs into
 * a JSON object that must already be open on the writer. fromJson always throws, because these
 * variables are only ever sent and never parsed.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.type.adapter.DomainReferenceType_ResponseAdapter

object WaitingListQuery_VariablesAdapter : Adapter<WaitingListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WaitingListQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WaitingListQuery,
  ) {
    writer.name("id")
    // StringAdapter takes a non-null String, so id is always written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("refType")
    // refType is written directly through its adapter, with no obj() wrapper around it.
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
  }
}
