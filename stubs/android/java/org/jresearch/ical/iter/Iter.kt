// Stand-in for org.jresearch.ical (a repackaged RFC 2445 recurrence library, not served): the
// recurrence iterator factory, handed on to the same API in com.google.ical (google-rfc-2445).
package org.jresearch.ical.iter

typealias RecurrenceIteratorFactory = com.google.ical.iter.RecurrenceIteratorFactory
