/*
 * Bundles a new participant role with the team and user ids it applies to.
 */
package com.obvolin.obvolin.type

data class ChangeTeamParticipantRoleInput(
  val role: UserParticipantSystemRole,
  val teamId: String,
  val userId: String,
)
