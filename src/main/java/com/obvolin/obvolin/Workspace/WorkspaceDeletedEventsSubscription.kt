/*
 * Describes a variable-free GraphQL subscription that reports deleted workspaces, pairing the
 * query text, name and id with an adapter that parses each payload into Data. Unlike the creation
 * event, the nested Workspace carries only the id, which matches the document's selection of just
 * workspace { id }. Instances hold no state and compare equal to one another.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.WorkspaceDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Workspace.selections.WorkspaceDeletedEventsSubscriptionSelections

class WorkspaceDeletedEventsSubscription : Subscription<WorkspaceDeletedEventsSubscription.Data> {

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val workspaceDeleted: WorkspaceDeleted,
  ) : Subscription.Data

  data class WorkspaceDeleted(
    val transaction: String?,
    val workspace: Workspace,
  )

  data class Workspace(
    val id: String,
  )

  override fun adapter(): Adapter<Data> = WorkspaceDeletedEventsSubscription_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
      .selections(WorkspaceDeletedEventsSubscriptionSelections.__root)
      .build()

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    
  }

  companion object {
    const val OPERATION_ID: String =
        "22cf4e1a5bf9036a3a7e0140650c7acd5a15f494004f5e77d60e2c24636e5228"
    const val OPERATION_NAME: String = "WorkspaceDeletedEvents"
    /**
     * Needs no fragment definitions because the selection spreads none; it asks only for the
     * transaction and the workspace id.
     */
    val OPERATION_DOCUMENT: String = "subscription WorkspaceDeletedEvents { workspaceDeleted { transaction workspace { id } } }"
  }
}
