package com.obvolin.obvolin.ui.calendar

import com.obvolin.obvolin.R

/**
 * Monday comes first, so index 0 is Monday and index 6 is Sunday.
 */
val shortDays = listOf(
    R.string.monday_short,
    R.string.tuesday_short,
    R.string.wednesday_short,
    R.string.thursday_short,
    R.string.friday_short,
    R.string.saturday_short,
    R.string.sunday_short,
)
