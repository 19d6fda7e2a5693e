/*
 * Holds a named card colour as two hex strings and parses them into Android colour ints only when
 * asked. The companion maps colour names to a fixed palette. cardColors offers ten of those names,
 * while "expired" and "completed" are reachable only through fromString. Any unrecognised name
 * falls back to the blue colours.
 */
package com.obvolin.obvolin.ui.board

import android.graphics.Color

data class CardColor(
    val name: String,
    val primary: String,
    val secondary: String
) {
    /**
     * Color.parseColor runs on every call and throws IllegalArgumentException for a malformed
     * string. The hex values inside fromString are all in #RRGGBB form.
     */
    fun primaryColor(): Int = Color.parseColor(primary)

    fun secondaryColor(): Int = Color.parseColor(secondary)

    companion object {
        // Ten entries, in this display order, each built through fromString, so they share its
        // exact hex values.
        val cardColors = listOf(
            fromString("blue"),
            fromString("sky"),
            fromString("sea"),
            fromString("swamp"),
            fromString("green"),
            fromString("grass"),
            fromString("orange"),
            fromString("brown"),
            fromString("rose"),
            fromString("purple")
        )

        // The fallback also resets the name: fromString("red") returns a CardColor named "blue",
        // so the result's name can differ from the input.
        fun fromString(name: String) =
            when (name) {
                "blue" -> CardColor(name, "#B7E1FE", "#2A73A5")
                "sky" -> CardColor(name, "#BFF2FC", "#455C61")
                "sea" -> CardColor(name, "#A4D7DB", "#247177")
                "swamp" -> CardColor(name, "#ABE9CE", "#435E52")
                "green" -> CardColor(name, "#CEF8C9", "#245E1C")
                "grass" -> CardColor(name, "#D9E6A2", "#4A4D3A")
                "orange" -> CardColor(name, "#FEC6B7", "#662E1E")
                "brown" -> CardColor(name, "#FFDFBA", "#662E1E")
                "rose" -> CardColor(name, "#F2BAE1", "#8E4778")
                "purple" -> CardColor(name, "#D8DCFF", "#404784")
                "expired" -> CardColor(name, "#FF9494", "#803a3a")
                "completed" -> CardColor(name, "#F0F0F0", "#A2A2A2")
                else -> CardColor("blue", "#B7E1FE", "#2A73A5")
            }
    }
}
