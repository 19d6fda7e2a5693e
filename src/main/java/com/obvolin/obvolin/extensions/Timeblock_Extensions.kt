/*
 * Turns the ISO-8601 start and creation strings of timeblock fragments into Joda date-times and
 * checks a start against a date range. It also wraps timeblocks and subtasks into the nested types
 * a task fragment holds. The last four functions read rank, id, title and user space from any
 * Fragment.Data by testing its concrete type. Range checks rely on startAtDate, so a timeblock
 * without a start never falls inside a range.
 */
package com.obvolin.obvolin.extensions

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.telsanix.TimeblockWithTask
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Both bounds are inclusive and compared as epoch millis, so the zones of the arguments do not
 * matter.
 */
fun TimeblockF.between(fromDate: MutableDateTime, toDate: MutableDateTime): Boolean{
    val startTime = startAtDate() ?: return false
    return (startTime.millis >= fromDate.millis && startTime.millis <= toDate.millis)
}

fun TimeblockF.between(fromDate: DateTime, toDate: DateTime): Boolean{
    val startTime = startAtDate() ?: return false
    return (startTime.millis >= fromDate.millis && startTime.millis <= toDate.millis)
}

fun TimeblockF.startAtDate(): MutableDateTime?{
    if (startAt == null) return null
    // startAt is not typed as String, so it is cast before being handed to the ISO date-time
    // parser.
    return ISODateTimeFormat.dateTime().parseDateTime(startAt as? String)?.toMutableDateTime()
}

fun TimeblockF.createdAtDate(): MutableDateTime?{
    if (createdAt == null) return null
    return ISODateTimeFormat.dateTime().parseDateTime(createdAt as? String)?.toMutableDateTime()
}

fun UserScheduleDotsQuery.Timeblock.startAtDate(): MutableDateTime?{
    if (startAt == null) return null
    return ISODateTimeFormat.dateTime().parseDateTime(startAt as? String)?.toMutableDateTime()
}

fun TimeblockF.startAtDateUtc(): MutableDateTime?{
    if (startAt == null) return null
    // Setting the zone keeps the same instant and only changes the fields it reports, e.g. a start
    // of 10:00+02:00 reads as 08:00 in UTC.
    return ISODateTimeFormat.dateTime().parseDateTime(startAt as? String)?.toMutableDateTime()?.apply {
        zone = DateTimeZone.UTC
    }
}

/**
 * The copy keeps every other field as it is.
 */
fun TimeblockF.copy(newRank: Double, startAt: Any?): TimeblockF = copy(rank = newRank, startAt = startAt)

fun TimeblockF.toTaskTimeblock() = TaskF.Timeblock(this)

fun List<TimeblockF>.toTaskTimeblocks(): List<TaskF.Timeblock> = map { it.toTaskTimeblock() }

fun List<SubtaskF>.toTaskSubtasks(): List<TaskF.Subtask> = map { TaskF.Subtask(it) }

/**
 * Only ScheduledEventF uses userId; a TimeblockWithTask without a timeblock, or any unlisted type,
 * yields null.
 */
fun Fragment.Data.rank(userId: String? = null) = when {
    this is TimeblockWithTask -> timeblock?.rank
    this is TimeblockF -> rank
    this is ScheduledEventF -> userRank(userId)
    this is TaskF -> statusRank
    else -> null
}

fun Fragment.Data.id() = when (this) {
    is TimeblockWithTask -> timeblock?.id
    is TimeblockF -> id
    is ScheduledEventF -> id
    is TaskF -> id
    else -> null
}

fun Fragment.Data.text() = when {
    this is TimeblockWithTask -> task?.title
    this is TaskF -> title
    this is ScheduledEventF -> title
    else -> null
}

fun Fragment.Data.shortUserSpace() = when {
    this is TimeblockWithTask -> task?.getUserSpaceShort()
    this is TaskF -> getUserSpaceShort()
    this is ScheduledEventF -> getUserSpaceShort()
    else -> null
}
