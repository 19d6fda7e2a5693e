/*
 * Maps a task to a copy with the given status and its timeblocks passed through
 * TaskDetailsViewModelCompleteTimeblock, which marks each one Completed.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.mapTimeblocks
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF

internal class TaskDetailsViewModelUpdateStatus(
    private val status: TaskStatusF,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        // The status fragment is wrapped in the task's own StatusV2 type.
        val newTaskStatusV = TaskF.StatusV2(status)
        return it.copy(
            statusV2 = newTaskStatusV,
            timeblocks = it.mapTimeblocks(TaskDetailsViewModelCompleteTimeblock),
        )
    }
}
