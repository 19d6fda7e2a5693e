/*
 * Formats a time zone ID for display, prefixed by its current GMT offset.
 */
package com.obvolin.obvolin.core

import com.obvolin.obvolin.ui.task.showSecondDigit
import java.util.TimeZone
import kotlin.math.absoluteValue

data class ObvolinTimeZone(
    val id: String,
) {

    fun getLocaleName(): String {
        val offset = TimeZone.getTimeZone(id)
            .getOffset(System.currentTimeMillis()) / 1000 / 60 // minutes
        // For an offset of -330 minutes, truncating division gives -5 and -30; absoluteValue turns
        // these into 5 and 30, and the minus sign is added separately.
        val hoursOffset = (offset / 60).absoluteValue.toString()
        val minutesOffset = (offset % 60).absoluteValue.toString()
        val locale = "GMT" +
                (if (offset >= 0) "+" else "-") +
                hoursOffset.showSecondDigit(true) + ":" +
                minutesOffset.showSecondDigit(true)
        return "($locale) $id"
    }
}
