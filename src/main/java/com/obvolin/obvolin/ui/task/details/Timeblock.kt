/*
 * Wraps a timeblock fragment in a mutable UI model. fromDto copies its fields, keeps the start and
 * creation times only when they arrive as strings, and reduces the status to a completed flag.
 * startAtDateUtc then parses the kept start text into a date.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.TimeblockStatus

import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

data class Timeblock(
        val id: String,
        var completed: Boolean,
        var startAt: String?,
        var createdAt: String?,
        var duration: Double,
        var userF: UserF?
) {
    // Parses the ISO start time and moves it to the UTC zone
    fun startAtDateUtc(): MutableDateTime? = startAt?.let {
        ISODateTimeFormat.dateTime().parseDateTime(it)?.toMutableDateTime()?.apply {
            // Setting the zone keeps the same instant and only changes the fields read from it.
            // For example, 10:00+02:00 reads back as 08:00 UTC.
            zone = DateTimeZone.UTC
        }
    }
    companion object {
        /**
         * completed is true only for the Completed status, and every other status gives false.
         */
        fun fromDto(timeblock: TimeblockF) = Timeblock(
                id = timeblock.id,
                startAt = timeblock.startAt as? String,
                createdAt = timeblock.createdAt as? String,
                duration = timeblock.duration,
                completed = timeblock.status == TimeblockStatus.Completed,
                userF = timeblock.assignee?.userF
        )
    }
}
