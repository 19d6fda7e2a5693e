/*
 * When invoked, shows the keyboard on the dialog's event name field, but only if isKeyboardVisible
 * was true.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.showKeyboard

class RemindPickerKeyboard(
	private val isKeyboardVisible: Boolean,
	private val dialog: AddEventDialog,
) : () -> Unit {
	override fun invoke() {
		if (isKeyboardVisible) {
			dialog.binding.eventName.showKeyboard(true)
		}
	}
}
