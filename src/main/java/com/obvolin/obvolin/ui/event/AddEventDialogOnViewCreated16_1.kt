/*
 * Takes a picked start and end time and pushes them into the dialog state's startDate and endDate
 * streams, start first and then end.
 */
package com.obvolin.obvolin.ui.event

import java.util.Calendar
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOnViewCreated16_1(private val addEventDialog: AddEventDialog) : Lambda<Unit>(2), Function2<Calendar, Calendar, Unit> {
    override fun invoke(
        startTime: Calendar,
        endTime: Calendar
    ) {
        with(addEventDialog.state) {
            startDate.onNext(startTime)
            endDate.onNext(endTime)
        }
    }

}
