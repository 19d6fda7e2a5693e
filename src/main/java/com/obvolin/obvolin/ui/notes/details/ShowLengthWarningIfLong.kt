package com.obvolin.obvolin.ui.notes.details

import android.view.View

/**
 * Function that shows text length warning if the title has at least 155 characters
 */
internal class ShowLengthWarningIfLong(
    private val activity: NoteDetailsActivity,
) : () -> Unit {

    override fun invoke() {
        activity.setUpMenuButtons()
        // Null text counts as 0, and exactly 155 shows it. Shorter titles leave visibility
        // unchanged.
        if ((activity.binding.title.text?.length ?: 0) >= 155)
            activity.binding.lengthWarning.visibility = View.VISIBLE
    }

}
