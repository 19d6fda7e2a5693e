/*
 * Describes the bulkAddTeamParticipants mutation's selection: a single non-null Boolean field with
 * input and transaction arguments bound to operation variables of the same names.
 */
package com.obvolin.obvolin.Team.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object TeamAddParticipantsMutationSelections {
  /**
   * The object name differs from the selected field name; the server field requested here is
   * bulkAddTeamParticipants.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bulkAddTeamParticipants",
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
