/*
 * GraphQL input for creating a team; only settings may be left out, defaulting to Absent.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateTeamInput(
  val id: String,
  val name: String,
  val participants: List<TeamParticipantInput>,
  val settings: Optional<TeamSettingsInput?> = Optional.Absent,
  val workspace: String,
)
