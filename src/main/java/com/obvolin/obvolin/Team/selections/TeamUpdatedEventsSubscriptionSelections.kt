/*
 * Describes the payload shape of the teamUpdated subscription: a non-null event object with an
 * optional transaction string and a non-null team whose fields are taken from a shared team
 * fragment.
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

object TeamUpdatedEventsSubscriptionSelections {
  /**
   * Inline fragment that applies only when the team's type is TeamType; its fields come from
   * TeamFSelections.__root, the same list the created event uses.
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
   * transaction may be absent on an event, but team is marked non-null and must always be present.
   */
  private val __teamUpdated: List<CompiledSelection> = listOf(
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
   * Declared after __teamUpdated because object properties initialize in order; reordering would
   * capture an unset list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamUpdated",
      type = TeamSubscriptionType.type.notNull()
    )
    .selections(__teamUpdated)
    .build()
  )
}
