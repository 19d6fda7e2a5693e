/*
 * Completion callback that stores the event as the view model's previous update, ignoring the
 * boolean result and triggering no refresh.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class PreviousUpdateEventSetter(
  private val viewModel: EventDetailsViewModel,
  private val event: ScheduledEventF,
) : (Boolean) -> Unit {

  override fun invoke(p1: Boolean) {
    viewModel.previousUpdateEventData.value = event
  }
}
