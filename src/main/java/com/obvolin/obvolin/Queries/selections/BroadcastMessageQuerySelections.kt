/*
 * Describes the broadcast message query, which requests getBroadcastMessage with no arguments and
 * takes its subfields from the BroadcastMessageF fragment selections.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.obvolin.obvolin.fragment.selections.BroadcastMessageFSelections
import com.obvolin.obvolin.type.BroadcastMessageSubscriptionType

object BroadcastMessageQuerySelections {
  /**
   * The fragment applies when the object's type is BroadcastMessageSubscriptionType, the single
   * entry in possibleTypes.
   */
  private val __getBroadcastMessage: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "BroadcastMessageSubscriptionType",
      possibleTypes = listOf("BroadcastMessageSubscriptionType")
    )
    .selections(BroadcastMessageFSelections.__root)
    .build()
  )

  /**
   * The field type has no notNull(), so getBroadcastMessage may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getBroadcastMessage",
      type = BroadcastMessageSubscriptionType.type
    )
    .selections(__getBroadcastMessage)
    .build()
  )
}
