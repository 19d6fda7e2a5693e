/*
 * Event transform that applies new start and end times, recomputes the remind date from the old
 * and new start, and picks a new board rank. An unchanged start keeps the current rank. A cleared
 * start asks the board repository for a waiting-list rank, and any other start asks for a rank
 * within that day, counted in days from the epoch. Both repository paths read the view model's
 * board user space, which must be set or the non-null assertion throws.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.extensions.calculateDaysFromEpoch
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.ui.event.remind.RemindPeriod

import java.util.Calendar

private class DateTimeUpdater(
  private val startAt: Calendar?,
  private val endAt: Calendar?,
  private val viewModel: EventDetailsViewModel,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF): ScheduledEventF {
    // If conversion fails this is null, and the rank step below then treats it as a cleared start.
    val startIso = startAt?.toIsoOrNull()
    val endIso = endAt?.toIsoOrNull()
    val updatedRemindDate = RemindPeriod.getUpdatedRemindDate(it.startAt?.toString(), startIso, it.remindAt?.toString())
    // Without a start date the event goes to the waiting list
    val newRank = when {
      startIso == it.startAt -> it.rank
      startIso == null -> viewModel.boardRepository.getNewBiggestWaitingListRank(
        viewModel.boardUserSpace.value!!,
        it.rank,
      )
      else -> viewModel.boardRepository.getNewBiggestDayRank(
        viewModel.boardUserSpace.value!!,
        startIso.stringToDate()!!.calculateDaysFromEpoch(),
        it.rank,
      )
    }

    return it.copy(
      rank = newRank,
      // Date:
      startAt = startIso,
      endAt = endIso,
      remindAt = updatedRemindDate,
    )
  }
}
