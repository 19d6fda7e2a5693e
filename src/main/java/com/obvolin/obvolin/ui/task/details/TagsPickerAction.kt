/*
 * Sets up the add-tag state, then opens the tag picker with the task's tags selected and sends the
 * result to TagsSelectHandler.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.ui.task.details.tags.SelectTagsDialog

class TagsPickerAction(
    private val activity: TaskDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.setUpAddTagState()

        // The task and the user space must already be loaded, since both are read with !!.
        SelectTagsDialog(
            SelectTagsDialog.Configuration(
                workspace = activity.viewModel.taskUserSpace.value!!.workspace,
                selectedTags = activity.viewModel.task.value!!.tags,
                onTagsSelected = TagsSelectHandler(activity),
            )
        ).show(activity.supportFragmentManager, "SelectTags")
    }

}
