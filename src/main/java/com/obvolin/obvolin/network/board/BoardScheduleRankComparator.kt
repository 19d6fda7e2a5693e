/*
 * Orders board items by rank, taking it from the timeblock of a TimeblockWithTask or directly from
 * a ScheduledEventF, so timeblocks and scheduled events can be sorted together in one list.
 */
package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.telsanix.TimeblockWithTask
import java.util.Comparator

internal class BoardScheduleRankComparator<T> : Comparator<Fragment.Data> {
    override fun compare(a: Fragment.Data, b: Fragment.Data): Int {
        // Any other fragment type throws IllegalArgumentException naming its class, which aborts
        // the whole sort.
        val aRank = when (a) {
            is TimeblockWithTask -> a.timeblock.rank
            is ScheduledEventF -> a.rank
            else -> throw IllegalArgumentException("${"Only board types expected"}: ${a::class.java}")
        }
        val bRank = when (b) {
            is TimeblockWithTask -> b.timeblock.rank
            is ScheduledEventF -> b.rank
            else -> throw IllegalArgumentException("${"Only board types expected"}: ${b::class.java}")
        }
        return compareValues(aRank, bRank)
    }
}
