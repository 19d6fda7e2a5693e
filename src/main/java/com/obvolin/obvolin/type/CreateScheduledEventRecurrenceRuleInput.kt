/*
 * Holds the repeat rule for a new scheduled event; each field defaults to Optional.Absent until
 * set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateScheduledEventRecurrenceRuleInput(
  val frequency: Optional<RecurrenceFrequencyType?> = Optional.Absent,
  val rrule: Optional<String?> = Optional.Absent,
  val until: Optional<Any?> = Optional.Absent,
)
