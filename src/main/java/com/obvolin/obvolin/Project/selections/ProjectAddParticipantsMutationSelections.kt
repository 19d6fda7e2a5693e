/*
 * Gives the runtime the shape of the add-participants mutation: it selects addProjectParticipants,
 * a non-null Boolean, with input and transaction arguments.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object ProjectAddParticipantsMutationSelections {
  /**
   * Nothing below the Boolean is selected, so the response for this mutation holds just that one
   * scalar; both argument values are bound to same-named operation variables.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "addProjectParticipants",
      type = GraphQLBoolean.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
        ).build(),
        CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
        ).build()))
      .build()
  )
}
