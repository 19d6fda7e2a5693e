/*
 * Hides the activity's length warning by setting it to GONE, so it also gives up its layout space.
 */
package com.obvolin.obvolin.ui.event.details

import android.view.View

internal class LengthWarningHideAction(private val activity: EventDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.run {
            lengthWarning.visibility = View.GONE
        }
    }
}
