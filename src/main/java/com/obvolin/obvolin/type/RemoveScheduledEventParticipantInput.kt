/*
 * Input for removing an event participant; recurrenceScope is left out of the request unless it is
 * set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class RemoveScheduledEventParticipantInput(
  val eventId: String,
  val participantId: String,
  val recurrenceScope: Optional<RecurrenceScope> = Optional.Absent,
)
