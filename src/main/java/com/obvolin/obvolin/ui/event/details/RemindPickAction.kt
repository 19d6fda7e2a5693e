/*
 * Shows the remind period picker, seeded with the period in a shared ObjectRef. A preset choice
 * goes to RemindPeriodSelectedAction, and the custom option goes to RemindCustomPickAction, which
 * holds the same ref.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.event.remind.RemindPeriodPickerDialog
import kotlin.jvm.internal.Ref

internal class RemindPickAction(
    private val remindPeriod: Ref.ObjectRef<RemindPeriod>,
    private val activity: EventDetailsActivity
) : () -> Unit {
    override fun invoke() {
        RemindPeriodPickerDialog(
            RemindPeriodPickerDialog.Configuration(
                remindPeriod.element,
                RemindPeriodSelectedAction(activity),
                RemindCustomPickAction(activity, remindPeriod),
                "Remind",
                true
            )
        ).show(activity.supportFragmentManager, "RemindPicker")
    }
}
