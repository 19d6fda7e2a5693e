/*
 * Extracts the task fragments from waiting list data and skips null entries and entries without a
 * taskF.
 */
package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.fragment.TaskF

internal object WaitingListTasksExtractor : Function1<WaitingListQuery.Data, List<TaskF>> {
    override fun invoke(data: WaitingListQuery.Data) = data.waitinglist.mapNotNull { it?.taskF }
}
