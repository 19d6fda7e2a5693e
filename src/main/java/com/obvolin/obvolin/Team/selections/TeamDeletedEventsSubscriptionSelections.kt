/*
 * Describes the teamDeleted subscription payload: a non-null event holding an optional transaction
 * string and a non-null team from which only the non-null id is selected.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TeamSubscriptionType
import com.obvolin.obvolin.type.TeamType

object TeamDeletedEventsSubscriptionSelections {
  /**
   * Only the id is requested here, unlike the created and updated events, which select the full
   * team fragment.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  private val __teamDeleted: List<CompiledSelection> = listOf(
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
   * Must stay below __teamDeleted, since object properties initialize in declaration order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamDeleted",
      type = TeamSubscriptionType.type.notNull()
    )
    .selections(__teamDeleted)
    .build()
  )
}
