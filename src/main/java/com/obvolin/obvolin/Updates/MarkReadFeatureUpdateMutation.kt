/*
 * Represents the MarkReadFeatureUpdate mutation, which sends one MarkReadFeatureUpdateInput and
 * returns a non-null Boolean. As a data class, instances with equal inputs are equal. The client
 * writes variables through the variables adapter, sends the companion's text or id, and decodes
 * the reply into Data.
 */
package com.obvolin.obvolin.Updates

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Updates.adapter.MarkReadFeatureUpdateMutation_ResponseAdapter
import com.obvolin.obvolin.Updates.adapter.MarkReadFeatureUpdateMutation_VariablesAdapter
import com.obvolin.obvolin.Updates.selections.MarkReadFeatureUpdateMutationSelections
import com.obvolin.obvolin.type.MarkReadFeatureUpdateInput

data class MarkReadFeatureUpdateMutation(
  val input: MarkReadFeatureUpdateInput
): Mutation<MarkReadFeatureUpdateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter; the document declares $input non-null, so
    // input must be written on every request.
    MarkReadFeatureUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MarkReadFeatureUpdateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(MarkReadFeatureUpdateMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "2dfbfe4ac7bdfdc3fc04c021bf021361f42ad5651aa2fe70d3a22e4af18e07e3"

    // The dollar signs are escaped so Kotlin keeps $input literally instead of treating it as
    // string interpolation.
    val OPERATION_DOCUMENT: String =
        "mutation MarkReadFeatureUpdate(\$input: MarkReadFeatureUpdateInput!) { markReadFeatureUpdate(input: \$input) }"

    const val OPERATION_NAME: String = "MarkReadFeatureUpdate"
  }
  data class Data(
    val markReadFeatureUpdate: Boolean
  ) : Mutation.Data
}
