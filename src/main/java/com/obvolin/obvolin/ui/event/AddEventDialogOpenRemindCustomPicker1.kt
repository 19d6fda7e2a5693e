/*
 * Publishes the reminder period chosen in the custom picker to the state's remindPeriod stream,
 * replacing the previous value.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOpenRemindCustomPicker1(private val state: AddEventState) : Lambda<Unit>(1), Function1<RemindPeriod, Unit> {
    override fun invoke(it: RemindPeriod) {
        state.remindPeriod.onNext(it)
    }
}
