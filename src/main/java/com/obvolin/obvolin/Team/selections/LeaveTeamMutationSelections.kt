/*
 * Describes the leaveTeam mutation's selection: one non-null Boolean field taking input and
 * transaction arguments, each bound to the operation variable of the same name.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object LeaveTeamMutationSelections {
  /**
   * Each argument is resolved by variable name, so both variables must be present when the
   * operation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leaveTeam",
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
