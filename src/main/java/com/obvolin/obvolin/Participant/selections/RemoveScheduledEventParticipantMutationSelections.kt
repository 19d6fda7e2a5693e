/*
 * Describes the removeScheduledEventParticipant selection as one non-null Boolean field. Its input
 * argument is bound to the operation's input variable, so the argument takes its value from the
 * variables sent with the request.
 */
package com.obvolin.obvolin.Participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object RemoveScheduledEventParticipantMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeScheduledEventParticipant",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).build()
  )
}
