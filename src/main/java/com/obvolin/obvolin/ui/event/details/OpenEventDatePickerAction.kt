/*
 * Deferred action that, when invoked, opens the activity's date picker with the same start and end
 * objects it was built with.
 */
package com.obvolin.obvolin.ui.event.details

import org.joda.time.MutableDateTime

private class OpenEventDatePickerAction(
    private val activity: EventDetailsActivity,
    private val startDate: MutableDateTime,
    private val endDate: MutableDateTime
) : () -> Unit {

    override fun invoke() {
        activity.openEventDatePicker(startDate, endDate)
    }
}
