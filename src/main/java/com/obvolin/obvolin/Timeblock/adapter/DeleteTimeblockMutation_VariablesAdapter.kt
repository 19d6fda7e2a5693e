/*
 * Writes the lone input variable of DeleteTimeblockMutation as a nested object keyed "input"
 * inside an object the caller has opened. Nothing is read.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Timeblock.DeleteTimeblockMutation
import com.obvolin.obvolin.type.adapter.DeleteTimeblockInput_InputAdapter

object DeleteTimeblockMutation_VariablesAdapter : Adapter<DeleteTimeblockMutation> {
  /**
   * Throws on every call, so these variables are never parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteTimeblockMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteTimeblockMutation,
  ) {
    // Unconditional, because this operation has no optional variables.
    writer.name("input")
    DeleteTimeblockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
