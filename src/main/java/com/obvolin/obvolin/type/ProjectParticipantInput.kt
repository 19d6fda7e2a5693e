package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Project participant input
 *
 * @param email: User email
 */
data class ProjectParticipantInput(
  val email: Optional<String?> = Optional.Absent,
  val id: String,
  val user: Optional<String?> = Optional.Absent
)
