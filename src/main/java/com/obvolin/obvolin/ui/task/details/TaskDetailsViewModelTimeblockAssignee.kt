/*
 * Maps a timeblock to a copy assigned to the user given at construction, with other fields
 * unchanged.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF

private class TaskDetailsViewModelTimeblockAssignee(
    private val assignee: UserF,
) : (TimeblockF) -> TimeblockF {

    override fun invoke(
        it: TimeblockF,
    ): TimeblockF {
        // The user fragment is wrapped in the timeblock's own Assignee type.
        val newAssignee = TimeblockF.Assignee(assignee)
        return it.copy(assignee = newAssignee)
    }
}
