/*
 * Describes the updateScheduledEventParticipant selection as one non-null Boolean field with two
 * arguments, input and transaction. Each is bound to the operation variable of the same name and
 * so is filled from the variables sent with the request.
 */
package com.obvolin.obvolin.Participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object UpdateScheduledEventParticipantMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateScheduledEventParticipant",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      CompiledArgument.Builder("transaction", CompiledVariable("transaction")).build()
    )).build()
  )
}
