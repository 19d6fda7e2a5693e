/*
 * Defines the FolderDeleteEvents GraphQL subscription for Apollo. It takes no variables and
 * delivers workspaceFolderDeleted events, each with a transaction string that may be null. The
 * adapter from adapter() decodes each payload, and rootField() binds the selections in
 * FolderDeleteEventsSubscriptionSelections to the schema's Subscription type. The companion
 * constants back id(), document() and name().
 */
package com.obvolin.obvolin.Folder

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.adapter.FolderDeleteEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Folder.selections.FolderDeleteEventsSubscriptionSelections

class FolderDeleteEventsSubscription() : Subscription<FolderDeleteEventsSubscription.Data> {
  /**
   * The class is final and holds no state, so every instance equals every other, and hashCode uses
   * the class hash to stay consistent.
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
   * obj() wraps the Data adapter so that the surrounding JSON object is begun before its fields
   * are handled and ended after.
   */
  override fun adapter(): Adapter<Data> = FolderDeleteEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Subscription.type
  )
    .selections(FolderDeleteEventsSubscriptionSelections.__root)
    .build()

  // The operation has no variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val workspaceFolderDeleted: WorkspaceFolderDeleted
  ) : Subscription.Data

  data class WorkspaceFolderDeleted(
    val transaction: String?
  )

  companion object {
    const val OPERATION_ID: String = "48229c98b31d93b571d8be7e4986002f75f68e743fecc736147680c8f514bc51"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * subscription FolderDeleteEvents {
     *   workspaceFolderDeleted {
     *     transaction
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription FolderDeleteEvents { workspaceFolderDeleted { transaction } }"

    const val OPERATION_NAME: String = "FolderDeleteEvents"
  }
}
