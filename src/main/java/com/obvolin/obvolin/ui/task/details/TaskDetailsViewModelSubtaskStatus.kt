/*
 * Maps a subtask to a copy whose status follows the flag given at construction: true gives
 * Completed, false gives Active, and other fields stay unchanged.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.type.SubtaskStatus

internal class TaskDetailsViewModelSubtaskStatus(
    private val checked: Boolean,
) : (SubtaskF) -> SubtaskF {

    override fun invoke(
        it: SubtaskF,
    ): SubtaskF {
        val newSubtaskStatus = if (checked) {
            SubtaskStatus.Completed
        } else {
            SubtaskStatus.Active
        }
        return it.copy(status = newSubtaskStatus)
    }
}
