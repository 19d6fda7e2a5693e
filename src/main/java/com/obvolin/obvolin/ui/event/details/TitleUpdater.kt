/*
 * Event transform that returns a copy of the event with only its title replaced.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class TitleUpdater(
  private val title: String,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) = it.copy(title = title)
}
