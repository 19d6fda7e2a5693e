/*
 * Describes the response shape of a mutation with one root field, deleteTask. The field is a
 * non-null Boolean that takes its input and transaction arguments from operation variables with
 * the same names.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object DeleteTaskMutationSelections {
  /**
   * The notNull wrapper marks deleteTask as present in every valid response, so a null in that
   * position does not match this shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteTask",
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
