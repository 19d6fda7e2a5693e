/*
 * Wraps the timeblock network calls with board ranking and a viewer refresh. Creation asks the
 * board service for a new waiting-list rank and refreshes the viewer on success. The first update
 * overload computes a fresh rank only when the timeblock's start changes. Completion and the
 * rank-taking update need the viewer repository to hold a selected user space, which is shortened
 * and sent with the call. The remaining methods forward directly to the timeblock or task service.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.CreateTimeblockMutation
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation
import com.obvolin.obvolin.extensions.calculateDaysFromEpoch
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.task.TaskService
import com.obvolin.obvolin.network.timeblock.TimeblockService
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.fragment.TaskF
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeblockRepository @Inject constructor(
    val timeblockService: TimeblockService,
    val viewerRepository: ViewerRepository,
    val boardService: BoardService,
    val apolloClient: ApolloClient,
    val taskService: TaskService

) {

    fun createTimeblock(
        userF: UserF,
        billable: Boolean,
        duration: Double,
        taskId: String,
        boardUserSpace: UserSpace
    ): Single<ApolloResponse<CreateTimeblockMutation.Data>> {
        // The new timeblock is placed at a rank that the board service returns for the board's
        // user space, and this rank is computed before the request is sent.
        return timeblockService.createTimeblock(
            userF,
            billable,
            duration,
            boardService.getNewBiggestWaitingListRank(boardUserSpace),
            taskId,
            userSpace = boardUserSpace
        ).doOnSuccess {
            // Viewer data is refreshed only when the mutation reports true; null data, a null
            // field or false leaves the viewer untouched.
            if (it.data?.createTimeblock == true)
                viewerRepository.updateData()
        }
    }

    fun updateTimeblock(
        taskId: String,
        previousTimeblock: TimeblockF,
        timeblock: TimeblockF,
        updateQueries: Boolean,
        taskStatus: TaskStatus,
        type: RecurrenceType? = null,
        boardUserSpace: UserSpace
    ): Single<ApolloResponse<UpdateTimeblockMutation.Data>> {
        // The rank changes only when the start moves. For example, a start cleared to null takes a
        // waiting-list rank, and a start moved to a date takes a day rank for that date's day
        // count from epoch. An unchanged start keeps the given rank, and the current rank is
        // passed to the board service in both changing branches.
        val rank =
            if (previousTimeblock.startAt != timeblock.startAt) {
                if (timeblock.startAt == null)
                    boardService.getNewBiggestWaitingListRank(
                        boardUserSpace,
                        timeblock.rank
                    )
                else {
                    // This branch runs only when startAt is non-null, but the !! below still
                    // throws if startAtDate yields null.
                    val date = timeblock.startAtDate()
                    boardService.getNewBiggestDayRank(
                        boardUserSpace,
                        date!!.calculateDaysFromEpoch(),
                        timeblock.rank
                    )
                }
            } else
                timeblock.rank

        // Only the rank field of the outgoing timeblock is replaced before sending; all other
        // fields come from the caller.
        return timeblockService.updateTimeblock(
            taskId,
            previousTimeblock,
            timeblock.copy(rank = rank),
            updateQueries,
            boardUserSpace.toShort(),
            taskStatus,
            type
        )
    }


    fun updateTimeblock(
        previousTimeblockF: TimeblockF,
        task: TaskF,
        timeblockF: TimeblockF,
        updateQueries: Boolean,
        rank: Double?
    ): Single<ApolloResponse<UpdateTimeblockMutation.Data>> {
        // Unlike the overload above, the caller supplies the rank, and the user space comes from
        // the viewer's current selection.
        return timeblockService.updateTimeblock(
            previousTimeblockF,
            timeblockF,
            updateQueries,
            currentUserSpace(),
            rank,
            task.id
        )
    }

    fun rescheduleTimeblocks(ids: List<String>): Completable {
        return timeblockService.rescheduleTimeblocks(ids)
    }

    fun completeTimeblock(id: String, taskId: String, completed: Boolean): Completable {
        // The lambda turns a timeblock into a copy with status Completed or Active according to
        // the flag, and the mutation result is reduced to a Completable through the response's
        // updateTimeblock field.
        return timeblockService.completeTimeblock(id, taskId, currentUserSpace()) {
            val taskF = apolloClient.getTaskFragment(taskId)
            if (taskF != null) {
                // Whether all other timeblocks of the task are completed; currently unused
                val othersCompleted =
                    taskF.timeblocks?.map { it.timeblockF }?.filter { it.id != id }
                        ?.all { it.status == TimeblockStatus.Completed }
            }

            it.copy(status = if (completed) TimeblockStatus.Completed else TimeblockStatus.Active)
        }.toCompletable { it.updateTimeblock }
    }

    fun deleteTimeblock(
        timeblockId: String,
        taskId: String,
        isFromBoard: Boolean = false
    ): Completable {
        return timeblockService.deleteTimeblock(timeblockId, taskId, isFromBoard)
    }

    fun cutRecurringTimeblock(
        timeblockId: String,
        taskId: String
    ): Completable {
        // Removes the task with the AllFollowing recurrence scope through the task service.
        return taskService.deleteTask(taskId, RecurrenceScope.AllFollowing)
    }

    /**
     * The !! throws a NullPointerException when no user space is selected, so every caller needs a
     * selection first.
     */
    private fun currentUserSpace(): UserSpaceShort = viewerRepository.selectedUserSpace.value?.toShort()!!
}
