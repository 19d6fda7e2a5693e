/*
 * Describes the compiled selections of a subscription whose non-null sync object carries two
 * non-null boolean flags, board and viewer. __root attaches the nested list under sync, and no
 * field takes arguments.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.SyncSubscriptionType

object SyncViewerSubscriptionSelections {
  /**
   * Both flags are always selected together, so each sync event carries board and viewer.
   */
  private val __sync: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "board",
        type = GraphQLBoolean.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "viewer",
        type = GraphQLBoolean.type.notNull()
      )
      .build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "sync",
        type = SyncSubscriptionType.type.notNull()
      )
      .selections(__sync)
      .build()
      )
}
