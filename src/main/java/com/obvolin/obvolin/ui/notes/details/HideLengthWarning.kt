/*
 * Hides the title length warning, then refreshes the menu buttons through the activity.
 */
package com.obvolin.obvolin.ui.notes.details

import android.view.View

/**
 * Function that hides text length warning
 */
internal class HideLengthWarning(
    private val activity: NoteDetailsActivity,
) : () -> Unit {

    override fun invoke() {
        activity.binding.lengthWarning.visibility = View.GONE
        activity.setUpMenuButtons()
    }

}
