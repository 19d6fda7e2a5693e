/*
 * Describes the removeTeamParticipant mutation's selection: one non-null Boolean field whose input
 * and transaction arguments are references to operation variables of matching names.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object TeamRemoveParticipantsMutationSelections {
  /**
   * The object name differs from the selected field name; the server field requested here is
   * removeTeamParticipant.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeTeamParticipant",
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
