/*
 * Serializes ProjectKanbanQuery's one variable, the required "id" string, into the outgoing JSON
 * object; decoding is refused.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.ProjectKanbanQuery

object ProjectKanbanQuery_VariablesAdapter : Adapter<ProjectKanbanQuery> {
  /**
   * Parsing variables is not supported and throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProjectKanbanQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectKanbanQuery,
  ) {
    writer.name("id")
    // StringAdapter accepts only a non-null String, so id can never be sent as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
