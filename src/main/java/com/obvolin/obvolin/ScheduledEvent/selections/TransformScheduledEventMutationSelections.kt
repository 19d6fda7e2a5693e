/*
 * Builds the compiled selection tree for one mutation field, transformScheduledEvent, which
 * returns a non-null Boolean. Its input and transaction arguments are bound to variables with the
 * same names.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object TransformScheduledEventMutationSelections {
  /**
   * The arguments point to variables by name and carry no values, so this list is shared by every
   * execution.
   */
  val __root: List<CompiledSelection> = listOf(
   CompiledField.Builder(
      name = "transformScheduledEvent",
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
