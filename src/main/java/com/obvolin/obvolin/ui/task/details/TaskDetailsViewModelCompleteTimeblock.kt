/*
 * Maps a timeblock to a copy whose status is Completed, with every other field unchanged, for use
 * when updating task timeblocks.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.type.TimeblockStatus

internal object TaskDetailsViewModelCompleteTimeblock : (TimeblockF) -> TimeblockF {

    override fun invoke(
        it: TimeblockF,
    ): TimeblockF {
        return it.copy(
            status = TimeblockStatus.Completed,
        )
    }
}
