/*
 * Describes the changeTeamParticipantRole mutation's selection: one non-null Boolean field whose
 * input and transaction arguments are taken by name from the operation variables.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object TeamChangeParticipantRoleMutationSelections {
  /**
   * Both arguments are variable references only, so the role change's data arrives through the
   * variables of each execution.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "changeTeamParticipantRole",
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
