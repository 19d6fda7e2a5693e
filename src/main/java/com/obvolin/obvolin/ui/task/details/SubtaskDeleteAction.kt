/*
 * Click action bound to one subtask that asks the view model to delete it by id.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.SubtaskF

internal class SubtaskDeleteAction(
    private val activity: TaskDetailsActivity,
    private val subtask: SubtaskF
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteSubtask(subtask.id)
    }
}
