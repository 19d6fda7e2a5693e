/*
 * Describes a mutation that requests two root fields in one operation: createScheduledEvent, then
 * addScheduledEventParticipants. Each returns a non-null Boolean.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("unused", "RemoveRedundantQualifierName")
object CreateScheduledEventWithParticipantsMutationSelections {
  /**
   * GraphQL runs top-level mutation fields one after another in the order listed, so the event is
   * created before participants are added. Both fields share the transaction variable, and the
   * participants take their input from participantsInput rather than from input.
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
    )).build(),
    CompiledField.Builder(
      name = "addScheduledEventParticipants",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("participantsInput")
      ).build(),
      CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
      ).build()
    )).build()
  )
}
