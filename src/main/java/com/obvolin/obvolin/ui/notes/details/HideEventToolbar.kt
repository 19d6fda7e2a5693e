package com.obvolin.obvolin.ui.notes.details

import android.view.View

/**
 * Function that hides editor toolbar and bottom shadow
 */
internal class HideEventToolbar(
    private val activity: NoteDetailsActivity,
) : () -> Unit {

    override fun invoke() {
        activity.binding.eventToolbar.visibility = View.GONE
        // The shadow is hidden with the toolbar so neither is shown alone.
        activity.binding.bottomShadow.visibility = View.GONE
        activity.setUpMenuButtons()
    }

}
