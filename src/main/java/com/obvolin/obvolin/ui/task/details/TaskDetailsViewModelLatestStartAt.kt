/*
 * Returns a timeblock's start date as a comparable key, which may be null, for ordering timeblocks
 * by start.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.fragment.TimeblockF

internal object TaskDetailsViewModelLatestStartAt : (TimeblockF) -> Comparable<*>? {

    override fun invoke(
        it: TimeblockF,
    ): Comparable<*>? {
        return it.startAtDate()
    }
}
