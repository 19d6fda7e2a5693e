/*
 * Holds the input for updating one task as a GraphQL input object built on Apollo's Optional
 * wrapper, so a caller sets only the fields it wants changed and leaves the rest unset.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Only id has no default and must always be supplied. Every other field starts as Optional.Absent,
 * which Apollo leaves out of the sent input. Wrapping null in Optional.Present instead sends an
 * explicit null. For example, UpdateTaskInput(id = "t1", title = Optional.Present("Plan")) sends
 * just id and title.
 */
data class UpdateTaskInput(
  val assignee: Optional<String?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val commonRank: Optional<Double?> = Optional.Absent,
  val customFields: Optional<List<TaskCustomFieldInput>?> = Optional.Absent,
  val deletedTimeblocks: Optional<List<String>?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val dueDate: Optional<DateTimeInput?> = Optional.Absent,
  val endAt: Optional<Any?> = Optional.Absent,
  val estimatedTime: Optional<Double?> = Optional.Absent,
  val id: String,
  val priority: Optional<TaskPriority?> = Optional.Absent,
  val recurrenceRule: Optional<CreateTaskRecurrenceRuleInput?> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val refId: Optional<String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val repeatableRule: Optional<UpdateTaskRepeatableRuleInput?> = Optional.Absent,
  val reporters: Optional<List<String>?> = Optional.Absent,
  val responsible: Optional<UpdateTaskResponsibleInput?> = Optional.Absent,
  val reviewer: Optional<String?> = Optional.Absent,
  val startAt: Optional<Any?> = Optional.Absent,
  val status: Optional<TaskStatus?> = Optional.Absent,
  val statusRank: Optional<Double?> = Optional.Absent,
  val statusV2: Optional<String?> = Optional.Absent,
  val timeblocks: Optional<List<UpdateTimeblockInput>?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val type: Optional<RecurrenceType?> = Optional.Absent,
)
