/*
 * Holds the changes for one participant of a scheduled event: eventId is required, and each unset
 * Optional.Absent field is left out of the input.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UpdateScheduledEventParticipantInput(
  val eventId: String,
  val participantId: Optional<String?> = Optional.Absent,
  val rank: Optional<RankInput?> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val status: Optional<UserParticipantStatus?> = Optional.Absent,
  val userId: Optional<String?> = Optional.Absent,
)
