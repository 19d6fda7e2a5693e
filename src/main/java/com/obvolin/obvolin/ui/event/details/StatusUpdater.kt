/*
 * Event transform that returns a copy with the participant status set to the given value, all
 * other fields kept.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal class StatusUpdater(
  private val status: UserParticipantStatus,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) =
    it.copy(eventStatus = status)
}
