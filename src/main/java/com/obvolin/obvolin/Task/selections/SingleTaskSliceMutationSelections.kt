/*
 * Describes the response shape of a mutation that selects two non-null Boolean root fields,
 * deleteTask followed by createTask. Both fields bind their transaction argument to the one shared
 * transaction variable. Their input arguments read separate variables, deleteInput and
 * createInput, so one operation carries a distinct payload for each field.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object SingleTaskSliceMutationSelections {
  /**
   * The argument is named input on both fields and only the variable names differ, so the two
   * fields can share one operation without their inputs clashing.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteTask",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("deleteInput")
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
