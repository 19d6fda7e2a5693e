/*
 * Writes NotesQuery variables, a required "id" string followed by "refType" via
 * DomainReferenceType_ResponseAdapter, into the request JSON; reading them back throws.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.NotesQuery
import com.obvolin.obvolin.type.adapter.DomainReferenceType_ResponseAdapter

object NotesQuery_VariablesAdapter : Adapter<NotesQuery> {
  /**
   * Variables only go out, so fromJson throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotesQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("refType")
    // refType is handed to its adapter unwrapped, with no obj() call, so no extra object braces
    // are added around it.
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
  }
}
