/*
 * Maps a task to a copy with the given description; a null description clears the existing one.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

private class TaskDetailsViewModelUpdateDescription(
    private val description: String?,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        return it.copy(
            description = description,
        )
    }
}
