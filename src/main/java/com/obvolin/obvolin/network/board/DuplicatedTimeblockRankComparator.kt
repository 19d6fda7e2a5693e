/*
 * Orders pairs only by their Double second value and ignores the first element.
 */
package com.obvolin.obvolin.network.board

import java.util.Comparator

internal class DuplicatedTimeblockRankComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(a: Pair<T, Double>, b: Pair<T, Double>) = compareValues(a.second, b.second)
}
