/*
 * Describes, as Apollo compiled selections, the response shape of a subscription. The root
 * broadcastMessage field's content comes from a fragment, so the fields of
 * BroadcastMessageFSelections apply only when the object's type is
 * BroadcastMessageSubscriptionType.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.obvolin.obvolin.fragment.selections.BroadcastMessageFSelections
import com.obvolin.obvolin.type.BroadcastMessageSubscriptionType

object BroadcastMessageSubscriptionSelections {
  private val __broadcastMessage: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
          typeCondition = "BroadcastMessageSubscriptionType",
          possibleTypes = listOf("BroadcastMessageSubscriptionType")
        )
        .selections(BroadcastMessageFSelections.__root)
        .build()
      )

  /**
   * The field's type has no notNull, so the broadcastMessage value itself may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "broadcastMessage",
        type = BroadcastMessageSubscriptionType.type
      )
      .selections(__broadcastMessage)
      .build()
      )
}
