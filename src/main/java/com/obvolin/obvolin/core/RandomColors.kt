/*
 * Hands out ARGB colors from one of three fixed palettes, and no color repeats until the whole
 * palette has been used. Colors move between two stacks: recycle holds colors already handed out,
 * and colors holds those still waiting in the current shuffled round.
 */
package com.obvolin.obvolin.core

import java.util.Collections
import java.util.Stack

/**
 * colorModel must be 400, 700 or 900; any other value leaves both stacks empty, and the first
 * getColor call then throws EmptyStackException.
 */
class RandomColors(colorModel: Int = 700) {

    /**
     * Starts out holding the full palette, so the first getColor call triggers a shuffle.
     */
    private val recycle = Stack<Int>()
    private val colors = Stack<Int>()

    init {
        if (colorModel == 700) {
            recycle.addAll(
                listOf(
                    0xFF2CD0D1.toInt(),
                    0xFF3DE7A5.toInt(),
                    0xFF84E05E.toInt(),
                    0xFFAED258.toInt(),
                    0xFFCFC061.toInt(),
                    0xFFE6892E.toInt(),
                    0xFFFD772F.toInt(),
                    0xFFFF6859.toInt(),
                    0xFFFF8695.toInt(),
                    0xFFC771C4.toInt(),
                    0xFF9760C8.toInt(),
                    0xFF504BD5.toInt(),
                    0xFF043FD3.toInt(),
                    0xFF006000.toInt(),
                    0xFF0A8400.toInt(),
                    0xFF19B5E7.toInt(),
                    0xFFA2BFC9.toInt(),
                    0xFF9E9E9F.toInt(),
                    0xFFBAA59C.toInt()
                )
            )
        }
        if (colorModel == 400) {
            recycle.addAll(
                listOf(
                    0xFF10ACB0.toInt(),
                    0xFF13BF86.toInt(),
                    0xFF54B844.toInt(),
                    0xFF81A83E.toInt(),
                    0xFFA39440.toInt(),
                    0xFFBD5A0B.toInt(),
                    0xFFD6490A.toInt(),
                    0xFFD93926.toInt(),
                    0xFFD95966.toInt(),
                    0xFF994496.toInt(),
                    0xFF63339B.toInt(),
                    0xFF2B1EA9.toInt(),
                    0xFF0011A8.toInt(),
                    0xFF0035D8.toInt(),
                    0xFF0058DA.toInt(),
                    0xFF008FBD.toInt(),
                    0xFF72919D.toInt(),
                    0xFF424243.toInt(),
                    0xFF876F64.toInt()
                )
            )
        }
        if (colorModel == 900) {
            recycle.addAll(
                listOf(
                    0xFF48E3E4.toInt(),
                    0xFF77F1B1.toInt(),
                    0xFFB5EB74.toInt(),
                    0xFFCEE46E.toInt(),
                    0xFFE5DC82.toInt(),
                    0xFFF2B85F.toInt(),
                    0xFFFEA865.toInt(),
                    0xFFFF9F9C.toInt(),
                    0xFFFFB2C0.toInt(),
                    0xFFE4A1E0.toInt(),
                    0xFFCC96E2.toInt(),
                    0xFF7D88E9.toInt(),
                    0xFF0A80E9.toInt(),
                    0xFF009100.toInt(),
                    0xFF19AF00.toInt(),
                    0xFF40C9F4.toInt(),
                    0xFFC1D8DD.toInt(),
                    0xFFDEDEDF.toInt(),
                    0xFFD9CDC8.toInt()
                )
            )
        }
    }

    /**
     * When colors runs out, every color is moved back from recycle and shuffled, which starts a
     * new round; each popped color goes straight back to recycle. With 19 colors, calls 1 to 19
     * return each color once, and call 20 reshuffles all 19. The last color of one round can also
     * come first in the next, so the same color can appear twice in a row.
     */
    fun getColor(): Int {
        if (colors.size == 0) {
            while (recycle.isNotEmpty()) {
                colors.push(recycle.pop())
            }
            Collections.shuffle(colors)
        }
        val color = colors.pop()
        recycle.push(color)
        return color
    }
}
