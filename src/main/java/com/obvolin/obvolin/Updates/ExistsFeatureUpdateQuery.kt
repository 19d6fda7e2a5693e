/*
 * Represents the ExistsFeatureUpdate query, which takes no variables and returns the server's
 * existsFeatureUpdate field as a Boolean. The client takes the query text, id and name from the
 * companion constants. It decodes responses into Data through the response adapter and builds
 * rootField from the shared selection list.
 */
package com.obvolin.obvolin.Updates

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Updates.adapter.ExistsFeatureUpdateQuery_ResponseAdapter
import com.obvolin.obvolin.Updates.selections.ExistsFeatureUpdateQuerySelections

class ExistsFeatureUpdateQuery(
): Query<ExistsFeatureUpdateQuery.Data> {
  /**
   * Instances carry no state, so any two instances of this class compare equal and share the
   * class's hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ExistsFeatureUpdateQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Query.type
  ).selections(ExistsFeatureUpdateQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "79fb74a33462898b2332bb5e23f107d3002ec7076266f141f7a8953eecc1972a"

    val OPERATION_DOCUMENT: String =
        "query ExistsFeatureUpdate { existsFeatureUpdate }"

    const val OPERATION_NAME: String = "ExistsFeatureUpdate"
  }
  data class Data(
    val existsFeatureUpdate: Boolean
  ) : Query.Data
}
