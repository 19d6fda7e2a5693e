/*
 * Defines a GraphQL subscription with no variables that delivers a notice each time a scheduled
 * event is deleted, carrying an optional transaction string and the deleted event's id. Apollo
 * sends either the document text or its id, then decodes each incoming payload through the
 * response adapter into the nested Data, ScheduledEventDeleted and ScheduledEvent classes.
 * rootField attaches the generated selection set to the schema's Subscription type so the runtime
 * can walk the response by field.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledEventDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.ScheduledEventDeletedEventsSubscriptionSelections

class ScheduledEventDeletedEventsSubscription(
) : Subscription<ScheduledEventDeletedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ScheduledEventDeletedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Subscription.type
    ).selections(ScheduledEventDeletedEventsSubscriptionSelections.__root).build()
  }

  /**
   * The operation declares no variables, so nothing is written to the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Instances hold no state, so any two of the same class are equal; hashCode uses the class to
   * stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val scheduledEventDeleted: ScheduledEventDeleted
  ) : Subscription.Data

  data class ScheduledEvent(
    val id: String
  )

  /**
   * transaction is null when the server sends none, while scheduledEvent is always present in a
   * parsed Data.
   */
  data class ScheduledEventDeleted(
    val transaction: String?,
    val scheduledEvent: ScheduledEvent
  )

  companion object {
    /**
     * Sent in place of the document when persisted queries are used, so it must change whenever
     * the document text changes.
     */
    const val OPERATION_ID: String = "41d8b9c2b48153067374b0cfe92b4bfa9ccbbdb3a217947556e8dfdfc659d7b6"

    const val OPERATION_NAME: String = "ScheduledEventDeletedEvents"

    val OPERATION_DOCUMENT: String
      get() = "subscription ScheduledEventDeletedEvents { scheduledEventDeleted { transaction scheduledEvent { id } } }"
  }
}
