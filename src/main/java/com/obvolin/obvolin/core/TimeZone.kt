/*
 * Lazily builds all available time zone IDs, ordered by current UTC offset.
 */
package com.obvolin.obvolin.core

import java.util.TimeZone

val TIMEZONES by lazy {
    val now = System.currentTimeMillis()
    TimeZone.getAvailableIDs().toList().sortedBy { id ->
        TimeZone.getTimeZone(id).getOffset(now)
    }
}
