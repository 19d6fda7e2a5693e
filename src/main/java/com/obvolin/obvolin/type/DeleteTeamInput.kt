/*
 * Single-field input holding the id of a team.
 */
package com.obvolin.obvolin.type

data class DeleteTeamInput(
  val id: String,
)
