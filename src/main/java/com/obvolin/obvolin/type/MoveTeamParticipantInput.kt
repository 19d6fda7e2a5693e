/*
 * Requires both team ids, and the nullable optionals tell an omitted field (Absent) apart from an
 * explicit null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class MoveTeamParticipantInput(
  val destinationTeamId: String,
  val sourceTeamId: String,
  val timeblockAssignee: Optional<String?> = Optional.Absent,
  val userId: Optional<String?> = Optional.Absent,
)
