/*
 * Completion callback that records the event as the view model's previous update, then refreshes
 * viewer data; the boolean argument is ignored. With the delay flag set it schedules one refresh
 * after a delay of 4000. Otherwise it refreshes at once and again after a delay of 500.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

private class PreviousUpdateAndRefresh(
  private val viewModel: EventDetailsViewModel,
  private val event: ScheduledEventF,
  private val updateBoardWithDelay: Boolean,
) : (Boolean) -> Unit {

  override fun invoke(p1: Boolean) {
    viewModel.previousUpdateEventData.value = event
    if (updateBoardWithDelay) {
      viewModel.viewerRepository.updateDataWithDelay(4000)
    } else {
      viewModel.viewerRepository.updateData()
      viewModel.viewerRepository.updateDataWithDelay(500)
    }
  }
}
