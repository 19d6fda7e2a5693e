/*
 * Returns a copy of a task fragment with only its title replaced by the given one.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TaskF

internal class UpdateTitleLambda(
        private val title: String
) : (TaskF) -> TaskF {
    override fun invoke(it: TaskF) = it.copy(title = title)
}
