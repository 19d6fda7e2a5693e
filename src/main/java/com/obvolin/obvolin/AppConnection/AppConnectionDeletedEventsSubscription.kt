/*
 * Describes a GraphQL subscription that delivers an event each time an app connection is deleted.
 * Each event carries an optional transaction string and the id of the deleted connection. The
 * Apollo runtime sends the text from document() along with name() and id(). It writes no
 * variables, and it turns each incoming payload into Data through adapter().
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.AppConnectionDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.AppConnection.selections.AppConnectionDeletedEventsSubscriptionSelections

class AppConnectionDeletedEventsSubscription : Subscription<AppConnectionDeletedEventsSubscription.Data> {
  companion object {
    const val OPERATION_ID: String = "9a801cf4c08da054d6e9b5236f5dc832a8f25425663a35d372142fe94a05422a"

    const val OPERATION_NAME: String = "AppConnectionDeletedEvents"

    /**
     * The selection set here must match the Data, AppConnectionDeleted and AppConnection classes
     * and the selections object. Adding a field means changing all three.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription AppConnectionDeletedEvents { appConnectionDeleted { transaction appConnection { id } } }"
  }

  // The operation has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean {
    // The exact runtime classes are compared, and hashCode below hashes that same class, so equal
    // instances always share a hash code.
    return other!=null && other::class==this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The obj() call wraps the field-by-field adapter so that it reads or writes a whole JSON object
   * as Data.
   */
  override fun adapter(): Adapter<Data> = AppConnectionDeletedEventsSubscription_ResponseAdapter.Data
      .obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Subscription.type
  )
  .selections(AppConnectionDeletedEventsSubscriptionSelections.__root)
  .build()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val appConnectionDeleted: AppConnectionDeleted
  ) : Subscription.Data

  data class AppConnectionDeleted(
    val transaction: String?,
    val appConnection: AppConnection
  )

  data class AppConnection(
    val id: String
  )
}
