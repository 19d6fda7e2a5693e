/*
 * Holds project settings to send as GraphQL input, with each field defaulting to Optional.Absent
 * so that a caller sets only the settings it wraps in Optional.Present.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * The two color fields accept Present(null), an explicit null, which is distinct from Absent.
 */
data class ProjectSettingsInput(
  val colorTypes: Optional<kotlin.collections.List<ColorTypeInput>> = Optional.Absent,
  val defaultScheduledEventColor: Optional<kotlin.String?> = Optional.Absent,
  val defaultTaskColor: Optional<kotlin.String?> = Optional.Absent,
  val inheritColorTypes: Optional<kotlin.Boolean> = Optional.Absent,
  val inheritNotificationSettings: Optional<kotlin.Boolean> = Optional.Absent,
  val inheritShowTaskTimerFinalizationModal: Optional<kotlin.Boolean> = Optional.Absent,
  val inheritTaskFields: Optional<kotlin.Boolean> = Optional.Absent,
  val showTaskTimerFinalizationModal: Optional<kotlin.Boolean> = Optional.Absent,
)
