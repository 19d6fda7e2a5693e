/*
 * Handles the custom option of the remind picker. It opens the activity's custom picker with the
 * period that the shared ObjectRef holds at the moment of invoking.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import kotlin.jvm.internal.Ref

internal class RemindCustomPickAction(
    private val activity: EventDetailsActivity,
    private val remindPeriod: Ref.ObjectRef<RemindPeriod>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.openRemindCustomPicker(remindPeriod.element)
    }
}
