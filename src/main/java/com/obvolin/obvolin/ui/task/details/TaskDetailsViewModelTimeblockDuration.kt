/*
 * Maps a timeblock to a copy with the duration given at construction, stored exactly as passed.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF

private class TaskDetailsViewModelTimeblockDuration(
    private val duration: Double,
) : (TimeblockF) -> TimeblockF {

    override fun invoke(
        it: TimeblockF,
    ): TimeblockF {
        return it.copy(duration = duration)
    }
}
