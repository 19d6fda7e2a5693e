/*
 * Describes, as a compiled selection tree, the mutation field createScheduledEvent, which returns
 * a non-null Boolean.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("unused", "RemoveRedundantQualifierName")
object CreateScheduledEventMutationSelections {
  /**
   * Both arguments read operation variables by name, so input and transaction must be supplied
   * under those names. The result is scalar, so nothing is selected below it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createScheduledEvent",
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
