/*
 * Lists the single updateSubtask field selected by the mutation, a non-null Boolean whose input
 * and transaction arguments come from the variables named input and transaction.
 */
package com.obvolin.obvolin.Subtask.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object UpdateSubtaskMutationSelections {
  /**
   * Holds one entry and no nested selections, since the field returns a scalar.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSubtask",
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
    ))
    .build()
  )
}
