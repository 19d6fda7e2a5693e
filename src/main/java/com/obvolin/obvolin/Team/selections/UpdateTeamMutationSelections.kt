/*
 * Describes the updateTeam mutation's selection: a single non-null Boolean field whose input and
 * transaction arguments refer to operation variables by name.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object UpdateTeamMutationSelections {
  /**
   * Both arguments are variable references, so the update data arrives through each execution's
   * variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateTeam",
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
