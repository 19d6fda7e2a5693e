/*
 * Defines a GraphQL query that fetches one integration connection by its id. The constructor's
 * `id` becomes the `$id` variable, which the variables adapter writes when the request is sent.
 * The response adapter parses the reply into `Data`, which holds a single `Integration` with its
 * title, app type and sync status. `rootField()` links the generated selections to the schema's
 * `Query` type.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.AppConnectionQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.AppConnectionQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.AppConnectionQuerySelections
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType

/**
 * Being a data class, two queries built with the same `id` compare equal.
 */
data class AppConnectionQuery(
  val id: String
) : Query<AppConnectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads this instance's `id` and writes it as the `$id` variable.
    AppConnectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AppConnectionQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo's normalized cache uses this field tree to read and write the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ).selections(AppConnectionQuerySelections.__root).build()

  data class Data(
    val integration: Integration
  ) : Query.Data

  data class Integration(
    val id: String,
    val title: String,
    val appType: AppIntegrationConnectionType,
    val syncStatus: AppIntegrationConnectionSyncStatus
  )

  companion object {
    /**
     * Identifier returned by `id()`; Apollo can send it in place of the full document for
     * persisted queries.
     */
    const val OPERATION_ID: String =
        "cef7b16118a837821e13daf5feb18d1a9a7c66f2bf9c704da7b7e984a433f31d"

    val OPERATION_DOCUMENT: String
      get() = "query AppConnection(${'$'}id: String!) { integration(id: ${'$'}id) { id title appType syncStatus } }"

    const val OPERATION_NAME: String = "AppConnection"
  }
}
