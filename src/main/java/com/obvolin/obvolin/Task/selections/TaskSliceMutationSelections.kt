/*
 * Describes the response shape of a mutation with two non-null Boolean root fields, updateTask
 * followed by createTask. Both fields bind their transaction argument to the same transaction
 * variable. Their input arguments draw on separate variables, updateInput and createInput.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object TaskSliceMutationSelections {
  /**
   * The layout matches SingleTaskSliceMutationSelections, except that the first field is
   * updateTask and its input is bound to updateInput instead of deleteInput.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateTask",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("updateInput")
      ).build(),
      CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "createTask",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("createInput")
      ).build(),
      CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
      ).build()
    )).build()
  )
}
