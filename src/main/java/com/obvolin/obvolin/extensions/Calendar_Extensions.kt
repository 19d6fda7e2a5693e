/*
 * Converts Calendar values to display text, ISO strings for Joda and hour-minute pairs, and back
 * from seconds.
 */
package com.obvolin.obvolin.extensions

import android.annotation.SuppressLint
import android.content.Context
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.ui.task.showSecondDigit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

fun Context?.getHourPeriodBetween(startDate: Calendar, endDate: Calendar): String {
    val diff: Long = endDate.timeInMillis - startDate.timeInMillis
    val hours: Long = diff / TimeUnit.HOURS.toMillis(1)
    val minutes: Long = (diff / (TimeUnit.MINUTES.toMillis(1))) % 60
    // A 90 minute gap gives hours 1 and minutes 30, so the colon and formatted minutes sit before
    // h; exactly 2 hours gives "2h".
    return "$hours${(":${minutes.toString().showSecondDigit(true)}").takeIf { minutes != 0L }
        ?: ""}h"
}

fun Calendar.toMutableDateTime(): String? =
    if (timeInMillis == 0L) {
        null
    } else {
        val mutableDateTime = MutableDateTime(this)
        mutableDateTime.toString()
    }

fun Calendar.toIsoOrNull(): String? =
    if (timeInMillis == 0L) {
        null
    } else {
        val dateTimeFormat = MutableDateTime(DateTimeZone.UTC)

        dateTimeFormat.setDate(timeInMillis)
        dateTimeFormat.setTime(timeInMillis)

        dateTimeFormat.toString()
    }

fun Calendar.toDayStartOrNull(): String? {

    return if (timeInMillis == 0L) {
        null
    } else {
        val dateTimeFormat = MutableDateTime(DateTimeZone.UTC)

        dateTimeFormat.setYear(get(Calendar.YEAR))
        // Calendar months count from 0 and Joda months from 1, so March (2) becomes 3.
        dateTimeFormat.setMonthOfYear(get(Calendar.MONTH) + 1)
        dateTimeFormat.setDayOfMonth(get(Calendar.DAY_OF_MONTH))
        // Keeps the calendar's own day but sets midnight in UTC.
        dateTimeFormat.setTime(0)

        dateTimeFormat.toString()
    }
}

/**
 * Hours and minutes become seconds: (1, 30) gives (60 + 30) * 60 = 5400.0.
 */
fun Pair<Int, Int>.toSeconds(): Double = (first * 60 + second) * 60.toDouble()

fun Double.getHoursAndMinutes(): Pair<Int, Int> {
    // The inverse of toSeconds: 5400.0 gives 1 hour and 30 minutes, with leftover seconds dropped.
    val hours: Int = ((this / 60) / 60).toInt()
    val minutes: Int = ((this / 60) % 60).toInt()
    return hours to minutes
}

fun Calendar.toHoursAndMinutes(settings: ViewerQuery.Settings): String {
    // "HH" selects 24-hour text such as 15:05; anything else gives 12-hour text with lowercase
    // suffix, such as 3:05pm.
    val pattern = if (settings.timeFormat == "HH") "HH:mm" else "h:mmaa"
    val formatter = SimpleDateFormat(pattern, Locale.US)
    return formatter.format(time)
        .replace("AM", "am")
        .replace("PM", "pm")
}

@SuppressLint("ResourceType")
fun Calendar.dayOfWeekString(context: Context): String {
    return when (get(Calendar.DAY_OF_WEEK)) {
        1 -> "Sunday"
        2 -> "Monday"
        3 -> "Tuesday"
        4 -> "Wednesday"
        5 -> "Thursday"
        6 -> "Friday"
        7 -> "Saturday"
        else -> error("Unknown day of week")
    }
}

fun Calendar.isLastDayOfMonth(): Boolean = get(Calendar.DAY_OF_MONTH) == getActualMaximum(Calendar.DAY_OF_MONTH)
