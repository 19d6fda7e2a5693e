/*
 * Describes a GraphQL subscription named SyncViewer for the Apollo Kotlin client. It takes no
 * variables, and each event decodes through adapter() into Data holding one Sync with two Boolean
 * flags, board and viewer. id, name and document identify the operation to the server, and
 * rootField binds the selections to the schema's Subscription type.
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.SyncViewerSubscription_ResponseAdapter
import com.obvolin.obvolin.selections.SyncViewerSubscriptionSelections

public class SyncViewerSubscription : Subscription<SyncViewerSubscription.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  /**
   * The class has no variables and no fields, so all instances are interchangeable. Equality is
   * therefore by runtime class alone, with hashCode taken from the class, and two separately
   * created SyncViewerSubscription objects compare equal.
   */
  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> = SyncViewerSubscription_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Subscription.type)
      .selections(SyncViewerSubscriptionSelections.__root)
      .build()

  public data class Data(
    public val sync: Sync,
  ) : Subscription.Data

  /**
   * Both flags arrive together in each event, matching the document's selection of board and
   * viewer under sync.
   */
  public data class Sync(
    public val board: Boolean,
    public val viewer: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ede50d8498d8ba58e0f12857168a1307fff4198cdb90baafea33729629958a06"

    public val OPERATION_DOCUMENT: String
      get() = "subscription SyncViewer { sync { board viewer } }"

    public const val OPERATION_NAME: String = "SyncViewer"
  }
}
