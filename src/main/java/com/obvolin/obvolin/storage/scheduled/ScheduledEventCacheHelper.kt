/*
 * Spreads one changed scheduled event into every cached schedule list the board service has
 * loaded. updateScheduledEventCache writes the event fragment, then goes through the cached
 * periods for full schedule queries and the calendar periods for dot queries. For each period it
 * reads the cached query result, decides whether the event belongs in that list, and writes the
 * list back with the event removed, replaced or added. An event belongs in a period when the
 * period's user space is the workspace space of the event's workspace, has the same space id, or
 * is a team space in the same workspace as a project event. It also belongs when it is the current
 * user's event in a private workspace or My Work space. In every case the event must also fall
 * between the period's bounds.
 */
package com.obvolin.obvolin.storage.scheduled

import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.domain.USER_ID_KEY
import com.obvolin.obvolin.extensions.getOperationData
import com.obvolin.obvolin.extensions.getWorkspaceFragment
import com.obvolin.obvolin.extensions.writeEvent
import com.obvolin.obvolin.extensions.writeOperation
import com.obvolin.obvolin.extensions.between
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.board.BoardService
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.format.DateTimeFormatter

@Singleton
class ScheduledEventCacheHelper @Inject constructor(
    private val apolloClient: ApolloClient,
    private val boardService: BoardService,
    private val dateParser: DateTimeFormatter,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Calls on this singleton run one at a time, so two updates cannot interleave their
     * read-modify-write cycles on the same cached list.
     */
    @Synchronized
    fun updateScheduledEventCache(event: ScheduledEventF, newUserSpace: UserSpaceShort?) {
        // When no periods are cached the method returns before the event fragment itself is
        // written.
        val periods = boardService.cachedPeriods.value ?: return
        val calendarPeriods = boardService.cachedCalendarPeriods.value ?: setOf()
        // With no stored user id the id is empty, so no participant can match and the private and
        // My Work rule never holds.
        val userId = sharedPreferences.getString(USER_ID_KEY, "") ?: ""

        apolloClient.writeEvent(event)

        // A null user space writes only the event fragment and leaves the membership of every
        // cached list as it was.
        if (newUserSpace != null) {
            periods.forEach {
                updateUserScheduleQuery(it, event, newUserSpace, userId)
            }

            calendarPeriods.forEach {
                updateUserCalendarScheduleQuery(it, event, newUserSpace, userId)
            }
        }
    }

    private fun updateUserScheduleQuery(
        period: BoardService.Period,
        updatedEvent: ScheduledEventF,
        updatedTimeblockUserSpace: UserSpaceShort,
        myUserId: String
    ) {
        // The query is built with the same space and bounds that saveListQuery uses, so the read
        // and the write hit the same cached entry; a cache miss or other data type ends the
        // update.
        val schedule = apolloClient.getOperationData(
            BoardService.getUserScheduleQuery(
                period.userSpaceShort,
                period.startAt,
                period.endAt
            )
        ) as? UserScheduleQuery.Data ?: return

        val dataSchedule = schedule.board ?: return

        val workspace = apolloClient.getWorkspaceFragment(period.userSpaceShort.workspaceId)

        // A workspace missing from the cache counts as not private.
        val privateWorkspace = workspace?.private ?: false

        val isMyWork = period.userSpaceShort.isMyWork
        val isWorkspaceUserSpace = period.userSpaceShort.isWorkspace()
        val workspaceAreEqual =
            period.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId
        val isAlreadyInCacheAndProject =
            workspaceAreEqual && updatedTimeblockUserSpace.isProject() && period.userSpaceShort.isTeam() && period.userSpaceShort.isTeam()
        // For example, with a My Work period and the stored user among the participants, this is
        // true even when the event belongs to another space, so the event stays in that list if
        // its dates fit.
        val isMyTimeblockPrivate =
            (isWorkspaceUserSpace && privateWorkspace && updatedEvent.participants.any { it.user.userF.id == myUserId }) ||
                    (isMyWork && updatedEvent.participants.any { it.user.userF.id == myUserId })

        // Drop the event from periods that should not show it, otherwise replace or append it
        if (!((isWorkspaceUserSpace && workspaceAreEqual) || (period.userSpaceShort.id() == updatedTimeblockUserSpace.id()) || isAlreadyInCacheAndProject || isMyTimeblockPrivate) || !shouldQueryContainTimeblock(
                period,
                updatedEvent
            )
        ) {
            // Writing back the filtered list also drops any null entries, and the list is written
            // even when the event was not in it.
            val list = dataSchedule.scheduledEvents.filterNotNull().toMutableList()
            list.removeAll { it.scheduledEventF.id == updatedEvent.id }
            val updatedSchedule = dataSchedule.copy(scheduledEvents = list)
            saveListQuery(period, updatedSchedule)
        } else {
            // The index is found in a null-free list, and the list changed below is built the same
            // way, so the positions line up.
            val index = dataSchedule.scheduledEvents.filterNotNull()
                .indexOfFirst { it.scheduledEventF.id == updatedEvent.id }

            if (index != -1) {
                val list =
                    dataSchedule.scheduledEvents.filterNotNull().toMutableList()
                // Replacing in place keeps the list order; a new event is simply added at the end,
                // unsorted.
                list[index] = UserScheduleQuery.ScheduledEvent(
                    updatedEvent
                )

                val updatedSchedule = dataSchedule.copy(scheduledEvents = list)
                saveListQuery(period, updatedSchedule)
            } else {
                val list =
                    dataSchedule.scheduledEvents.filterNotNull().toMutableList()
                list.add(
                    UserScheduleQuery.ScheduledEvent(
                        updatedEvent
                    )
                )

                val updatedSchedule = dataSchedule.copy(scheduledEvents = list)
                saveListQuery(period, updatedSchedule)
            }
        }
    }

    /**
     * Works like updateUserScheduleQuery for dot queries, but an event already in the list is left
     * untouched rather than replaced, so its cached start time and participants are not refreshed
     * here.
     */
    private fun updateUserCalendarScheduleQuery(
        period: BoardService.Period,
        updatedEvent: ScheduledEventF,
        updatedTimeblockUserSpace: UserSpaceShort,
        myUserId: String
    ) {
        val schedule = apolloClient.getOperationData(
            BoardService.getUserDotsScheduleQuery(
                period.userSpaceShort,
                period.startAt,
                period.endAt
            )
        ) as? UserScheduleDotsQuery.Data ?: return

        val dataSchedule = schedule.board ?: return

        val workspace = apolloClient.getWorkspaceFragment(period.userSpaceShort.workspaceId)

        val privateWorkspace = workspace?.private ?: false

        val isMyWork = period.userSpaceShort.isMyWork
        val isWorkspaceUserSpace = period.userSpaceShort.isWorkspace()
        val workspaceAreEqual =
            period.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId
        val isAlreadyInCacheAndProject =
            workspaceAreEqual && updatedTimeblockUserSpace.isProject() && period.userSpaceShort.isTeam()
        val isMyTimeblockPrivate =
            (isWorkspaceUserSpace && privateWorkspace && updatedEvent.participants.any { it.user.userF.id == myUserId }) ||
                    (isMyWork && updatedEvent.participants.any { it.user.userF.id == myUserId })

        // Drop the event from periods that should not show it, otherwise append it if missing
        if (!((isWorkspaceUserSpace && workspaceAreEqual) || (period.userSpaceShort.id() == updatedTimeblockUserSpace.id()) || isAlreadyInCacheAndProject || isMyTimeblockPrivate) || !shouldQueryContainTimeblock(
                period,
                updatedEvent
            )
        ) {
            val list = dataSchedule.scheduledEvents.filterNotNull().toMutableList()
            list.removeAll { it.id == updatedEvent.id }
            val updatedSchedule = dataSchedule.copy(scheduledEvents = list)
            saveListDotsQuery(period, updatedSchedule)
        } else if (!dataSchedule.scheduledEvents.any { it?.id == updatedEvent.id }) {
            val list =
                dataSchedule.scheduledEvents.filterNotNull().toMutableList()
            list.add(
                UserScheduleDotsQuery.ScheduledEvent(
                    updatedEvent.id,
                    updatedEvent.startAt,
                    updatedEvent.participants.map {
                        // Dot entries keep only the participant id and the user's id from each
                        // participant.
                        UserScheduleDotsQuery.Participant(
                            it.id,
                            UserScheduleDotsQuery.User1(it.user.userF.id)
                        )
                    }
                )
            )

            val updatedSchedule = dataSchedule.copy(scheduledEvents = list)
            saveListDotsQuery(period, updatedSchedule)
        }
    }

    private fun saveListQuery(period: BoardService.Period, schedule: UserScheduleQuery.Board) {
        apolloClient.writeOperation(
            query = BoardService.getUserScheduleQuery(
                period.userSpaceShort,
                period.startAt,
                period.endAt
            ),
            data = UserScheduleQuery.Data(schedule)
        )
    }

    private fun saveListDotsQuery(
        period: BoardService.Period,
        schedule: UserScheduleDotsQuery.Board
    ) {
        apolloClient.writeOperation(
            query = BoardService.getUserDotsScheduleQuery(
                period.userSpaceShort,
                period.startAt,
                period.endAt
            ),
            data = UserScheduleDotsQuery.Data(schedule)
        )
    }

    /**
     * Both bounds go through the injected Joda formatter, and a string it cannot parse throws,
     * which ends the whole update. The inclusion test itself is left to between.
     */
    private fun shouldQueryContainTimeblock(
        period: BoardService.Period,
        event: ScheduledEventF
    ): Boolean {
        val start = dateParser.parseDateTime(period.startAt)
        val end = dateParser.parseDateTime(period.endAt)

        return event.between(start, end)
    }
}
