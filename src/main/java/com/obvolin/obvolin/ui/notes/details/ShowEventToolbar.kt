package com.obvolin.obvolin.ui.notes.details

import android.view.View

/**
 * Function that shows event toolbar and bottom shadow
 */
internal class ShowEventToolbar(
    private val activity: NoteDetailsActivity,
) : () -> Unit {

    override fun invoke() {
        activity.binding.eventToolbar.visibility = View.VISIBLE
        // Like HideEventToolbar, the toolbar and shadow always change visibility together.
        activity.binding.bottomShadow.visibility = View.VISIBLE
        activity.setUpMenuButtons()
    }
}
