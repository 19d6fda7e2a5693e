/*
 * Writes the one variable of SupportMutation, input, as a nested object keyed "input" inside an
 * object the caller has begun. fromJson refuses to read.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.SupportMutation
import com.obvolin.obvolin.type.adapter.SupportInput_InputAdapter

object SupportMutation_VariablesAdapter : Adapter<SupportMutation> {
  /**
   * Always throws IllegalStateException, so these variables are write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportMutation,
  ) {
    // Written unconditionally, since nothing here is optional.
    writer.name("input")
    SupportInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
