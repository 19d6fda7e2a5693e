/*
 * Event transform that returns a copy of the event with only its color replaced.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class ColorUpdater(
  private val color: String,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) = it.copy(color = color)
}
