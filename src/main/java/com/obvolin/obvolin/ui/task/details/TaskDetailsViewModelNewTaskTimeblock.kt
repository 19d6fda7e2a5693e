/*
 * Compares each timeblock's id with the timeblock given at construction, and returns the input
 * timeblock as it is whether or not they match.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF

internal class TaskDetailsViewModelNewTaskTimeblock(
    private val latestTimeblock: TimeblockF,
) : (TimeblockF) -> TimeblockF {

    override fun invoke(
        it: TimeblockF,
    ): TimeblockF {
        return if (it.id == latestTimeblock.id) {
            it
        } else {
            it
        }
    }
}
