/*
 * Describes a GraphQL subscription that streams an event for each app connection created, for use
 * with the Apollo Kotlin runtime. It takes no variables, so serializeVariables writes nothing, and
 * each instance differs only by class. Incoming payloads are parsed by the generated response
 * adapter into Data. Data wraps AppConnectionCreated, which holds an optional transaction string
 * and the new AppConnection's type, sync status, id and title.
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.AppConnectionCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.AppConnection.selections.AppConnectionCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType

class AppConnectionCreatedEventsSubscription() : Subscription<AppConnectionCreatedEventsSubscription.Data> {
  /**
   * The class has no properties, so equality is decided by class alone and any two instances are
   * equal. hashCode uses the class hash so that it stays consistent with equals, for example as a
   * map key.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> =
      AppConnectionCreatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Subscription.type
  ).selections(AppConnectionCreatedEventsSubscriptionSelections.__root).build()

  /**
   * Each event delivered by the subscription is parsed into one Data value.
   */
  data class Data(
    val appConnectionCreated: AppConnectionCreated
  ) : Subscription.Data

  /**
   * transaction may be null, while appConnection is always present in a parsed event.
   */
  data class AppConnectionCreated(
    val transaction: String?,
    val appConnection: AppConnection
  )

  data class AppConnection(
    val appType: AppIntegrationConnectionType,
    val syncStatus: AppIntegrationConnectionSyncStatus,
    val id: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b9bfdce6508d45742e0ee2b21a067be06b58d45c48114c12a0ab840abfd93b5d"

    /**
     * The fields in this selection set must match the properties of AppConnectionCreated and
     * AppConnection, or the response adapter will not find them.
     */
    val OPERATION_DOCUMENT: String =
        "subscription AppConnectionCreatedEvents { appConnectionCreated { transaction appConnection { appType syncStatus id title } } }"

    const val OPERATION_NAME: String = "AppConnectionCreatedEvents"
  }
}
