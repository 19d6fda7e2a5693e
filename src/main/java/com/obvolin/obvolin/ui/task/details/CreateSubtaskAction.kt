/*
 * Asks the activity's view model to create a subtask when invoked.
 */
package com.obvolin.obvolin.ui.task.details

class CreateSubtaskAction(
    private val activity: TaskDetailsActivity
): () -> Unit {

    override fun invoke() {
        activity.viewModel.createSubtask()
    }

}
