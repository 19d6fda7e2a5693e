/*
 * Zero-argument callback that reads the title field from the activity's binding when invoked and
 * calls clearFocusWithKeyboard on it.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.common.views.NonInterceptEditText
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard

internal class ClearTitleFocusAction(val activity: EventDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val title: NonInterceptEditText = activity.binding.title
        title.clearFocusWithKeyboard()
    }
}
