/*
 * Writes the single input variable of MarkReadFeatureUpdateMutation as a nested JSON object under
 * "input", in an object the caller has already begun. Reading is refused.
 */
package com.obvolin.obvolin.Updates.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Updates.MarkReadFeatureUpdateMutation
import com.obvolin.obvolin.type.adapter.MarkReadFeatureUpdateInput_InputAdapter

object MarkReadFeatureUpdateMutation_VariablesAdapter : Adapter<MarkReadFeatureUpdateMutation> {
  /**
   * Every call throws IllegalStateException, so these variables are write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkReadFeatureUpdateMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarkReadFeatureUpdateMutation,
  ) {
    // name() must come inside an open object, so the caller begins and ends the enclosing one.
    writer.name("input")
    MarkReadFeatureUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
