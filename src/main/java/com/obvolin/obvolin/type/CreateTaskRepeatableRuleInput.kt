/*
 * Carries the GraphQL input for a repeatable task rule, combining task content such as title and
 * responsible with date shifts and an until value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent and is omitted unless set.
 */
data class CreateTaskRepeatableRuleInput(
  val assignee: Optional<String?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val dueDateShift: Optional<Double?> = Optional.Absent,
  val initialTaskStatus: Optional<String?> = Optional.Absent,
  val initialTimeblockDuration: Optional<Double?> = Optional.Absent,
  val responsible: Optional<List<String>?> = Optional.Absent,
  val startAtDateShift: Optional<Double?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val until: Optional<Any?> = Optional.Absent,
)
