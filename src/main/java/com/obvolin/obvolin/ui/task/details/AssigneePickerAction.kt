/*
 * Opens the multi-assignee picker with the task's responsible people already selected, and sends
 * the chosen list to AssigneesSelectHandler.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.ui.people.multi.MultiAssigneePickerDialog

class AssigneePickerAction(
    private val activity: TaskDetailsActivity
) : () -> Unit {

    override fun invoke() {
        // The dialog gets a copy of the list; if no task is loaded yet, the selection starts
        // empty.
        MultiAssigneePickerDialog(
            MultiAssigneePickerDialog.Configuration(
                selectedAssignees = activity.viewModel.taskF.value?.responsible?.toMutableList()
                    ?: mutableListOf(),
                onAssigneesSelected = AssigneesSelectHandler(activity)
            )
        ).show(activity.supportFragmentManager, "AssigneePicker")
    }

}
