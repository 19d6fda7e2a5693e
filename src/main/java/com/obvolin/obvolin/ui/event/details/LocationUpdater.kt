/*
 * Event transform that returns a copy of the event with only its location replaced.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class LocationUpdater(
  private val location: String,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) = it.copy(location = location)

}
