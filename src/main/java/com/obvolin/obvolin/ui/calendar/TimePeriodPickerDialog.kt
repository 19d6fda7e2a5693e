package com.obvolin.obvolin.ui.calendar

/**
 * Minute granularity shared by the minute pickers. It must divide 60 so that the indexes 0..60 /
 * minutesStep - 1 cover a whole hour.
 */
val minutesStep = 5
