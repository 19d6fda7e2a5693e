/*
 * Clears focus and the keyboard from the title; TitleEditAction uses this as its cancel action.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.clearFocusWithKeyboard

class TitleClearFocusAction(
    private val activity: TaskDetailsActivity
): () -> Unit {

    override fun invoke() {
        activity.binding.title.clearFocusWithKeyboard()
    }

}
