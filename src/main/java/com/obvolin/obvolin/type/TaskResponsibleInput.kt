/*
 * Task responsible as GraphQL input: id is required, and rank and user fields are omitted unless
 * set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class TaskResponsibleInput(
  val commonRank: Optional<Double?> = Optional.Absent,
  val id: String,
  val statusRank: Optional<Double?> = Optional.Absent,
  val user: Optional<String?> = Optional.Absent,
)
