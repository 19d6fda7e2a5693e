/*
 * Returns a timeblock's creation date as a comparable key, which may be null, for ordering
 * timeblocks by creation.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.createdAtDate
import com.obvolin.obvolin.fragment.TimeblockF

internal object TaskDetailsViewModelLatestCreatedAt : (TimeblockF) -> Comparable<*>? {

    override fun invoke(
        it: TimeblockF,
    ): Comparable<*>? {
        return it.createdAtDate()
    }
}
