/*
 * Input naming a team by string and the participants to add.
 */
package com.obvolin.obvolin.type

data class AddTeamParticipantsInput(
  val participants: List<TeamParticipantInput>,
  val team: String,
)
