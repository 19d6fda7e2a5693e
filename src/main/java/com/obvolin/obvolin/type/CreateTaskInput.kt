/*
 * Holds the values sent to create a task as a GraphQL input: five fields must always be given, and
 * every other field defaults to Absent, so a caller sets only what it wants to send.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the request, while Present(null) sends an explicit null. Reporters,
 * tags and timeblocks have non-null inner types, so they can be omitted but never nulled. startAt
 * and endAt accept Any?, so their value type is not checked here.
 */
data class CreateTaskInput(
  val assignee: Optional<String?> = Optional.Absent,
  val attachments: Optional<List<String>?> = Optional.Absent,
  val color: String,
  val commonRank: Optional<Double?> = Optional.Absent,
  val customFields: Optional<List<TaskCustomFieldInput>?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val dueDate: Optional<DateTimeInput?> = Optional.Absent,
  val endAt: Optional<Any?> = Optional.Absent,
  val id: String,
  val priority: Optional<TaskPriority?> = Optional.Absent,
  val recurrenceRule: Optional<CreateTaskRecurrenceRuleInput?> = Optional.Absent,
  val refId: String,
  val refType: DomainReferenceType,
  val repeatableRule: Optional<CreateTaskRepeatableRuleInput?> = Optional.Absent,
  val reporters: Optional<List<String>> = Optional.Absent,
  val responsible: Optional<List<AddTaskResponsibleInput>?> = Optional.Absent,
  val reviewer: Optional<String?> = Optional.Absent,
  val source: Optional<String?> = Optional.Absent,
  val startAt: Optional<Any?> = Optional.Absent,
  val statusRank: Optional<Double?> = Optional.Absent,
  val statusV2: Optional<String?> = Optional.Absent,
  val subtasks: Optional<List<CreateSubtaskInput>?> = Optional.Absent,
  val tags: Optional<List<String>> = Optional.Absent,
  val timeblocks: Optional<List<UpdateTimeblockInput>> = Optional.Absent,
  val title: String,
)
