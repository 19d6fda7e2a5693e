/*
 * Describes, as a compiled selection tree, the mutation field addScheduledEventParticipants, which
 * returns a non-null Boolean.
 */
package com.obvolin.obvolin.ScheduledEvent.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("unused", "RemoveRedundantQualifierName")
object AddScheduledEventParticipantsMutationSelections {
  /**
   * The arguments input and transaction are bound to operation variables of the same names. The
   * result is a scalar, so the field has no sub-selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addScheduledEventParticipants",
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
