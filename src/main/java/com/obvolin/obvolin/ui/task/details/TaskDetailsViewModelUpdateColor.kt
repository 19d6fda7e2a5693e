/*
 * Maps a task to a copy with the color string given at construction, other fields unchanged.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

private class TaskDetailsViewModelUpdateColor(
    private val color: String,
) : (TaskF) -> TaskF {

    override fun invoke(
        it: TaskF,
    ): TaskF {
        return it.copy(
            color = color,
        )
    }
}
