/*
 * Builds a BoardSchedule from an optional board query result and a map of collapsed user ids keyed
 * by user space. Each board user, plus one trailing "no user" column, becomes a BoardUserFragment.
 * Each task's timeblocks are flattened into timeblock-task pairs and returned alongside the
 * scheduled events. A null board yields only the no-user column and empty lists.
 */
package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.model.UserSpaceShort

internal class UserScheduleBoardBuilder(
    private val userSpace: UserSpaceShort,
    private val service: BoardService
) : Function1<Pair<UserScheduleQuery.Board?, Map<String, Set<String>>>, BoardService.BoardSchedule> {
    override fun invoke(params: Pair<UserScheduleQuery.Board?, Map<String, Set<String>>>): BoardService.BoardSchedule {
        val (board, userIdsToCollapsedStates) = params
        // The trailing null stands for the "no user" column
        val allUsers = board?.users.orEmpty() + null
        val boardUsers = allUsers.map {
            val user = it?.userF ?: BoardService.BoardSchedule.NO_USER
            // Collapsed ids come from the passed map for this user space first, then from shared
            // preferences under "CollapsedUsers" plus the space id, and otherwise from an empty
            // set.
            val members: Set<String> = userIdsToCollapsedStates[userSpace.id()]
                ?: service.sharedPreferences.getStringSet(
                    "CollapsedUsers" + userSpace.id(),
                    emptySet()
                ) ?: emptySet()
            // An empty id is matched against the collapsed set as "Nobody".
            val userId = user.id.nullIfEmpty() ?: "Nobody"
            val isCollapsed = userId in members
            // Rank and total hours are set to 0.0 and an empty string; only the collapsed flag
            // comes from the lookup.
            BoardUserFragment(
                user.id,
                user.fullName.orEmpty(),
                user.avatar,
                user.email,
                0.0,
                "",
                isCollapsed
            )
        }
        val tasksF = board?.tasks.orEmpty()
            .map { it?.taskF }.filterNotNull()
        val events = board?.scheduledEvents.orEmpty()
            .map { it?.scheduledEventF }.filterNotNull()
        val boardFoldedTimeblocks = tasksF.flatMap { taskF ->
            taskF.timeblocks.map { it.timeblockF to taskF }
        }

        return BoardService.BoardSchedule(
            timeblocks = boardFoldedTimeblocks,
            events = events,
            users = boardUsers,
            userSpace = userSpace
        )
    }
}
