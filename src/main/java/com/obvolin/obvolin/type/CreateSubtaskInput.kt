/*
 * Input values for creating a subtask; only id and title are required.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request, unlike a present null.
 */
data class CreateSubtaskInput(
  val assignee: Optional<String?> = Optional.Absent,
  val dueDate: Optional<DateTimeInput?> = Optional.Absent,
  val estimatedTime: Optional<Double?> = Optional.Absent,
  val id: String,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val status: Optional<SubtaskStatus?> = Optional.Absent,
  val title: String,
)
