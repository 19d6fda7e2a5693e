/*
 * Collects (date, id) pairs for every timeblock and scheduled event in the dots query data.
 * Timeblock dates are cut to their UTC day start, while event dates are converted with toDateTime.
 * Either date is null when startAtDate gives null.
 */
package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.extensions.getUTCDayStart
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.model.UserSpace
import org.joda.time.DateTime

internal class UserScheduleCalendarEventSource(
    private val userSpace: UserSpace,
    private val myUserId: String
) : (UserScheduleDotsQuery.Data) -> List<Pair<DateTime?, String>> {
    override fun invoke(data: UserScheduleDotsQuery.Data): List<Pair<DateTime?, String>> {
        // Null task entries and null timeblock lists add nothing to the result.
        val timeblocks = data.board.tasks.flatMap { it?.timeblocks.orEmpty() }
            .let { all ->
                // In a private workspace only the current user's timeblocks are shown
                if (userSpace.isWorkspace() && userSpace.workspace.private) {
                    // Timeblocks with no assignee are dropped too, because a null id never equals
                    // the non-null myUserId.
                    all.filter { it.assignee?.id == myUserId }
                } else {
                    all
                }
            }
            .map { timeblock -> timeblock.startAtDate()?.getUTCDayStart() to timeblock.id }
        val scheduledEvents = data.board.scheduledEvents.filterNotNull()
            .map { it.startAtDate()?.toDateTime() to it.id }
        return timeblocks + scheduledEvents
    }
}
