/*
 * Serializes the variables of UserScheduleQuery for sending; fromJson always throws because these
 * variables are never read back. The single "input" entry is written without a beginObject of its
 * own, so the writer must already be inside an open JSON object.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.type.adapter.BoardInput_InputAdapter

object UserScheduleQuery_VariablesAdapter : Adapter<UserScheduleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserScheduleQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserScheduleQuery,
  ) {
    writer.name("input")
    // The board input's fields go inside a nested object, which obj() opens and closes.
    BoardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
