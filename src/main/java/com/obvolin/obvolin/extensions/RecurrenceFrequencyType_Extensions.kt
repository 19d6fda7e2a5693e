/*
 * Maps recurrence enums to analytics labels and tells whether an item takes part in recurrence.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType

fun RecurrenceFrequencyType.toAnalyticsString(): String =
    when(this) {
        RecurrenceFrequencyType.Day -> "every_day"
        RecurrenceFrequencyType.BusinessDay -> "every_workday"
        RecurrenceFrequencyType.Week -> "every_week"
        RecurrenceFrequencyType.Month -> "every_month"
        RecurrenceFrequencyType.Year -> "every_year"
        RecurrenceFrequencyType.Custom -> "custom"
        // Unrecognised values are reported as custom.
        RecurrenceFrequencyType.UNKNOWN__ -> "custom"
    }

/**
 * Only templates and their instances count as recurring.
 */
fun RecurrenceType.isRecurring() : Boolean =
    listOf(
        RecurrenceType.RecurrenceTemplate,
        RecurrenceType.RecurrenceInstance
    ).contains(this)
