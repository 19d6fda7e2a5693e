/*
 * Sets the given status on a task, maps its timeblocks through
 * TaskDetailsViewModelNewTaskTimeblock, and also publishes the result to the view model's task
 * state.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.mapTimeblocks
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.TimeblockF

internal class TaskDetailsViewModelUpdateStatusAndTask(
    private val status: TaskStatusF,
    private val model: TaskDetailsViewModel,
    private val latestTimeblock: TimeblockF,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        val newTaskStatusV = TaskF.StatusV2(status)
        val updatedTask = it.copy(
            statusV2 = newTaskStatusV,
            timeblocks = it.mapTimeblocks(TaskDetailsViewModelNewTaskTimeblock(latestTimeblock)),
        )
        // Built from the updated copy with the model's dateParser, so the shown details match the
        // returned task.
        model.task.value = TaskDetails.fromDto(updatedTask, model.dateParser)
        return updatedTask
    }
}
