/*
 * Opens the repeat due date picker when all following tasks should change, and the plain picker
 * otherwise.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding

class DueDateClickAction(
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsSimpleItemBinding,
) : () -> Unit {

    override fun invoke() {
        if (activity.viewModel.isAllFollowingTasksShouldBeChanged.value == true) {
            activity.openRepeatDueDatePicker(binding)
        } else {
            // A null flag is treated the same as false.
            activity.openDueDatePickerDialog(binding)
        }
    }

}
