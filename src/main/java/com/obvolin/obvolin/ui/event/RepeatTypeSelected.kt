/*
 * Stores the chosen repeat type in the shared state, then opens the dialog's start day picker,
 * passing on the keyboard flag.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog

class RepeatTypeSelected(
	private val state: AddEventState,
	private val dialog: AddEventDialog,
	private val isKeyboardVisible: Boolean,
) : (RepeatTypeDialog.Repeat) -> Unit {

	override fun invoke(it: RepeatTypeDialog.Repeat) {
		state.repeatType.onNext(it)
		dialog.openEventStartDayPicker(isKeyboardVisible)
	}
}
