/*
 * Controls title editing: it stops if the user lacks rights or a billing dialog is shown, warns at
 * 155 or more characters, then sets up the recurrent edit type.
 */
package com.obvolin.obvolin.ui.task.details

import android.view.View
import android.widget.Toast
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded

class TitleEditAction(
    private val canChangeTitle: Boolean,
    private val activity: TaskDetailsActivity
) : () -> Unit {

    override fun invoke() {
        if (!canChangeTitle) {
            Toast.makeText(activity, "Only owner can change task's title", Toast.LENGTH_SHORT).show()
            activity.binding.title.clearFocusWithKeyboard()
            return
        }

        val workspace = activity.viewModel.taskUserSpace.value?.workspace
        // A null workspace skips the billing check.
        if (workspace != null && workspace.showBillingDialogIfNeeded(activity)) {
            activity.binding.title.clearFocusWithKeyboard()
            return
        }

        // Null text counts as 0; for example, 155 characters shows the warning and 154 does not.
        if (activity.binding.title.text?.length ?: 0 >= 155) {
            activity.binding.lengthWarning.visibility = View.VISIBLE
        }

        // On cancel, focus leaves the title.
        activity.setUpRecurrentTaskEditTypeIfNeeded(actionOnCancel = TitleClearFocusAction(activity))
    }

}
