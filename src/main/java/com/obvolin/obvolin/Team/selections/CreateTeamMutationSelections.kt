/*
 * Describes the createTeam mutation's selection: one non-null Boolean field whose input and
 * transaction arguments point to operation variables of the same names.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object CreateTeamMutationSelections {
  /**
   * Arguments hold only variable references, so the variable values passed on each execution
   * decide what is sent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createTeam",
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
