/*
 * Describes the response shape of a mutation with one root field, transformTask. The field is a
 * non-null Boolean whose input and transaction arguments are taken from operation variables with
 * the same names.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object TransformTaskMutationSelections {
  /**
   * As in the other single-field mutation shapes, only the field name differs here; the argument
   * and variable bindings are identical.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transformTask",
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
