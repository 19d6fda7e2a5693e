/*
 * Callback that takes the chosen user and asks the activity's view model to make that user the
 * assignee of the bound timeblock.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.UserF

internal class AssigneeSelectionHandler(
    private val activity: TaskDetailsActivity,
    private val timeBlock: Timeblock
) : (UserF) -> Unit {
    override fun invoke(data: UserF) {
        activity.viewModel.updateAssigneeInTimeblock(
            assigneeId = data.id,
            timeblockId = timeBlock.id
        )
    }
}
