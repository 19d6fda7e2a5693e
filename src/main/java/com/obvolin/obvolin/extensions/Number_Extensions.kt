/*
 * Number formatting helpers: dp-to-pixel conversion using system display metrics, English ordinal
 * suffixes, and index-to-name lookups for months and week positions.
 */
package com.obvolin.obvolin.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Number.toPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Number.addOrdinalSuffix(): String {
    val number = this.toString()
    // The teen check comes before the single-digit endings, so 112 gives 112th while 21 gives
    // 21st.
    return when {
        // 11, 12 and 13 take "th"
        number.endsWith("11") || number.endsWith("12") || number.endsWith("13") -> "${number}th"
        number.endsWith("1") -> "${number}st"
        number.endsWith("2") -> "${number}nd"
        number.endsWith("3") -> "${number}rd"
        else -> "${number}th"
    }
}

/**
 * Index is zero-based; any value outside 0 to 10, negatives included, maps to December.
 */
fun Int.getMonthNumberString(): String {
    return when (this) {
        0 -> "January"
        1 -> "February"
        2 -> "March"
        3 -> "April"
        4 -> "May"
        5 -> "June"
        6 -> "July"
        7 -> "August"
        8 -> "September"
        9 -> "October"
        10 -> "November"
        else -> "December"
    }
}

/**
 * Only 1 to 4 get ordinal names; 5 or any other value reads "Last".
 */
fun Int.getWeekNumberString(): String {
    return when (this) {
        1 -> "First"
        2 -> "Second"
        3 -> "Third"
        4 -> "Fourth"
        else -> "Last"
    }
}
