/*
 * Input naming a project by string and the participants to add.
 */
package com.obvolin.obvolin.type

data class AddProjectParticipantsInput(
  val participants: List<ProjectParticipantInput>,
  val project: String,
)
