/*
 * Carries the arguments for updating a scheduled event as a GraphQL input object. Only id is
 * required, and every other field defaults to Optional.Absent. Participant, rank and recurrence
 * changes go in nested input types.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the sent input, while Optional.Present(null) sends an explicit
 * null, so callers wrap only the values they mean to change.
 */
data class UpdateScheduledEventInput(
  val appConnection: Optional<String?> = Optional.Absent,
  val appConnectionExternalId: Optional<String?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val commonRank: Optional<Double?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val endAt: Optional<Any?> = Optional.Absent,
  val id: String,
  val location: Optional<String?> = Optional.Absent,
  val organizer: Optional<String?> = Optional.Absent,
  val participant: Optional<UpdateScheduledEventParticipantInput?> = Optional.Absent,
  val rank: Optional<RankInput?> = Optional.Absent,
  val recurrenceRule: Optional<CreateScheduledEventRecurrenceRuleInput?> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val refId: Optional<String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val remindAt: Optional<Any?> = Optional.Absent,
  val startAt: Optional<Any?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
)
