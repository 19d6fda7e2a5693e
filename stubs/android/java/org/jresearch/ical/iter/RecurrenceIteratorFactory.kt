// Stand-in for org.jresearch.ical.iter (a repackaged google-rfc-2445): hands on to the served
// org.scala-saddle:google-rfc-2445 (package com.google.ical.iter).
package org.jresearch.ical.iter

import com.google.ical.iter.RecurrenceIterator
import org.jresearch.ical.values.DateValue
import org.jresearch.ical.values.RRule
import java.util.TimeZone

object RecurrenceIteratorFactory {
    /**
     * The dates of rrule from dtStart, in time zone tzid.
     */
    fun createRecurrenceIterator(rrule: RRule, dtStart: DateValue, tzid: TimeZone): RecurrenceIterator =
        com.google.ical.iter.RecurrenceIteratorFactory.createRecurrenceIterator(rrule, dtStart, tzid)
}
