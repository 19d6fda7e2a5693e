/*
 * Input for one team participant; email and user default to Optional.Absent, so they are omitted
 * unless given.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

public data class TeamParticipantInput(
  public val email: Optional<String?> = Optional.Absent,
  public val id: String,
  public val role: UserParticipantSystemRole,
  public val user: Optional<String?> = Optional.Absent,
)
