/*
 * Sorts timeblock and task pairs by the timeblock's rank alone, so the task half never affects the
 * order.
 */
package com.obvolin.obvolin.ui.board

import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders timeblock/task pairs by timeblock rank, highest first
internal class BoardViewModelDescendingRankComparator : Comparator<Pair<TimeblockF, TaskF>> {
    /**
     * Passing b before a reverses the natural order. compareValues ranks a null below any value,
     * so if rank can be null, such pairs sort last.
     */
    override fun compare(a: Pair<TimeblockF, TaskF>, b: Pair<TimeblockF, TaskF>): Int =
        compareValues(b.first.rank, a.first.rank)
}
