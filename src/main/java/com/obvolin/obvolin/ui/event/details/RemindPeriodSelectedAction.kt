/*
 * Passes a remind period chosen in the picker dialog straight to the view model's updateRemind.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.ui.event.remind.RemindPeriod

internal class RemindPeriodSelectedAction(private val activity: EventDetailsActivity) : (RemindPeriod) -> Unit {
    override fun invoke(it: RemindPeriod) {
        activity.viewModel.updateRemind(it)
    }
}
