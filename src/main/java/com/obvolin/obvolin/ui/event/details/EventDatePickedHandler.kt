/*
 * Moves the event's current start and end times onto a newly chosen calendar day. It then opens
 * the time picker with the shifted range and closes the date sheet.
 */
package com.obvolin.obvolin.ui.event.details

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import org.joda.time.MutableDateTime

internal class EventDatePickedHandler(
    private val startDate: MutableDateTime,
    private val endDate: MutableDateTime,
    private val activity: EventDetailsActivity
) : (Calendar, BottomSheetDialogFragment) -> Unit {

    override fun invoke(chosenDate: Calendar, dialog: BottomSheetDialogFragment) {
        val start = startDate.toGregorianCalendar()
        val end = endDate.toGregorianCalendar()
        // Only the day, month and year are copied, so both calendars keep their original hours and
        // minutes.
        start.set(DAY_OF_MONTH, chosenDate[DAY_OF_MONTH])
        start.set(MONTH, chosenDate[MONTH])
        start.set(YEAR, chosenDate[YEAR])
        end.set(DAY_OF_MONTH, chosenDate[DAY_OF_MONTH])
        end.set(MONTH, chosenDate[MONTH])
        end.set(YEAR, chosenDate[YEAR])
        // Keep the end after the start when the time range crosses midnight
        if (start.timeInMillis > end.timeInMillis) {
            // Example: a 22:00 to 01:00 range moved to 5 March gives a start of 5 March 22:00 and
            // an end of 5 March 01:00; adding one day makes the end 6 March 01:00.
            end.add(DAY_OF_MONTH, 1)
        }
        activity.openEventTimePicker(start, end)
        dialog.dismissAllowingStateLoss()
    }
}
