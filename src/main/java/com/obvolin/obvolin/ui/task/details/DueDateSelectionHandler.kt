/*
 * Callback for the repeat due-date dialog: it shows the chosen option's title in the row at once
 * and passes the option to the view model as the due-date shift.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog

internal class DueDateSelectionHandler(
    private val binding: TaskDetailsSimpleItemBinding,
    private val activity: TaskDetailsActivity
) : (RepeatDueDateDialog.DueDate) -> Unit {
    override fun invoke(dueDate: RepeatDueDateDialog.DueDate) {
        binding.valueText.setText(dueDate.title)
        activity.viewModel.updateDueDateShift(dueDate)
    }
}
