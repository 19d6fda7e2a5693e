/*
 * Describes the response shape of a mutation with one root field, createTask. The field is a
 * non-null Boolean whose input and transaction arguments come from operation variables with the
 * same names.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object CreateTaskMutationSelections {
  /**
   * CompiledVariable stores only a variable name, so the actual input and transaction values are
   * looked up in the operation's variables when the arguments are resolved.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createTask",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build(),
      CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
      ).build()
    )).build()
  )
}
