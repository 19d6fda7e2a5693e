// Stand-in for org.jresearch.ical (a repackaged RFC 2445 recurrence library, not served): the
// value types the app uses, handed on to the same API in com.google.ical (google-rfc-2445).
package org.jresearch.ical.values

typealias RRule = com.google.ical.values.RRule
typealias DateValue = com.google.ical.values.DateValue
typealias DateTimeValueImpl = com.google.ical.values.DateTimeValueImpl
