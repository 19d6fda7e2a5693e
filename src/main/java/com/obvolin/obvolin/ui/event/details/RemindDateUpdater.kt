/*
 * Event transform that sets the remind date from the given period, measured against the event's
 * start converted to a Gregorian calendar. If startAtDate gives null, the same event comes back
 * unchanged, keeping its old remind date.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.ui.event.remind.RemindPeriod

internal class RemindDateUpdater(
  private val remindPeriod: RemindPeriod,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) =
    it.startAtDate()
      ?.toGregorianCalendar()
      ?.let { startDate ->
        it.copy(
          remindAt = remindPeriod.remindDate(startDate),
        )
      }
      ?: it
}
