/*
 * Holds the label and colour values for a dialog action button, with default colours for the
 * background and the text.
 */
package com.obvolin.obvolin.ui.calendar

import android.graphics.Color
import androidx.annotation.ColorInt

data class ButtonModel (
    @ColorInt val backgroundColor : Int = Color.parseColor("#0094FF"),

    @ColorInt val textColor : Int = Color.WHITE,

    val text : String
)
