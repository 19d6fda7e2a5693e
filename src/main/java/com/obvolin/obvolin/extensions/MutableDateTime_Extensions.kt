/*
 * Date helpers on Joda-Time that build local day boundaries counted from the epoch, compare
 * calendar days and turn dates into display text, server strings and id suffixes. Most comparisons
 * cut both sides to UTC midnight before Days.daysBetween, so they count UTC calendar days, not
 * elapsed 24-hour spans.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.ui.task.showSecondDigit

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.MutableDateTime

fun getDayStart(day: Int): MutableDateTime {
    val mutableDateTime = MutableDateTime()
    // this fast initialization strategy move Mutable date to zero date and add only needed time,
    // dont use .setTime(0) - it change just hours
    mutableDateTime.apply {
        setTime(0)
        setDate(0)
        addDays(day)
    }
    return mutableDateTime
}

/**
 * End is start plus daysPeriod days less one second, so daysPeriod 1 covers one whole day ending
 * at 23:59:59.
 */
fun getStartAndEndDays(day: Int, daysPeriod: Int): Pair<MutableDateTime, MutableDateTime> {
    val startPeriod: MutableDateTime = getDayStart(day)
    val endPeriod: MutableDateTime = startPeriod.copy()
    endPeriod.apply {
        addDays(daysPeriod)
        addSeconds(-1)
    }
    return Pair(startPeriod, endPeriod)
}

/**
 * Positive when this falls after dateTime, because daysBetween counts from dateTime to this.
 */
fun MutableDateTime.getDayDiff(dateTime: DateTime): Int {
    val more = dateTime.getUTCDayStart()
    val past = this.getUTCDayStart()
    val diff = Days.daysBetween(more, past)
    return diff.days
}

/**
 * Keeps this object's own year, month and day fields and pins them to UTC midnight, so a zone
 * shift cannot move the calendar date.
 */
fun MutableDateTime.startDayUTCIgnoreTimeZone(): DateTime =
    DateTime(
        year,
        monthOfYear,
        dayOfMonth,
        0, 0, DateTimeZone.UTC
    )

fun MutableDateTime.getUTCDayStart() = this.toDateTime().getUTCDayStart()
fun MutableDateTime.getDayStart() = this.toDateTime().getDayStart()

/**
 * Converts to UTC before truncating, so a local late evening west of UTC lands on the next UTC
 * date.
 */
fun DateTime.getUTCDayStart() = this.withZone(DateTimeZone.UTC).withTime(0, 0, 0, 0)
fun DateTime.getDayStart() = this.withTime(0, 0, 0, 0)

fun MutableDateTime.getPrettyDayDiff(): String {
    val now = DateTime.now().getUTCDayStart()
    val myDate = this.getUTCDayStart()
    val diff = Days.daysBetween(now, myDate)
    val days = diff.days
    // A date three UTC days ahead gives "3 days left"; four behind gives "Exp. 4 days ago".
    return when {
        days == 0 -> "Due Today"
        days == 1 -> "Due Tomorrow"
        days > 1 -> "$days days left"
        days == -1 -> "Exp. Yesterday"
        else -> "Exp. ${abs(days)} days ago"
    }
}

fun MutableDateTime.isBeforeToday(): Boolean {
    val today = DateTime.now().withZone(DateTimeZone.UTC) .withTime(0, 0, 0, 0)
    val compare = this.toDateTime().withZone(DateTimeZone.UTC).withTime(0, 0, 0, 0)
    val diff = Days.daysBetween(today, compare)
    val days = diff.days
    return days < 0

}

/**
 * Underscore plus the UTC ISO string with colons and dashes removed and a zero millisecond part
 * dropped.
 */
fun MutableDateTime.toRecurrentItemSuffix(): String =
    "_${this.toDateTimeISO().withZone(DateTimeZone.UTC)}"
        .replace(":", "")
        .replace("-", "")
        .replace(".000", "")

fun Int.formatHour(isTimeFormat24: Boolean): String =
    if (isTimeFormat24) {
        this.toString()
            .showSecondDigit(true)
    } else {
        // Twelve-hour branch: 0 becomes 12am, 13 becomes 1pm.
        when {
            this == 0 -> "12am"
            this < 12 -> "${this}am"
            this == 12 -> "12pm"
            else -> "${this - 12}pm"
        }
}

fun MutableDateTime.toHoursAndMinutes(settings: ViewerQuery.Settings): String {
    val time = this.millis
    // Only the exact setting "HH" gives 24-hour text; anything else gives 12-hour text with
    // lowercased am/pm, in the device default zone.
    val pattern = if (settings.timeFormat == "HH") "HH:mm" else "h:mmaa"
    val formatter = SimpleDateFormat(pattern, Locale.US)
    val result = formatter.format(time)
    return result.replace("AM", "am").replace("PM", "pm")
}

fun MutableDateTime.toServerString(): String {
    // Changes the receiver's own zone, so the caller's object stays in UTC afterwards.
    this.zone = DateTimeZone.UTC
    return this.toString()
}

/**
 * Counts days from local midnight of the epoch date to this; the DateTime overload below does the
 * same.
 */
fun MutableDateTime.calculateDaysFromEpoch(): Int {
    val now = getDayStart(0)
    val past = this
    val diff = Days.daysBetween(now, past)
    return diff.days
}

fun DateTime.calculateDaysFromEpoch(): Int {
    val now = getDayStart(0)
    val past = this
    val diff = Days.daysBetween(now, past)
    return diff.days
}
