/*
 * Zero-argument callback that reads the activity's location value text field at call time and
 * calls clearFocusWithKeyboard on it.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.common.views.NonInterceptEditText
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard

internal class ClearLocationFocusAction(val activity: EventDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val valueText: NonInterceptEditText = activity.location.valueText
        valueText.clearFocusWithKeyboard()
    }
}
