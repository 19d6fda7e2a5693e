/*
 * Applies an event status chosen in the status dialog. The statusNew item maps to Accepted and
 * every other item maps to Attended, and then the item's title is shown.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.TaskDetailsChooserItemBinding
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.ui.event.details.status.EventStatusDialog

internal class StatusItemSelectedAction(
    private val activity: EventDetailsActivity,
    private val statusNew: EventStatusDialog.StatusItem,
    private val binding: TaskDetailsChooserItemBinding
) : (EventStatusDialog.StatusItem) -> Unit {
    override fun invoke(it: EventStatusDialog.StatusItem) {
        // If showBillingDialogIfNeeded returns true for the workspace, the choice is dropped and
        // nothing changes. A null user space or workspace yields null rather than true, so the
        // code carries on.
        if (activity.viewModel.eventUserSpace.value?.workspace?.let {
                it.showBillingDialogIfNeeded(activity)
            } == true)
            return

        val status =
            if (it == statusNew)
                UserParticipantStatus.Accepted
            else
                UserParticipantStatus.Attended
        activity.viewModel.updateStatus(status)
        binding.valueText.setText(it.title)
    }
}
