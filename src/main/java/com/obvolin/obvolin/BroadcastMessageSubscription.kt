/*
 * Describes the BroadcastMessage subscription through its identifier, query text and name, a root
 * field built from the generated selections, and an adapter that turns each incoming payload into
 * Data. It takes no variables, so every instance describes the same operation. Each event yields a
 * Data that holds an optional BroadcastMessage, which wraps the BroadcastMessageF fragment fields
 * (id, title and message).
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.BroadcastMessageSubscription_ResponseAdapter
import com.obvolin.obvolin.fragment.BroadcastMessageF
import com.obvolin.obvolin.selections.BroadcastMessageSubscriptionSelections

public class BroadcastMessageSubscription : Subscription<BroadcastMessageSubscription.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  /**
   * The class has no fields to compare, so any two instances are equal. hashCode uses the class's
   * hash, so equal instances share the same hash.
   */
  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> = BroadcastMessageSubscription_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Subscription.type)
      .selections(BroadcastMessageSubscriptionSelections.__root)
      .build()

  /**
   * broadcastMessage is nullable, so code that reads Data must handle the case where it holds
   * null.
   */
  public data class Data(
    public val broadcastMessage: BroadcastMessage?,
  ) : Subscription.Data

  public data class BroadcastMessage(
    public val broadcastMessageF: BroadcastMessageF,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e8b9ec9a823673b9dce899b985603c9082429d9d86bf9ccb68c885626db42920"

    public val OPERATION_DOCUMENT: String
      get() = "subscription BroadcastMessage { broadcastMessage { ...BroadcastMessageF } }  fragment BroadcastMessageF on BroadcastMessageSubscriptionType { id title message }"

    public const val OPERATION_NAME: String = "BroadcastMessage"
  }
}
