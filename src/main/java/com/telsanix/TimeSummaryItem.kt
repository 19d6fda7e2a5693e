package com.telsanix

import com.apollographql.apollo3.api.Fragment

/**
 * First row of a board day: the day's planned and spent time as text.
 */
data class TimeSummaryItem(
    override val id: String,
    override val text: String
) : BoardItem, Fragment.Data
