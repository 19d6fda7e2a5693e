/*
 * Carries optional workspace settings as GraphQL input; every field defaults to Optional.Absent,
 * which tells an unset field apart from one explicitly set to null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class WorkspaceSettingsInput(
  val colorTypes: Optional<List<ColorTypeInput>?> = Optional.Absent,
  val defaultScheduledEventColor: Optional<String?> = Optional.Absent,
  val defaultTaskColor: Optional<String?> = Optional.Absent,
  val inheritColorTypes: Optional<Boolean?> = Optional.Absent,
  val showTaskTimerFinalizationModal: Optional<Boolean?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent
)
