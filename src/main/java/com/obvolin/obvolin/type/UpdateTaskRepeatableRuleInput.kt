/*
 * Holds a partial update for a repeatable task rule. Every field defaults to Optional.Absent and
 * is left out of the request, while Optional.Present(null) sends an explicit null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Because until is typed Any?, its value goes through without type checking here.
 */
data class UpdateTaskRepeatableRuleInput(
  val assignee: Optional<String?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val dueDateShift: Optional<Double?> = Optional.Absent,
  val estimatedTime: Optional<Double?> = Optional.Absent,
  val initialTaskStatus: Optional<String?> = Optional.Absent,
  val initialTimeblockDuration: Optional<Double?> = Optional.Absent,
  val priority: Optional<TaskPriority?> = Optional.Absent,
  val reporters: Optional<List<String>?> = Optional.Absent,
  val responsible: Optional<List<String>?> = Optional.Absent,
  val startAtDateShift: Optional<Double?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val until: Optional<Any?> = Optional.Absent
)
