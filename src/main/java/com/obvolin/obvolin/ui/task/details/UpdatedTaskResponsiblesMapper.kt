/*
 * Returns a copy of a task whose responsible list is replaced as a whole by the given list.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

internal class UpdatedTaskResponsiblesMapper(private val newResponsibles: List<TaskF.Responsible>) : (TaskF) -> TaskF {
    override fun invoke(task: TaskF): TaskF {
        return task.copy(responsible = newResponsibles)
    }
}
