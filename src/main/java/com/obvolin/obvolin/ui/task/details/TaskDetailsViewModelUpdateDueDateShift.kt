/*
 * Rewrites a task's recurrence rule so that only its shift value changes: SAME_DAY gives 0.0,
 * NEXT_DAY gives 1.0, and any other choice gives null.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog

internal class TaskDetailsViewModelUpdateDueDateShift(
    private val repeat: RepeatDueDateDialog.DueDate,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        // The task must already have a recurrence rule, or the !! throws.
        val recurrenceRule = it.recurrenceRule!!
        val newRecurrenceRule = TaskF.RecurrenceRule(
            recurrenceRule.frequency,
            when (repeat) {
                RepeatDueDateDialog.SAME_DAY -> 0.0
                RepeatDueDateDialog.NEXT_DAY -> 1.0
                else -> null
            },
            recurrenceRule.rrule,
            recurrenceRule.rruleText,
        )
        return it.copy(recurrenceRule = newRecurrenceRule)
    }
}
