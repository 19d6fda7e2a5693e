/*
 * Input object holding one required team string and no optional fields.
 */
package com.obvolin.obvolin.type

data class LeaveTeamInput(
  val team: String,
)
