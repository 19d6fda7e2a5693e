/*
 * Moves a timeblock to a new day, or to the waiting list when no day is given, and asks the board
 * repository for a new rank whenever the day changes.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.extensions.calculateDaysFromEpoch
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.type.TimeblockStatus

import java.util.Calendar

internal class TaskDetailsViewModelTimeblockStartAt(
    private val newStartAt: Calendar?,
    private val model: TaskDetailsViewModel,
) : (TimeblockF) -> TimeblockF {

    override fun invoke(
        it: TimeblockF,
    ): TimeblockF {
        val newStartDate = newStartAt?.toDayStartOrNull()
        // The rank stays only when the day-start string equals the current startAt, so moving to
        // or from null counts as a change.
        val newRank = if (newStartDate == it.startAt) {
            it.rank
        } else {
            if (newStartDate == null) {
                model.boardRepository.getNewBiggestWaitingListRank(model.boardUserSpace.value!!, it.rank)
            } else {
                // Needs boardUserSpace set and a parseable day string, since either failing makes
                // a !! throw.
                model.boardRepository.getNewBiggestDayRank(
                    model.boardUserSpace.value!!,
                    newStartDate.stringToDate()!!.calculateDaysFromEpoch(),
                    it.rank
                )
            }
        }
        // Clearing the day also resets the status to Active.
        val newStatus = if (newStartDate == null) TimeblockStatus.Active else it.status
        return it.copy(startAt = newStartDate, status = newStatus, rank = newRank)
    }
}
