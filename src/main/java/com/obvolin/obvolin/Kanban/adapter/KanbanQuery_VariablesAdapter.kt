/*
 * Writes the variables of a KanbanQuery as JSON for the Apollo Kotlin client, emitting one "input"
 * key that holds the query's input object.
 */
package com.obvolin.obvolin.Kanban.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Kanban.KanbanQuery
import com.obvolin.obvolin.type.adapter.KanbanInput_InputAdapter

object KanbanQuery_VariablesAdapter : Adapter<KanbanQuery> {
  /**
   * Variables are only ever written out, so decoding one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      KanbanQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KanbanQuery,
  ) {
    writer.name("input")
    // obj() brackets the input fields in their own nested object.
    KanbanInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
