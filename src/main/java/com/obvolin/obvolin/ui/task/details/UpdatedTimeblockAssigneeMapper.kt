/*
 * Returns a copy of a timeblock assigned to the given user; a user with an empty id sets the
 * assignee to null instead.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF

internal class UpdatedTimeblockAssigneeMapper(private val newUser: UserF) : (TimeblockF) -> TimeblockF {
    override fun invoke(it: TimeblockF): TimeblockF {
        return it.copy(assignee = if (newUser.id.isNotEmpty()) TimeblockF.Assignee(newUser) else null)
    }
}
