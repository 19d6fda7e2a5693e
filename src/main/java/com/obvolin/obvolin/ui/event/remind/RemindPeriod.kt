/*
 * Describes how long before an event a reminder fires, and converts between that offset and
 * concrete timestamps. A RemindPeriod is None, EventTime or a Custom amount of a PeriodUnit.
 * description renders it as a label, and remindDate subtracts it from a start Calendar. The
 * companion goes the other way: getRemindPeriod parses start and remind strings with Joda and
 * picks the coarsest unit that fits, while getUpdatedRemindDate moves an existing remind time
 * along with a changed start.
 */
package com.obvolin.obvolin.ui.event.remind

import com.obvolin.obvolin.extensions.toIsoOrNull
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.joda.time.Months
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

sealed class RemindPeriod {
    object None : RemindPeriod()
    object EventTime : RemindPeriod()

    data class Custom(val amount: Long, val periodUnit: PeriodUnit) : RemindPeriod()

    /**
     * Label shown in lists; Custom pluralises by amount, so Custom(1, HOUR) gives "1 hour before"
     * and Custom(2, HOUR) gives "2 hours before".
     */
    open val description: String
        get() = when (this) {
            EventTime -> "At time of event"
            is Custom -> {
                val unitLabel = when (periodUnit) {
                    PeriodUnit.MINUTE -> if (amount == 1L) "minute" else "minutes"
                    PeriodUnit.HOUR -> if (amount == 1L) "hour" else "hours"
                    PeriodUnit.DAY -> if (amount == 1L) "day" else "days"
                    PeriodUnit.WEEK -> if (amount == 1L) "week" else "weeks"
                    PeriodUnit.MONTH -> if (amount == 1L) "month" else "months"
                }
                "$amount $unitLabel before"
            }
            None -> "Don’t remind"
        }

    fun remindDate(startAt: Calendar): String? = when (this) {
        EventTime -> startAt.toIsoOrNull()
        is Custom -> {
            val startMillis = startAt.timeInMillis
            val remindMillis = when (periodUnit) {
                // Minute to week offsets are subtracted as fixed millisecond lengths, with a week
                // counted as 7 days.
                PeriodUnit.MINUTE -> startMillis - TimeUnit.MINUTES.toMillis(amount)
                PeriodUnit.HOUR -> startMillis - TimeUnit.HOURS.toMillis(amount)
                PeriodUnit.DAY -> startMillis - TimeUnit.DAYS.toMillis(amount)
                PeriodUnit.WEEK -> startMillis - TimeUnit.DAYS.toMillis(amount * 7)
                // Months vary in length, so this branch lets Calendar step back whole months from
                // the start instead of subtracting a fixed duration.
                PeriodUnit.MONTH -> {
                    Calendar.getInstance().apply {
                        timeInMillis = startMillis
                        add(Calendar.MONTH, -amount.toInt())
                    }.timeInMillis
                }
            }
            // A fresh Calendar in the default time zone carries the computed instant to
            // toIsoOrNull.
            Calendar.getInstance()
                .apply { timeInMillis = remindMillis }
                .toIsoOrNull()
        }

        None -> null
    }

    companion object {
        /**
         * Keeps the gap between start and reminder when the start moves: an old start of 10:00, a
         * remind of 09:30 and a new start of 14:00 give 13:30.
         */
        fun getUpdatedRemindDate(
            oldStartAt: String?,
            newStartAt: String?,
            currentRemindAt: String?
        ): String? {
            // Any missing or empty input means there is no reminder to carry over, so null is
            // returned.
            if (currentRemindAt.isNullOrEmpty() ||
                oldStartAt.isNullOrEmpty() ||
                newStartAt.isNullOrEmpty()
            ) {
                return null
            }
            // Joda's ISODateTimeFormat.dateTime parser throws IllegalArgumentException on strings
            // that are not full ISO date-times.
            val oldDateTime = ISODateTimeFormat.dateTime().parseDateTime(oldStartAt).toMutableDateTime()
            val newStartDateTime = ISODateTimeFormat.dateTime().parseDateTime(newStartAt).toMutableDateTime()
            val currentRemindDateTime = ISODateTimeFormat.dateTime().parseDateTime(currentRemindAt).toMutableDateTime()
            val difference = oldDateTime.millis - currentRemindDateTime.millis
            // The offset is applied in place to the parsed new start, and toString yields an
            // ISO-8601 string.
            val newRemindDateTime = newStartDateTime.apply { add(-difference) }
            return newRemindDateTime.toString()
        }

        fun getRemindPeriod(startAt: String?, remindAt: String?): RemindPeriod {
            if (startAt.isNullOrEmpty() || remindAt.isNullOrEmpty()) return None

            val start = ISODateTimeFormat.dateTime().parseDateTime(startAt).toMutableDateTime()
            val remind = ISODateTimeFormat.dateTime().parseDateTime(remindAt).toMutableDateTime()
            return getRemindPeriod(start, remind)
        }

        /**
         * Picks the unit from how far the reminder precedes the start, truncating amounts by
         * integer division.
         */
        fun getRemindPeriod(start: MutableDateTime?, remind: MutableDateTime?): RemindPeriod {
            if (start == null || remind == null) return None

            val diff = start.millis - remind.millis
            return when {
                // Gaps under a minute count as the event time, including a reminder after the
                // start, where diff is negative.
                diff < TimeUnit.SECONDS.toMillis(60) -> EventTime
                diff < TimeUnit.HOURS.toMillis(1) -> {
                    Custom(
                        amount = diff / TimeUnit.MINUTES.toMillis(1),
                        periodUnit = PeriodUnit.MINUTE
                    )
                }

                // Example: 90 minutes falls through to this branch and becomes Custom(1, HOUR),
                // because 5,400,000 / 3,600,000 truncates to 1.
                diff < TimeUnit.DAYS.toMillis(1) -> {
                    Custom(
                        amount = diff / TimeUnit.HOURS.toMillis(1),
                        periodUnit = PeriodUnit.HOUR
                    )
                }

                diff < TimeUnit.DAYS.toMillis(7) -> {
                    Custom(
                        amount = diff / TimeUnit.DAYS.toMillis(1),
                        periodUnit = PeriodUnit.DAY
                    )
                }

                else -> {
                    // For seven days or more, calendar months decide first: 1 January to 15
                    // February is one month and is reported as Custom(1, MONTH).
                    val months = Months.monthsBetween(remind, start).months
                    if (months == 0) {
                        val days = diff / TimeUnit.DAYS.toMillis(1)
                        val weeks = days / 7
                        // Under a month, weeks are used only when the day count divides by 7, so
                        // 14 days gives Custom(2, WEEK) and 10 days gives Custom(10, DAY).
                        if (days % 7 == 0L) {
                            // in weeks
                            Custom(amount = weeks, periodUnit = PeriodUnit.WEEK)
                        } else {
                            Custom(amount = days, periodUnit = PeriodUnit.DAY)
                        }
                    } else {
                        // in months
                        Custom(amount = months.toLong(), periodUnit = PeriodUnit.MONTH)
                    }
                }
            }
        }
    }
}
