// Stand-in for org.jresearch.ical.values (a repackaged google-rfc-2445): the same types, handed on
// to the served org.scala-saddle:google-rfc-2445 (package com.google.ical.values).
package org.jresearch.ical.values

typealias RRule = com.google.ical.values.RRule
typealias DateValue = com.google.ical.values.DateValue
typealias DateTimeValueImpl = com.google.ical.values.DateTimeValueImpl
