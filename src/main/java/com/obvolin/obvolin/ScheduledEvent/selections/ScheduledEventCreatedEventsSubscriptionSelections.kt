/*
 * Describes the selections of a subscription on scheduledEventCreated. Each message carries a
 * nullable transaction string and a non-null scheduledEvent whose fields come from the shared
 * ScheduledEventFSelections fragment. The tree is built bottom-up, from the event fragment through
 * the wrapper to the root.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ScheduledEventFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ScheduledEventSubscriptionType
import com.obvolin.obvolin.type.ScheduledEventType

@Suppress("unused", "RemoveRedundantQualifierName")
object ScheduledEventCreatedEventsSubscriptionSelections {
  /**
   * This list must be declared above __scheduledEventCreated. Object properties initialize in
   * textual order, so a later declaration would still be null when it is referenced.
   */
  private val __scheduledEvent: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ScheduledEventType",
      possibleTypes = listOf(
        "ScheduledEventType"
      )
    )
    .selections(ScheduledEventFSelections.__root)
    .build()
  )

  /**
   * transaction is nullable here, while scheduledEvent must be present in every message.
   */
  private val __scheduledEventCreated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "scheduledEvent",
      type = ScheduledEventType.type.notNull()
    )
    .selections(__scheduledEvent)
    .build()
  )

  /**
   * This is the single root field of the subscription, and its non-null payload contains the two
   * fields above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduledEventCreated",
      type = ScheduledEventSubscriptionType.type.notNull()
    )
    .selections(__scheduledEventCreated)
    .build()
  )
}
