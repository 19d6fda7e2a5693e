package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.fragment.TaskF

import java.util.Calendar

/**
 * Sets the task's due date from the chosen calendar day (no day clears it) and keeps the other task fields.
 */
internal class TaskDetailsViewModelUpdateDueDate(
    private val calendar: Calendar?,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        val stringDate = calendar?.toDayStartOrNull()
        val newDueDate = stringDate?.let { TaskF.DueDate(true, it) }
        return it.copy(dueDate = newDueDate)
    }
}
