/*
 * Describes a mutation that requests two root fields in one operation: updateScheduledEvent, then
 * createScheduledEvent. Each returns a non-null Boolean, and both share a single transaction
 * variable.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("unused", "RemoveRedundantQualifierName")
object ScheduledEventSliceMutationSelections {
  /**
   * GraphQL executes mutation root fields serially in listed order, so the update completes before
   * the create begins. The input of the update comes from updateInput and the input of the create
   * comes from createInput, so both variables must be supplied.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateScheduledEvent",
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
    )).build()
  )
}
