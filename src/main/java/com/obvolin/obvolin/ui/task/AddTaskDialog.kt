package com.obvolin.obvolin.ui.task

import java.util.Calendar

val NoDate: Calendar = Calendar.getInstance().apply { timeInMillis = 0L }

/**
 * Pads a one-character string to two, so "5" becomes "05"; anything else is returned unchanged.
 */
fun String.showSecondDigit(show: Boolean): String {
    return if (show && this.length == 1) {
        "0$this"
    } else {
        this
    }
}
