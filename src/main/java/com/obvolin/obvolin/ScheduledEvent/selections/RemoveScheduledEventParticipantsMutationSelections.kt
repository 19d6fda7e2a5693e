/*
 * Describes, as a compiled selection tree, the mutation field removeScheduledEventParticipant,
 * which returns a non-null Boolean.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("unused", "RemoveRedundantQualifierName")
object RemoveScheduledEventParticipantsMutationSelections {
  /**
   * The arguments input and transaction are read from operation variables of those names. The
   * Boolean result ends the tree at this single field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeScheduledEventParticipant",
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
