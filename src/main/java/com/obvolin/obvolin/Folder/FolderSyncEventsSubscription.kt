/*
 * Describes a GraphQL subscription with no variables that asks for the transaction string of
 * workspaceFoldersSchemaSync, in the form the Apollo Kotlin runtime expects. The runtime reads the
 * id, the document text and the name from the companion constants. It decodes each event through
 * the generated response adapter into Data and takes its compiled selection tree from rootField.
 */
package com.obvolin.obvolin.Folder

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Folder.adapter.FolderSyncEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Folder.selections.FolderSyncEventsSubscriptionSelections

class FolderSyncEventsSubscription : Subscription<FolderSyncEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The operation has no variables, so any two instances describe the same request, and equality
   * and the hash depend only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = FolderSyncEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Subscription.type
      )
      .selections(FolderSyncEventsSubscriptionSelections.__root)
      .build()

  /**
   * This is left empty because the document declares no variables, so nothing is written for them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * workspaceFoldersSchemaSync is non-null, but the transaction inside it may be null.
   */
  public data class Data(
    public val workspaceFoldersSchemaSync: WorkspaceFoldersSchemaSync,
  ) : Subscription.Data

  public data class WorkspaceFoldersSchemaSync(
    public val transaction: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "a30b881d0d7481951e2043f776fcb25acf2dc035709b6b652937e4d2c4536050"

    public val OPERATION_DOCUMENT: String =
        "subscription FolderSyncEvents { workspaceFoldersSchemaSync { transaction } }"

    public const val OPERATION_NAME: String = "FolderSyncEvents"
  }
}
