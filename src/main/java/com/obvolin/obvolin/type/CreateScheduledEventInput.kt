/*
 * Carries the fields a caller supplies to create a scheduled event as an Apollo GraphQL input.
 * Each Optional field defaults to Optional.Absent, which Apollo leaves out of the sent variables,
 * while fields without a default must be given.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * startAt, endAt and remindAt are typed Any, so no date format is checked here.
 */
data class CreateScheduledEventInput(
  val attachments: Optional<List<String>?> = Optional.Absent,
  val color: String,
  val commonRank: Optional<Double?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val endAt: Any,
  val id: String,
  val location: Optional<String?> = Optional.Absent,
  val locationKind: Optional<ScheduledEventLocationKind?> = Optional.Absent,
  val participants: List<ScheduledEventParticipantInput>,
  val rank: Optional<RankInput?> = Optional.Absent,
  val recurrence: Optional<CreateScheduledEventRecurrenceRuleInput?> = Optional.Absent,
  val refId: String,
  val refType: DomainReferenceType,
  val remindAt: Optional<Any?> = Optional.Absent,
  val reminders: Optional<List<Any>?> = Optional.Absent,
  val source: Optional<String?> = Optional.Absent,
  val startAt: Any,
  val title: String,
)
