/*
 * Sorts items of any declared type in ascending TimeBlockItem rank. Each element must be a
 * TimeBlockItem, or the cast throws ClassCastException.
 */
package com.obvolin.obvolin.ui.board

import com.telsanix.TimeBlockItem
import java.util.Comparator

internal class BoardViewModelTimeBlockRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = (a as TimeBlockItem).rank.compareTo(
        (b as TimeBlockItem).rank
    )
}
