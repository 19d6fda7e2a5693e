/*
 * Holds the palette that AztecColorPicker uses to tint its swatches, in grid order, with the first
 * entry as the default.
 */
@file:JvmName("AztecColorPickerKt")

package com.obvolin.obvolin.common.views

import android.graphics.Color

/**
 * The list index is the swatch index, so reordering entries moves colors between swatches.
 */
internal val colors = listOf(
    Color.parseColor("#222222"),
    Color.parseColor("#02468B"),
    Color.parseColor("#3E017D"),
    Color.parseColor("#920101"),
    Color.parseColor("#0C6F00"),
    Color.parseColor("#895700"),
    Color.parseColor("#444444"),
    Color.parseColor("#0094FF"),
    Color.parseColor("#8C1CFF"),
    Color.parseColor("#FF0303"),
    Color.parseColor("#16CD00"),
    Color.parseColor("#FFA80F"),
    Color.parseColor("#8C939F"),
    Color.parseColor("#91D2FF"),
    Color.parseColor("#D3A8FF"),
    Color.parseColor("#FF8D8D"),
    Color.parseColor("#A0EF96"),
    Color.parseColor("#F5D9A8")
)
