/*
 * Describes the payload shape of the teamCreated subscription: a non-null event object holding an
 * optional transaction string and a non-null team whose fields come from a shared team fragment.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TeamFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TeamSubscriptionType
import com.obvolin.obvolin.type.TeamType

object TeamCreatedEventsSubscriptionSelections {
  /**
   * Inline fragment that applies only when the team's type is TeamType; its field list is reused
   * from TeamFSelections.__root.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TeamType",
      possibleTypes = listOf("TeamType")
    )
        .selections(TeamFSelections.__root)
        .build()
  )

  /**
   * transaction has no notNull, so events may arrive without it, while team is always required.
   */
  private val __teamCreated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "team",
      type = TeamType.type.notNull()
    )
    .selections(__team)
    .build()
  )

  /**
   * Declared last because object properties initialize top to bottom; placing it above
   * __teamCreated would capture a value not yet set.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamCreated",
      type = TeamSubscriptionType.type.notNull()
    )
    .selections(__teamCreated)
    .build()
  )
}
