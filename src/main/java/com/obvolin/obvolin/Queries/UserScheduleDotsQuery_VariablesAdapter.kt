/*
 * Writes the variables of UserScheduleDotsQuery as JSON: a single "input" key filled by
 * BoardInput_InputAdapter, the same input adapter GetBoardQuery uses. Reading variables throws.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.adapter.BoardInput_InputAdapter

object UserScheduleDotsQuery_VariablesAdapter : Adapter<UserScheduleDotsQuery> {
  /**
   * Variables are never parsed, so this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserScheduleDotsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserScheduleDotsQuery,
  ) {
    writer.name("input")
    // obj() nests the board input's fields.
    BoardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
