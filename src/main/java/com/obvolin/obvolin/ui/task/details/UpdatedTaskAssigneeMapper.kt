/*
 * Returns a copy of a task with the given user set as its assignee.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.mapTimeblocks
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.UserF

internal class UpdatedTaskAssigneeMapper(private val newUser: UserF) : (TaskF) -> TaskF {
    override fun invoke(task: TaskF): TaskF {
        // Only a task with exactly one timeblock also gets that timeblock reassigned, and an empty
        // user id clears it; with zero or several timeblocks they stay as they are.
        return task.copy(
            assignee = TaskF.Assignee(newUser),
            timeblocks =
            if (task.timeblocks.size == 1) {
                task.mapTimeblocks(UpdatedTimeblockAssigneeMapper(newUser))
            } else {
                task.timeblocks
            }
        )
    }
}
