/*
 * Defines the FolderCreatedEvents GraphQL subscription for Apollo. It takes no variables and
 * receives workspaceFolderCreated events, each carrying an optional transaction string. adapter()
 * supplies the parser for each event payload, and rootField() ties the selections in
 * FolderCreatedEventsSubscriptionSelections to the schema's Subscription type. The companion holds
 * the name, the query text and the fixed identifier that the three accessor methods return.
 */
package com.obvolin.obvolin.Folder

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.adapter.FolderCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Folder.selections.FolderCreatedEventsSubscriptionSelections

class FolderCreatedEventsSubscription() : Subscription<FolderCreatedEventsSubscription.Data> {
  /**
   * The class is final and has no fields, so any two instances compare equal, and hashCode returns
   * the class hash to match.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so that the JSON object is opened before its fields are read or
   * written and closed after.
   */
  override fun adapter(): Adapter<Data> = FolderCreatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Subscription.type
  )
    .selections(FolderCreatedEventsSubscriptionSelections.__root)
    .build()

  // The operation has no variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val workspaceFolderCreated: WorkspaceFolderCreated
  ) : Subscription.Data

  data class WorkspaceFolderCreated(
    val transaction: String?
  )

  companion object {
    const val OPERATION_ID: String = "8261f6b7033becdce86dee7f33d7e41e6ec9dea381a1d19fba47e146ef492e05"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * subscription FolderCreatedEvents {
     *   workspaceFolderCreated {
     *     transaction
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription FolderCreatedEvents { workspaceFolderCreated { transaction } }"

    const val OPERATION_NAME: String = "FolderCreatedEvents"
  }
}
