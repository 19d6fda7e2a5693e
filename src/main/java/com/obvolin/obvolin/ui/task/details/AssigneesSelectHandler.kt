/*
 * Forwards the list chosen in the assignee picker, unchanged, to the view model's updateAssignees.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

class AssigneesSelectHandler(
    private val activity: TaskDetailsActivity
): (List<TaskF.Responsible>) -> Unit {

    override fun invoke(selectedList: List<TaskF.Responsible>) {
        activity.viewModel.updateAssignees(selectedList)
    }

}
