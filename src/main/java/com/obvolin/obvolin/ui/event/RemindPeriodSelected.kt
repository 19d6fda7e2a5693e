/*
 * Callback that pushes the chosen remind period into the shared AddEventState.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.ui.event.remind.RemindPeriod

class RemindPeriodSelected(private val state: AddEventState) : (RemindPeriod) -> Unit {
	override fun invoke(it: RemindPeriod) {
		state.remindPeriod.onNext(it)
	}
}
