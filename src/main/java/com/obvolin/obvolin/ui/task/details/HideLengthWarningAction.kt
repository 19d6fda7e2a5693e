/*
 * Hides the title length warning that TitleEditAction shows at 155 characters.
 */
package com.obvolin.obvolin.ui.task.details

import android.view.View

class HideLengthWarningAction(
    private val activity: TaskDetailsActivity
): () -> Unit {

    override fun invoke() {
        activity.binding.lengthWarning.visibility = View.GONE
    }

}
