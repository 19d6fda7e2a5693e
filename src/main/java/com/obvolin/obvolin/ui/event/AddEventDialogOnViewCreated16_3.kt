/*
 * Zero-argument callback that shows the keyboard on the event name field again, but only when
 * isKeyboardVisible was captured as true; otherwise it does nothing.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.showKeyboard
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOnViewCreated16_3(
    private val isKeyboardVisible: Boolean,
    private val addEventDialog: AddEventDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showEventNameKeyboard()
    }

    private fun showEventNameKeyboard() {
        if (isKeyboardVisible) {
            addEventDialog.binding.eventName.showKeyboard(true)
        }
    }
}
