// Stand-in for the collapsible calendar library's Day (package com.syvono.collapsiblecalendarview,
// the project's copy of that calendar view): one calendar day, with a zero-based month like
// java.util.Calendar.
package com.syvono.collapsiblecalendarview.data

import java.util.Calendar

data class Day(val year: Int, val month: Int, val day: Int) {
    constructor(calendar: Calendar) : this(
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH],
        calendar[Calendar.DAY_OF_MONTH]
    )
}
