/*
 * Decides whether a calendar day falls on a repeat and finds the first repeat day on or after a
 * given day. Both public functions turn the repeat into an RRULE string with `toRrule`, cap it at
 * `untilDay`, expand it from the start day with `getRecurrenceDates`, and then drop weekends for
 * daily custom repeats that skip them. Only year, month and day are compared, so time of day plays
 * no part.
 */
package com.obvolin.obvolin.extensions

import android.util.Log

import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatCustomDialog

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.TimeZone

import org.jresearch.ical.iter.RecurrenceIteratorFactory
import org.jresearch.ical.values.DateTimeValueImpl
import org.jresearch.ical.values.DateValue
import org.jresearch.ical.values.RRule

/**
 * Fixed every-day and every-workday repeats are answered at once; the rest are expanded as
 * recurrence rules. Months are shifted by one because `Calendar.MONTH` counts from 0 and iCal
 * months from 1, so `Calendar.MONTH` 0 becomes month 1.
 */
fun RepeatTypeDialog.Repeat.isDayIncludedIntoRepeat(
    dayCalendar: Calendar,
    repeatStartDayCalendar: Calendar,
    firstDayOfWeek: Int,
    untilDay: Calendar
): Boolean {
    if (this == RepeatTypeDialog.EVERY_DAY) return true
    if (this == RepeatTypeDialog.EVERY_WORKDAY) return !isWeekend(dayCalendar)

    val customRepeat = customRepeat

    // A custom repeat whose end is earlier than the day can never include it, so expansion is
    // skipped.
    if (customRepeat?.endRepeat?.timeInMillis?.let { it < dayCalendar.timeInMillis } == true) return false

    var rruleStr = this.toRrule(repeatStartDayCalendar, firstDayOfWeek, false, true) ?: return false

    val untilRrule = DateTimeValueImpl(
        untilDay[Calendar.YEAR],
        untilDay[Calendar.MONTH] + 1,
        untilDay[Calendar.DAY_OF_MONTH],
        0,
        0,
        0
    ).toString() + "Z"

    // The rule needs a limit because `getRecurrenceDates` keeps reading until the iterator runs
    // out.
    if (!rruleStr.contains("UNTIL")) rruleStr += ";UNTIL=$untilRrule"

    Log.d("QQQQ", rruleStr)

    val rrule = RRule(rruleStr)

    // Setting `until` after parsing makes `untilDay` win over any UNTIL that `toRrule` already put
    // into the string.
    rrule.until = DateTimeValueImpl(
        untilDay[Calendar.YEAR],
        untilDay[Calendar.MONTH] + 1,
        untilDay[Calendar.DAY_OF_MONTH],
        0,
        0,
        0
    )

    // Expansion starts at midnight of the start day. The set that comes back has no order, so it
    // is sorted here.
    val days = getRecurrenceDates(
        rrule, DateTimeValueImpl(
            repeatStartDayCalendar[Calendar.YEAR],
            repeatStartDayCalendar[Calendar.MONTH] + 1,
            repeatStartDayCalendar[Calendar.DAY_OF_MONTH],
            0,
            0,
            0
        )
    )?.sortedBy { Date(it.year(), it.month() - 1, it.day()).time }

    // Daily custom repeats with `skipWeekends` lose every Saturday and Sunday date, while the
    // plain rule results are still logged below.
    val returnDays = when (customRepeat) {
        is RepeatCustomDialog.CustomRepeat.Daily -> if (customRepeat.skipWeekends) days?.filter { !isWeekend(GregorianCalendar(it.year(), it.month() - 1, it.day())) } else days
        else -> days
    }

    val recStr = (days ?: emptyList()).map { "Rec Days: " + it.day() + "." + it.month() + "." + it.year() }
    Log.d("QQQQ", recStr.toString())

    Log.d(
        "QQQQ",
        "Calendar Day:  " + dayCalendar[Calendar.DAY_OF_MONTH] + "." + (dayCalendar[Calendar.MONTH] + 1) + "." + dayCalendar[Calendar.YEAR]
    )

    // Returns as soon as one recurrence matches the day's year, month and day.
    returnDays?.forEach {
        if (it.year() == dayCalendar[Calendar.YEAR] && it.month() - 1 == dayCalendar[Calendar.MONTH] && it.day() == dayCalendar[Calendar.DAY_OF_MONTH]) {
            return true
        }
    }

    return false
}

/**
 * Returns the earliest repeat date that is not before `dayCalendar`, or null when the rule can't
 * be built or no date is left before `untilDay`. For every-day repeats the passed calendar object
 * itself is returned.
 */
fun RepeatTypeDialog.Repeat.getFirstDay(
    dayCalendar: Calendar,
    repeatStartDayCalendar: Calendar,
    firstDayOfWeek: Int,
    untilDay: Calendar
): Calendar? {
    if (this == RepeatTypeDialog.EVERY_DAY) return dayCalendar
    if (this == RepeatTypeDialog.EVERY_WORKDAY) {
        if (isWeekend(dayCalendar)) {
            val nextWeekdayCalendar = dayCalendar.clone() as Calendar
            nextWeekdayCalendar.add(Calendar.DATE, 7)
            nextWeekdayCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        }
    }

    // Steps from here to the weekend filter are the same as in `isDayIncludedIntoRepeat`.
    var rruleStr = this.toRrule(repeatStartDayCalendar, firstDayOfWeek, false, true) ?: return null

    val untilRrule = DateTimeValueImpl(
        untilDay[Calendar.YEAR],
        untilDay[Calendar.MONTH] + 1,
        untilDay[Calendar.DAY_OF_MONTH],
        0,
        0,
        0
    ).toString() + "Z"

    if (!rruleStr.contains("UNTIL")) rruleStr += ";UNTIL=$untilRrule"

    Log.d("QQQQ", rruleStr)

    val rrule = RRule(rruleStr)

    rrule.until = DateTimeValueImpl(
        untilDay[Calendar.YEAR],
        untilDay[Calendar.MONTH] + 1,
        untilDay[Calendar.DAY_OF_MONTH],
        0,
        0,
        0
    )

    val days = getRecurrenceDates(
        rrule, DateTimeValueImpl(
            repeatStartDayCalendar[Calendar.YEAR],
            repeatStartDayCalendar[Calendar.MONTH] + 1,
            repeatStartDayCalendar[Calendar.DAY_OF_MONTH],
            0,
            0,
            0
        )
    )?.sortedBy { Date(it.year(), it.month() - 1, it.day()).time }

    val returnDays = when (val customRepeat = customRepeat) {
        is RepeatCustomDialog.CustomRepeat.Daily -> if (customRepeat.skipWeekends) days?.filter { !isWeekend(GregorianCalendar(it.year(), it.month() - 1, it.day())) } else days
        else -> days
    }

    val recStr = (days ?: emptyList()).map { "Rec Days: " + it.day() + "." + it.month() + "." + it.year() }
    Log.d("QQQQ", recStr.toString())

    Log.d(
        "QQQQ",
        "Calendar Day:  " + dayCalendar[Calendar.DAY_OF_MONTH] + "." + (dayCalendar[Calendar.MONTH] + 1) + "." + dayCalendar[Calendar.YEAR]
    )

    // Rebuilt at midnight so that an earlier time of day on the same date still counts as "on or
    // after".
    val currentDate = GregorianCalendar(
        dayCalendar[Calendar.YEAR], dayCalendar[Calendar.MONTH], dayCalendar[Calendar.DAY_OF_MONTH]
    )
    val availableDates = returnDays?.map { GregorianCalendar(it.year(), it.month() - 1, it.day()) }

    // If `dayCalendar` is a Wednesday and the recurrences fall on Mondays and Fridays, the Monday
    // is filtered out and the Friday is returned.
    return availableDates?.filter { (it >= currentDate) }?.minOrNull()
}

/**
 * A `HashSet` drops duplicate dates and keeps no order. The loop only ends when the rule has a
 * limit such as UNTIL.
 */
private fun getRecurrenceDates(rRule: RRule, startDate: DateValue): Set<DateValue>? {
    val dates: MutableSet<DateValue> = HashSet()
    val recur = RecurrenceIteratorFactory.createRecurrenceIterator(rRule, startDate, TimeZone.getTimeZone("UTC"))
    while (recur.hasNext()) {
        val date: DateValue = recur.next()
        dates.add(date)
    }
    return dates
}

/**
 * Uses the calendar's own day of week, so the answer depends on that calendar's time zone.
 */
private fun isWeekend(dayCalendar: Calendar) = dayCalendar[Calendar.DAY_OF_WEEK].let { it == Calendar.SUNDAY || it == Calendar.SATURDAY }
