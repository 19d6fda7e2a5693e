/*
 * Maps a task to a copy with the given status, leaving its timeblocks and every other field
 * untouched, unlike TaskDetailsViewModelUpdateStatus.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF

internal class TaskDetailsViewModelUpdateStatusOnly(
    private val status: TaskStatusF,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        val newTaskStatusV = TaskF.StatusV2(status)
        return it.copy(
            statusV2 = newTaskStatusV,
        )
    }
}
