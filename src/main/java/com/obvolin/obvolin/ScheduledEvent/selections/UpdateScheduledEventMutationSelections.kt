/*
 * Builds the compiled selection tree for one mutation field, updateScheduledEvent, which returns a
 * non-null Boolean. Its input and transaction arguments are bound to same-named operation
 * variables.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object UpdateScheduledEventMutationSelections {
  /**
   * The input and transaction names must match the variables the operation declares, because
   * values are resolved by name.
   */
  val __root: List<CompiledSelection> = listOf(
   CompiledField.Builder(
      name = "updateScheduledEvent",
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
)      ).build()
  )
}
