/*
 * Pairs a new role with a workspace; user defaults to Absent, so callers may leave it unset.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class ChangeWorkspaceParticipantRoleInput(
  val role: UserParticipantSystemRole,
  val user: Optional<String?> = Optional.Absent,
  val workspace: String,
)
