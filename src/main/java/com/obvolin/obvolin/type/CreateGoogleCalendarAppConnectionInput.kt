/*
 * Describes the arguments for creating a Google Calendar connection as a GraphQL input object.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * calendarId, externalLinkedAccountId and id are required; every Optional field defaults to
 * Absent, so it is left out of the request unless wrapped in Optional.Present.
 */
data class CreateGoogleCalendarAppConnectionInput(
  val calendarId: String,
  val exportEnabled: Optional<Boolean?> = Optional.Absent,
  val exportWorkspaces: Optional<List<String>?> = Optional.Absent,
  val externalLinkedAccountId: String,
  val id: String,
  val importEnabled: Optional<Boolean?> = Optional.Absent,
  val refId: Optional<String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val scheduledEventDefaultColor: Optional<String?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
)
