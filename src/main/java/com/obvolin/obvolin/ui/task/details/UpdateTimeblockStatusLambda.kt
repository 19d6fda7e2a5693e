/*
 * Maps a timeblock fragment to a copy whose status is Completed when built with true and Active
 * when built with false. All other fields stay unchanged.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.type.TimeblockStatus

internal class UpdateTimeblockStatusLambda(
        private val complete: Boolean
) : (TimeblockF) -> TimeblockF {
    override fun invoke(it: TimeblockF) = it.copy(
            status = if (complete) TimeblockStatus.Completed else TimeblockStatus.Active
    )
}
