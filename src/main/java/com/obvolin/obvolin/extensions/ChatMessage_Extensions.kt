/*
 * Parses a chat message's createdAt value as an ISO 8601 date-time into a mutable Joda date-time.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.fragment.ChatMessageF
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

fun ChatMessageF.createdAtDate(): MutableDateTime {
    val dateTimeFormat = ISODateTimeFormat.dateTime()
    return dateTimeFormat.parseDateTime(createdAt as? String)?.toMutableDateTime()!!
}
