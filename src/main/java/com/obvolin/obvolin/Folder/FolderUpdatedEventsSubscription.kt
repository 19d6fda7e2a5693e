/*
 * Defines the folder-updated subscription as an Apollo Kotlin operation without variables,
 * selecting only the transaction string of workspaceFolderUpdated. The companion constants supply
 * the id, the query text and the name. adapter() turns each incoming event into Data. rootField()
 * joins the root Subscription type with the generated selections so the runtime knows which fields
 * to expect.
 */
package com.obvolin.obvolin.Folder

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.adapter.FolderUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Folder.selections.FolderUpdatedEventsSubscriptionSelections

class FolderUpdatedEventsSubscription : Subscription<FolderUpdatedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * With no variables to tell instances apart, every instance equals every other, and hashCode
   * follows the same rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = FolderUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Subscription.type
      )
      .selections(FolderUpdatedEventsSubscriptionSelections.__root)
      .build()

  /**
   * Nothing is written because the subscription takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * The wrapper field is never null here, while transaction can be null when the server sends null
   * for it.
   */
  public data class Data(
    public val workspaceFolderUpdated: WorkspaceFolderUpdated,
  ) : Subscription.Data

  public data class WorkspaceFolderUpdated(
    public val transaction: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "0e30509279d6297fd7658efbadb493e977e9d06ecc0a552f6194df7f80d9b9d9"

    public val OPERATION_DOCUMENT: String =
        "subscription FolderUpdatedEvents { workspaceFolderUpdated { transaction } }"

    public const val OPERATION_NAME: String = "FolderUpdatedEvents"
  }
}
