/*
 * Event transform that returns a copy of the event with only its description replaced.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class DescriptionUpdater(
  private val description: String,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) = it.copy(description = description)
}
