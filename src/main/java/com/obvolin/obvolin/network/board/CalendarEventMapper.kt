/*
 * Turns (date, id) pairs into calendar events and drops every pair whose date is null.
 */
package com.obvolin.obvolin.network.board

import com.syvono.collapsiblecalendarview.data.CalendarEvent
import org.joda.time.DateTime

internal object CalendarEventMapper : Function1<List<Pair<DateTime?, String>>, List<CalendarEvent>> {
    override fun invoke(rawEvents: List<Pair<DateTime?, String>>): List<CalendarEvent> =
            rawEvents.mapNotNull { (date, id) ->
                date?.let {
                    // Joda months run 1 to 12, so March (3) becomes month index 2 here.
                    CalendarEvent(id, it.year, it.monthOfYear - 1, it.dayOfMonth)
                }
            }
}
