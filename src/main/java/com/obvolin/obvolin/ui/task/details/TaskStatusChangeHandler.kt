/*
 * Callback for a chosen task status that updates the chooser row's label only after the view model
 * accepts the change.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsChooserItemBinding
import com.obvolin.obvolin.fragment.TaskStatusF

internal class TaskStatusChangeHandler(
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsChooserItemBinding
) : (TaskStatusF) -> Unit {
    override fun invoke(status: TaskStatusF) {
        // When updateStatus returns false, the row keeps its old text.
        if (!activity.viewModel.updateStatus(status)) return
        binding.valueText.setText(status.name)
    }
}
