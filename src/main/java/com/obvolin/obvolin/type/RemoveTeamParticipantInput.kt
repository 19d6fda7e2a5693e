/*
 * Input for removing a team participant; timeblockAssignee is sent only when it is present.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class RemoveTeamParticipantInput(
  val teamId: String,
  val timeblockAssignee: Optional<String> = Optional.Absent,
  val userId: String,
)
