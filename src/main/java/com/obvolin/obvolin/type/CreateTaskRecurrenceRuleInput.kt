/*
 * Holds a GraphQL input for a task recurrence rule; every field defaults to Optional.Absent, which
 * leaves it out of the request, unlike Present(null).
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateTaskRecurrenceRuleInput(
  val dueDateShift: Optional<Double?> = Optional.Absent,
  val estimatedTime: Optional<Double?> = Optional.Absent,
  val frequency: Optional<RecurrenceFrequencyType?> = Optional.Absent,
  val initialTaskStatus: Optional<String?> = Optional.Absent,
  val rrule: Optional<String?> = Optional.Absent,
  val until: Optional<Any?> = Optional.Absent,
)
