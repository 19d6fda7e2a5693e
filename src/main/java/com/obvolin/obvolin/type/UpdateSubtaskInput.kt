package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * UpdateSubtaskInput
 */
data class UpdateSubtaskInput(
  val assignee: Optional<String?> = Optional.Absent,
  val dueDate: Optional<DateTimeInput?> = Optional.Absent,
  val estimatedTime: Optional<Double?> = Optional.Absent,
  val id: String,
  val order: Optional<Double?> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val status: Optional<SubtaskStatus?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent
)
