/*
 * Pairs a task id with a recurrence rule; both are required.
 */
package com.obvolin.obvolin.type

data class TransformTaskInput(
  val id: kotlin.String,
  val recurrence: CreateTaskRecurrenceRuleInput
)
