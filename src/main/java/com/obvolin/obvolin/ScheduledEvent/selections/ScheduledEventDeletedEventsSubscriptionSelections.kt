/*
 * Describes the selections of a subscription on scheduledEventDeleted, which returns a nullable
 * transaction string and a non-null scheduledEvent. From the deleted event only its non-null id is
 * requested, with no fragment.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ScheduledEventSubscriptionType
import com.obvolin.obvolin.type.ScheduledEventType

@Suppress("unused", "RemoveRedundantQualifierName")
object ScheduledEventDeletedEventsSubscriptionSelections {
  /**
   * Declared before __scheduledEventDeleted because object properties initialize top to bottom,
   * and a forward reference would still be null.
   */
  private val __scheduledEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * Only transaction may be null in each message; scheduledEvent is always expected.
   */
  private val __scheduledEventDeleted: List<CompiledSelection> = listOf(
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
   * This is the only root field of the subscription, wrapping the selections above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduledEventDeleted",
      type = ScheduledEventSubscriptionType.type.notNull()
    )
    .selections(__scheduledEventDeleted)
    .build()
  )
}
