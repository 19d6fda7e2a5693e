/*
 * Holds a partial settings update: each field defaults to Optional.Absent and is left out of the
 * request, Optional.Present(value) sends that value, and Optional.Present(null) sends an explicit
 * null, so a caller sets only the fields it changes.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UserSettingsInput(
  val darkMode: Optional<Boolean?> = Optional.Absent,
  val dateFormat: Optional<String?> = Optional.Absent,
  val firstDayOfWeek: Optional<Double?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val showEventAttendeeWithinOrganizations: Optional<Boolean?> = Optional.Absent,
  val showTimeblockAssignedWithinOrganizations: Optional<Boolean?> = Optional.Absent,
  val showTimeblockCompletionConfirmation: Optional<Boolean?> = Optional.Absent,
  val timeFormat: Optional<String?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent,
  val uiTheme: Optional<UserUiTheme?> = Optional.Absent
)
