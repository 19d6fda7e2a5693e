/*
 * Maps a subtask to a copy carrying the title given at construction, keeping its other fields.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.SubtaskF

private class TaskDetailsViewModelSubtaskTitle(
    private val title: String,
) : (SubtaskF) -> SubtaskF {

    override fun invoke(
        it: SubtaskF,
    ): SubtaskF {
        return it.copy(title = title)
    }
}
