/*
 * Describes team settings as input where every field is optional, covering colour types, default
 * colours, inherit flags and the timer finalization modal.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields left at Optional.Absent are omitted from the serialized input, whereas
 * Optional.Present(null) writes an explicit null.
 */
public data class TeamSettingsInput(
  public val colorTypes: Optional<List<ColorTypeInput>?> = Optional.Absent,
  public val defaultScheduledEventColor: Optional<String?> = Optional.Absent,
  public val defaultTaskColor: Optional<String?> = Optional.Absent,
  public val inheritColorTypes: Optional<Boolean?> = Optional.Absent,
  public val inheritNotificationSettings: Optional<Boolean?> = Optional.Absent,
  public val inheritShowTaskTimerFinalizationModal: Optional<Boolean?> = Optional.Absent,
  public val inheritTaskFields: Optional<Boolean?> = Optional.Absent,
  public val showTaskTimerFinalizationModal: Optional<Boolean?> = Optional.Absent,
)
