/*
 * Replaces the activity's assignee adapter items with the responsible list of each task it
 * receives.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

class AssigneeListUpdater(
    private val activity: TaskDetailsActivity,
) : (TaskF) -> Unit {

    override fun invoke(task: TaskF) {
        activity.assigneeAdapter.setItems(task.responsible)
    }

}
