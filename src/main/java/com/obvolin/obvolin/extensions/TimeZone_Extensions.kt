/*
 * Formats a TimeZone for display as a readable name, its UTC offset and its current clock time.
 * Offsets are read at the current instant, so daylight-saving time changes them.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.ui.task.showSecondDigit
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

fun TimeZone.getTimeZoneLocaleName(): String {
    val offsetMinutes = (getOffset(System.currentTimeMillis()) / 1000) / 60
    // abs is applied to each part so the sign is written only once: -330 minutes gives -5 and -30,
    // shown as "5", "30" after "-".
    val (hours, minutes) = abs(offsetMinutes / 60).toString() to abs(offsetMinutes % 60).toString()

    return "${name()} (GMT${if (offsetMinutes >= 0) "+" else "-"}${
        hours.showSecondDigit(true).plus(":").plus(minutes.showSecondDigit(true))
    })"
}

fun TimeZone.name(): String {
    // "/" separators become " - ", so "America/New_York" gives "America - New_York"; underscores
    // stay.
    var name = id.replace("Kiev", "Kyiv")
    name = name.split("/").joinToString(" - ")
    return name
}

fun TimeZone.getTimeAndOffsetString() = "${getTime()} (${getOffset()})"

/**
 * Whole-hour offsets drop the minutes: 120 gives "GMT+2", while 330 adds ":" and the minutes.
 */
fun TimeZone.getOffset(): String {
    val minutes: Int = (getOffset(System.currentTimeMillis()) / 1000) / 60
    val offsetHour = abs(minutes / 60).toString()
    val offsetMin = abs(minutes % 60)

    return "GMT${if (minutes >= 0) "+" else "-"}${
        offsetHour.plus(
            if (offsetMin == 0) {
                ""
            } else {
                ":".plus(offsetMin.toString().showSecondDigit(true))
            }
        )
    }"
}

fun TimeZone.getTime(): String {
    // HOUR_OF_DAY is 0–23, read at the current instant in this zone.
    val calendar = Calendar.getInstance(this)
    val (hour, minute) = calendar.get(Calendar.HOUR_OF_DAY).toString() to calendar.get(Calendar.MINUTE).toString()
    val time = hour.showSecondDigit(true).plus(":").plus(minute.showSecondDigit(true))

    return time
}
