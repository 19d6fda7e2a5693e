/*
 * Describes the moveTeamParticipant mutation's selection: one non-null Boolean field whose input
 * and transaction arguments are references to operation variables with matching names.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object MoveTeamParticipantMutationSelections {
  /**
   * The argument list carries only variable references, so values come from each execution's
   * variables rather than from this list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "moveTeamParticipant",
      type = GraphQLBoolean.type.notNull()
    )
        .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input"))
          .build(),
      CompiledArgument.Builder("transaction", CompiledVariable("transaction"))
          .build()
    )).build()
  )
}
