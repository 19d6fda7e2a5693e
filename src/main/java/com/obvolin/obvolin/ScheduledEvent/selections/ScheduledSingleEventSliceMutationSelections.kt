/*
 * Builds the compiled selection tree for one mutation that deletes and creates a scheduled event
 * in a single request. It holds two non-null Boolean root fields, deleteScheduledEvent and then
 * createScheduledEvent. Each field takes its input from its own variable, and both share one
 * transaction variable.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object ScheduledSingleEventSliceMutationSelections {
  /**
   * Each CompiledVariable is looked up by name among the operation's variables, so renaming
   * deleteInput, createInput or transaction here must also be done in the operation.
   */
  val __root: List<CompiledSelection> = listOf(
   CompiledField.Builder(
      name = "deleteScheduledEvent",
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
)      ).build(),
   CompiledField.Builder(
      name = "createScheduledEvent",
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
)      ).build()
  )
}
