/*
 * Input for a task's responsible; only id is required, Absent fields are omitted, and
 * Present(null) sends null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class AddTaskResponsibleInput(
  val commonRank: Optional<Double?> = Optional.Absent,
  val id: String,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val statusRank: Optional<Double?> = Optional.Absent,
  val user: Optional<String?> = Optional.Absent,
)
