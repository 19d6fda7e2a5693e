/*
 * Represents the variable-free GetFeatureUpdates query, which fetches a list of feature updates
 * with six fields each. Requests use the companion constants for the query text, id and name.
 * Responses are decoded through the response adapter into Data, whose list holds one
 * GetFeatureUpdate per entry.
 */
package com.obvolin.obvolin.Updates

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Updates.adapter.GetFeatureUpdatesQuery_ResponseAdapter
import com.obvolin.obvolin.Updates.selections.GetFeatureUpdatesQuerySelections

class GetFeatureUpdatesQuery(
): Query<GetFeatureUpdatesQuery.Data> {
  /**
   * With no constructor properties, equality depends only on the runtime class, matching hashCode
   * below.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * No variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetFeatureUpdatesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Query.type
  ).selections(GetFeatureUpdatesQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "4e198edad12c8fed5a940c274a69ebbf95f77bafd9a4e49197007a82bb5cd3d9"

    val OPERATION_DOCUMENT: String =
        "query GetFeatureUpdates { getFeatureUpdates { id body date isNew media title } }"

    const val OPERATION_NAME: String = "GetFeatureUpdates"
  }
  data class Data(
    val getFeatureUpdates: List<GetFeatureUpdate>
  ) : Query.Data

  /**
   * The date field is typed Any, so callers must check or cast its runtime type; media is the only
   * field that may be null.
   */
  data class GetFeatureUpdate(
    val id: String,
    val body: String,
    val date: Any,
    val isNew: Boolean,
    val media: String?,
    val title: String
  )
}
