/*
 * Records the selection of the leaveProject mutation: one root field with a non-null Boolean
 * result and two arguments fed from variables.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object LeaveProjectMutationSelections {
  /**
   * Each argument value is a CompiledVariable holding only a variable name; the actual input and
   * transaction come from the variables sent with the mutation.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "leaveProject",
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
