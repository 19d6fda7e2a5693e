/*
 * Input adding event participants; Absent fields are omitted from the request, unlike
 * Present(null).
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class AddScheduledEventParticipantsInput(
  val eventId: String,
  val participants: Optional<List<ScheduledEventParticipantInput>> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
)
