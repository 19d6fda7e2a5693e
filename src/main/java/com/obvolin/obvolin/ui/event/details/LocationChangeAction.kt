/*
 * Handles an attempt to edit the location: a disallowed edit gets a toast and loses focus, a
 * billing dialog that is shown also drops focus, and otherwise the recurrent edit setup runs.
 */
package com.obvolin.obvolin.ui.event.details

import android.widget.Toast
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.model.UserSpace

internal class LocationChangeAction(
    private val canChangeLocation: Boolean,
    private val activity: EventDetailsActivity
) : Function0<Unit> {
    override fun invoke() {
        if (!canChangeLocation) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "Only organizer can change event's location", 0).show()
            activity.location.valueText.clearFocusWithKeyboard()
            return
        }
        val userSpace: UserSpace? = activity.viewModel.eventUserSpace.value
        when {
            // A null user space or workspace makes this false, so the else branch runs without any
            // billing check.
            userSpace?.workspace?.showBillingDialogIfNeeded(activity) == true -> {
                activity.location.valueText.clearFocusWithKeyboard()
            }
            else -> {
                activity.setUpRecurrentTaskEditTypeIfNeeded { ClearLocationFocusAction(activity).invoke() }
            }
        }
    }
}
