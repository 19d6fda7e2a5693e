/*
 * Input pairing a scheduled event id with a required recurrence rule input.
 */
package com.obvolin.obvolin.type

public data class TransformScheduledEventInput(
  public val id: String,
  public val recurrence: CreateScheduledEventRecurrenceRuleInput,
)
