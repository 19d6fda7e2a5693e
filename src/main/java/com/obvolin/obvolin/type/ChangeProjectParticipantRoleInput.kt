/*
 * Carries a required project id and role, and participantId and userId default to Absent.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class ChangeProjectParticipantRoleInput(
  val participantId: Optional<String?> = Optional.Absent,
  val projectId: String,
  val role: UserParticipantSystemRole,
  val userId: Optional<String?> = Optional.Absent,
)
