/*
 * Handles an attempt to edit the title: it may reveal the length warning, then blocks a disallowed
 * edit, stops when a billing dialog is shown, or else runs the recurrent edit setup.
 */
package com.obvolin.obvolin.ui.event.details

import android.widget.Toast
import com.obvolin.obvolin.common.views.NonInterceptEditText
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.model.UserSpace

internal class TitleChangeAction(
    private val activity: EventDetailsActivity,
    private val canChangeName: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Warn once the title reaches its length limit
        if ((activity.binding.title.text?.length ?: 0) >= 155) {
            // Null text counts as length 0, and 155 or more characters sets the warning to VISIBLE
            // (0); nothing in this method hides it again.
            activity.binding.lengthWarning.setVisibility(0)
        }
        // The length check runs before this permission check, so even a rejected edit can show the
        // warning.
        if (!canChangeName) {
            Toast.makeText(activity, "Only organizer can change event's title", 0)
                .show()
            val title: NonInterceptEditText = activity.binding.title
            title.clearFocusWithKeyboard()
            return
        }
        val userSpace: UserSpace? = activity.viewModel.eventUserSpace.value
        when {
            // A null user space or workspace gives false here, which skips the billing branch.
            userSpace?.workspace?.showBillingDialogIfNeeded(activity) == true -> {
                val title: NonInterceptEditText = activity.binding.title
                title.clearFocusWithKeyboard()
            }
            else -> {
                activity.setUpRecurrentTaskEditTypeIfNeeded { ClearTitleFocusAction(activity).invoke() }
            }
        }
    }
}
