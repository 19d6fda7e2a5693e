/*
 * On invocation, brings the keyboard up on the dialog's event name field, doing nothing when
 * isKeyboardVisible is false.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.showKeyboard

class WorkspacePickerKeyboard(
	private val isKeyboardVisible: Boolean,
	private val dialog: AddEventDialog,
) : () -> Unit {
	override fun invoke() {
		if (isKeyboardVisible) {
			dialog.binding.eventName.showKeyboard(true)
		}
	}
}
