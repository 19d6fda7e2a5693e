/*
 * Updates the team given by the required id; name and settings stay Absent unless supplied.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UpdateTeamInput(
  val id: String,
  val name: Optional<String> = Optional.Absent,
  val settings: Optional<TeamSettingsInput> = Optional.Absent
)
