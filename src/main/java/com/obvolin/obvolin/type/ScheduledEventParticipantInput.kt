/*
 * Input for a scheduled event participant. Only id is required; every other field defaults to
 * Optional.Absent and is left out until set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class ScheduledEventParticipantInput(
  val email: Optional<String?> = Optional.Absent,
  val id: String,
  val rank: Optional<RankInput?> = Optional.Absent,
  val role: Optional<UserParticipantSystemRole?> = Optional.Absent,
  val status: Optional<UserParticipantStatus?> = Optional.Absent,
  val user: Optional<String?> = Optional.Absent,
)
