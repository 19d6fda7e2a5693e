/*
 * Holds the input for creating a Google Calendar integration: calendar, linked account and import
 * and export flags.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent defaults let callers skip exportWorkspaces and the nullable ref and color fields; only
 * the other four fields must be supplied.
 */
data class CreateAppIntegrationGoogleCalendarParametersInput(
  val calendarId: String,
  val exportEnabled: Boolean,
  val exportWorkspaces: Optional<List<String>> = Optional.Absent,
  val externalLinkedAccountId: String,
  val importEnabled: Boolean,
  val refId: Optional<String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val scheduledEventDefaultColor: Optional<String?> = Optional.Absent,
)
