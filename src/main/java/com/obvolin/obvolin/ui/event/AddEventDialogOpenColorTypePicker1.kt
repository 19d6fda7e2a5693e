/*
 * Restores focus typing on the event name field by showing its keyboard, gated by the
 * isKeyboardVisible flag captured at construction; false means invoke does nothing.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.showKeyboard
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOpenColorTypePicker1(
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
