/*
 * Refocuses the keyboard on the event name field when invoked, provided the constructor flag
 * isKeyboardVisible is true.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.showKeyboard

class RepeatPickerKeyboard(
	private val isKeyboardVisible: Boolean,
	private val dialog: AddEventDialog,
) : () -> Unit {
	override fun invoke() {
		if (isKeyboardVisible) {
			dialog.binding.eventName.showKeyboard(true)
		}
	}
}
