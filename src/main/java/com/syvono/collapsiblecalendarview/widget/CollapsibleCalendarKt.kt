/*
 * Converts numbers between dp and pixels using system-wide display metrics rather than an
 * Activity's.
 */
@file:JvmName("CollapsibleCalendarKt")

package com.syvono.collapsiblecalendarview.widget

import android.content.res.Resources
import android.util.TypedValue

internal fun Number.toPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().getDisplayMetrics()
)

/**
 * At density 2, 20.toDp() gives 10f.
 */
internal fun Number.toDp() = this.toFloat() / Resources.getSystem().displayMetrics.density
