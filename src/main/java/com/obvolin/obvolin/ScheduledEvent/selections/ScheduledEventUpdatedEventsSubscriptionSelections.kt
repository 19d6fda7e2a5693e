/*
 * Describes the selections of a subscription on scheduledEventUpdated. Each message carries a
 * nullable transaction string and a non-null scheduledEvent whose fields come from the shared
 * ScheduledEventFSelections fragment. Child lists are declared before the lists that reference
 * them.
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
object ScheduledEventUpdatedEventsSubscriptionSelections {
  /**
   * Must come before __scheduledEventUpdated, because properties in an object initialize in source
   * order and a forward reference would yield null.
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
   * transaction is optional in each update message, while scheduledEvent is required.
   */
  private val __scheduledEventUpdated: List<CompiledSelection> = listOf(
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
   * This is the sole root field of the subscription; its non-null result holds the two fields
   * above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduledEventUpdated",
      type = ScheduledEventSubscriptionType.type.notNull()
    )
    .selections(__scheduledEventUpdated)
    .build()
  )
}
