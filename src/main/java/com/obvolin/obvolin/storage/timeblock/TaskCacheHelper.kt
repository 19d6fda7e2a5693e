package com.obvolin.obvolin.storage.timeblock

import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.Kanban.KanbanQuery
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.domain.USER_ID_KEY
import com.obvolin.obvolin.extensions.getOperationData
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.getWorkspaceFragment
import com.obvolin.obvolin.extensions.writeOperation
import com.obvolin.obvolin.extensions.writeTask
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.timeblockFragments
import com.obvolin.obvolin.extensions.toCalendarTask
import com.obvolin.obvolin.extensions.between
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.board.BoardService.Period
import com.obvolin.obvolin.network.kanban.KanbanService
import com.obvolin.obvolin.type.KanbanInput
import com.obvolin.obvolin.type.RecurrenceType
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@Singleton
class TaskCacheHelper @Inject constructor(
    private val apolloClient: ApolloClient,
    private val boardService: BoardService,
    private val kanbanService: KanbanService,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Joda's full ISO date-time parser expects yyyy-MM-dd'T'HH:mm:ss.SSSZZ. Period strings in any
     * other shape make parseDateTime throw IllegalArgumentException.
     */
    private val dateParser: DateTimeFormatter = ISODateTimeFormat.dateTime()

    /**
     * Updates cache queries to reflect changes made in TaskF.
     * So if you have a new TaskF containing different Timeblocks, queries will get updated to reflect these changes
     */
    @Synchronized
    fun updateTaskCache(
        task: TaskF,
        newUserSpace: UserSpaceShort,
    ) {
        val viewer = apolloClient.getViewer()
        val showTimeblockAssignedWithinOrganizations =
            viewer?.settings?.showTimeblockAssignedWithinOrganizations ?: true
        // No cached schedule periods means no schedule list or waiting list is touched. The dots
        // and Kanban lists and the task fragment written at the end are still updated.
        val cachedUserSchedulePeriods = boardService.cachedPeriods.value
            ?: emptySet()
        val cachedDotsSchedulePeriods = boardService.cachedCalendarPeriods.value ?: emptySet()
        val cachedUserSpaces = kanbanService.cachedUserSpaces.value ?: emptySet()
        val myUserId = sharedPreferences.getString(USER_ID_KEY, "") ?: ""
        for (period in cachedUserSchedulePeriods) {
            updateUserScheduleQuery(
                period,
                task,
                newUserSpace,
                myUserId,
                showTimeblockAssignedWithinOrganizations
            )
        }
        for (period in cachedDotsSchedulePeriods) {
            updateUserScheduleDotsQuery(
                period,
                task,
                newUserSpace,
                myUserId,
                showTimeblockAssignedWithinOrganizations
            )
        }
        for (userSpace in cachedUserSpaces) {
            updateKanbanQuery(userSpace, task, newUserSpace)
        }
        // Waiting lists are refreshed only for user spaces that appear in a cached schedule
        // period. The set ensures each space's list is rewritten once even when it has several
        // periods.
        val userSpaces = cachedUserSchedulePeriods.map { it.userSpaceShort }.toSet()
        for (userSpace in userSpaces) {
            updateWaitingQuery(userSpace, task, newUserSpace)
        }

        // TaskF cache itself
        apolloClient.writeTask(task)
    }

    private fun updateUserScheduleQuery(
        queriedPeriod: Period,
        updatedTask: TaskF,
        updatedTimeblockUserSpace: UserSpaceShort,
        myUserId: String,
        showAssignedTimeblocksInMyWorkspace: Boolean,
    ) {
        // UserScheduleQuery
        val userScheduleQuery: UserScheduleQuery =
            BoardService.getUserScheduleQuery(
                queriedPeriod.userSpaceShort,
                queriedPeriod.startAt,
                queriedPeriod.endAt
            )
        val data = apolloClient.getOperationData(userScheduleQuery) ?: return

        val oldSchedule: UserScheduleQuery.Board = data.board ?: return

        val workspace = apolloClient.getWorkspaceFragment(queriedPeriod.userSpaceShort.workspaceId)
        // A workspace fragment missing from the cache is treated as not private, which disables
        // the assigned-to-me rule.
        val isPrivateWorkspace = workspace?.private ?: false
        //When the queried space is the workspace the task timeblock belongs to
        val showMyTimeblocksWithingOrgWorkspace =
            queriedPeriod.userSpaceShort.isWorkspace() && queriedPeriod.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId
        //When the task timeblock belongs to a project and a team of the same workspace is queried
        val showMyTimeblocksWithingOrgTeam =
            queriedPeriod.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId && updatedTimeblockUserSpace.isProject() && queriedPeriod.userSpaceShort.isTeam()
        //When a timeblock is assigned to ME within my private workspace
        val showAssignedTimeblocksWithinMyOrgWorkspace =
            queriedPeriod.userSpaceShort.isWorkspace() && isPrivateWorkspace && updatedTask.timeblockFragments().any { it.assignee?.userF?.id == myUserId } && showAssignedTimeblocksInMyWorkspace

        // Matching one of the space rules is not enough. At least one timeblock must also fall
        // inside the queried period, otherwise the task is removed from this period's list.
        val shouldAddTimeblockToList = if (showMyTimeblocksWithingOrgWorkspace
            || queriedPeriod.userSpaceShort.id() == updatedTimeblockUserSpace.id()
            || showMyTimeblocksWithingOrgTeam
            || showAssignedTimeblocksWithinMyOrgWorkspace
        ) {
            shouldQueryContainTimeblock(queriedPeriod, updatedTask)
        } else false


        // Task doesn't belong in this query: remove all entries with the same id
        if (!shouldAddTimeblockToList) {
            // The removal path always rewrites the query, even when the task was not in the list.
            val newList = oldSchedule.tasks.orEmpty().filterNotNull().toMutableList()
            newList.removeAll { it.taskF.id == updatedTask.id }
            saveUserScheduleListQuery(queriedPeriod, oldSchedule.copy(tasks = newList))
            return
        }

        // If task is already in list- don't modify queries
        if (!oldSchedule.tasks.orEmpty().none { it?.taskF?.id == updatedTask.id }) {
            return
        }

        val newList = oldSchedule.tasks.orEmpty().filterNotNull().toMutableList()
        // Appended at the end. The list is not re-sorted here.
        newList.add(UserScheduleQuery.Task(updatedTask))
        saveUserScheduleListQuery(queriedPeriod, oldSchedule.copy(tasks = newList))
    }

    private fun updateUserScheduleDotsQuery(
        queriedPeriod: Period,
        updatedTask: TaskF,
        updatedTimeblockUserSpace: UserSpaceShort,
        myUserId: String,
        showAssignedTimeblocksInMyWorkspace: Boolean,
    ) {
        val userScheduleDotsQuery: UserScheduleDotsQuery =
            BoardService.getUserDotsScheduleQuery(
                queriedPeriod.userSpaceShort,
                queriedPeriod.startAt,
                queriedPeriod.endAt
            )
        val data = apolloClient.getOperationData(userScheduleDotsQuery) ?: return

        val oldSchedule: UserScheduleDotsQuery.Board = data.board ?: return

        val workspace = apolloClient.getWorkspaceFragment(queriedPeriod.userSpaceShort.workspaceId)
        val isPrivateWorkspace = workspace?.private ?: false
        //When the queried space is the workspace the task timeblock belongs to
        val showMyTimeblocksWithingOrgWorkspace =
            queriedPeriod.userSpaceShort.isWorkspace() && queriedPeriod.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId
        //When the task timeblock belongs to a project and a team of the same workspace is queried
        val showMyTimeblocksWithingOrgTeam =
            queriedPeriod.userSpaceShort.workspaceId == updatedTimeblockUserSpace.workspaceId && updatedTimeblockUserSpace.isProject() && queriedPeriod.userSpaceShort.isTeam()
        //When a timeblock is assigned to ME within my private workspace
        val showAssignedTimeblocksWithinMyOrgWorkspace =
            queriedPeriod.userSpaceShort.isWorkspace() && isPrivateWorkspace && updatedTask.timeblockFragments().any { it.assignee?.userF?.id == myUserId } && showAssignedTimeblocksInMyWorkspace

        val shouldAddTimeblockToList = if (showMyTimeblocksWithingOrgWorkspace
            || queriedPeriod.userSpaceShort.id() == updatedTimeblockUserSpace.id()
            || showMyTimeblocksWithingOrgTeam
            || showAssignedTimeblocksWithinMyOrgWorkspace
        ) {
            shouldQueryContainTimeblock(queriedPeriod, updatedTask)
        } else false


        // Task doesn't belong in this query: remove all entries with the same id
        if (!shouldAddTimeblockToList) {
            val newList = oldSchedule.tasks.orEmpty().filterNotNull().toMutableList()
            newList.removeAll { it.id == updatedTask.id }
            saveUserScheduleDotsListQuery(queriedPeriod, oldSchedule.copy(tasks = newList))
            return
        }

        // If task is already in list- don't modify queries
        if (!oldSchedule.tasks.orEmpty().none { it?.id == updatedTask.id }) {
            return
        }

        val newList = oldSchedule.tasks.orEmpty().filterNotNull().toMutableList()
        // The dots schedule stores the calendar form of the task, so ids are compared on the entry
        // itself rather than through taskF.
        newList.add(updatedTask.toCalendarTask())
        saveUserScheduleDotsListQuery(queriedPeriod, oldSchedule.copy(tasks = newList))
    }

    private fun updateWaitingQuery(
        userSpace: UserSpaceShort,
        updatedTask: TaskF,
        updatedTimeblockUserSpace: UserSpaceShort,
    ) {
        val waitingListQuery =
            WaitingListQuery(userSpace.id(), userSpace.toDomainReferenceType())
        val data = apolloClient.getOperationData(waitingListQuery) ?: return

        val oldWaitingList: List<WaitingListQuery.Waitinglist?> = data.waitinglist ?: return
        // Null entries are dropped, and any rewrite below stores the list without them.
        val castedOldWaitingList = oldWaitingList.filterNotNull()

        // Unlike the schedule lists, no period is checked here. The task belongs when the space
        // matches and at least one timeblock has no startAt.
        val shouldAddTimeblockToList =
                // When dragging between different teams in the same organization or to workspace
            (((userSpace.isWorkspace() && userSpace.workspaceId == updatedTimeblockUserSpace.workspaceId) || (userSpace.id() == updatedTimeblockUserSpace.id()))
                    // And there are timeblocks without a startAt value
                    && updatedTask.timeblockFragments().any { it.startAt == null })

        // Task doesn't belong in this query: remove all entries with the same id
        if (!shouldAddTimeblockToList) {
            val resultList = castedOldWaitingList.toMutableList()
            resultList.removeAll { it.taskF.id == updatedTask.id }
            saveWaitingListQuery(userSpace, resultList)
            return
        }

        // If item is already in list, do not re-write data
        if (castedOldWaitingList.any { it.taskF.id == updatedTask.id }) {
            return
        }

        val sourceList = castedOldWaitingList.toMutableList()
        sourceList.add(WaitingListQuery.Waitinglist(updatedTask))
        saveWaitingListQuery(userSpace, sourceList)
    }

    private fun updateKanbanQuery(
        userSpace: UserSpaceShort,
        updatedTask: TaskF,
        updatedTaskUserSpace: UserSpaceShort,
    ) {
        val kanbanQuery =
            KanbanQuery(KanbanInput(userSpace.id(), userSpace.toDomainReferenceType()))
        val data = apolloClient.getOperationData(kanbanQuery) ?: return

        val oldKanbanFragment = data.kanban ?: return

        val shouldAddTask =
            // Source & target user spaces are the same
            (userSpace.id() == updatedTaskUserSpace.id())
                    // Recurrence instances are not added
                    && (updatedTask.type != RecurrenceType.RecurrenceInstance)

        if (!shouldAddTask) {
            // Task is not in query, nothing to remove.
            if (oldKanbanFragment.tasks.orEmpty().none { it?.taskF?.id == updatedTask.id }) {
                return
            }

            val taskList = oldKanbanFragment.tasks.orEmpty().filterNotNull().toMutableList()
            taskList.removeAll { it.taskF.id == updatedTask.id }
            saveKanbanQuery(userSpace, oldKanbanFragment.copy(tasks = taskList))
            return
        }

        val oldTaskFragment = oldKanbanFragment.tasks.orEmpty().firstOrNull { it?.taskF?.id == updatedTask.id }
        // An existing entry is never replaced with the updated task. The unchanged Kanban data is
        // written back only when the cached status id differs.
        if (oldTaskFragment != null) {
            if (oldTaskFragment.taskF.statusV2.taskStatusF.id != updatedTask.statusV2.taskStatusF.id) {
                saveKanbanQuery(userSpace, oldKanbanFragment)
            }
            return
        }

        val taskList = oldKanbanFragment.tasks.orEmpty().filterNotNull().toMutableList()
        taskList.add(KanbanQuery.Task(updatedTask))
        saveKanbanQuery(userSpace, oldKanbanFragment.copy(tasks = taskList))
    }

    private fun saveUserScheduleListQuery(period: Period, updated: UserScheduleQuery.Board) {
        val query: UserScheduleQuery =
            BoardService.getUserScheduleQuery(period.userSpaceShort, period.startAt, period.endAt)

        apolloClient.writeOperation(
            query, // this is the cache key
            UserScheduleQuery.Data(updated)
        )
    }

    private fun saveUserScheduleDotsListQuery(
        period: Period,
        updated: UserScheduleDotsQuery.Board
    ) {
        val query: UserScheduleDotsQuery =
            BoardService.getUserDotsScheduleQuery(
                period.userSpaceShort,
                period.startAt,
                period.endAt
            )

        apolloClient.writeOperation(
            query, // this is the cache key
            UserScheduleDotsQuery.Data(updated)
        )
    }

    private fun saveKanbanQuery(userSpace: UserSpaceShort, updated: KanbanQuery.Kanban) {
        // Must produce the same variables as the KanbanQuery read in updateKanbanQuery. Otherwise
        // the write goes to a different cache entry than the one that was read.
        val query = KanbanService.getKanbanQuery(userSpace)

        apolloClient.writeOperation(
            query, // this is the cache key
            KanbanQuery.Data(updated)
        )
    }

    private fun saveWaitingListQuery(
        userSpace: UserSpaceShort,
        updated: List<WaitingListQuery.Waitinglist>
    ) {
        val query = WaitingListQuery(userSpace.id(), userSpace.toDomainReferenceType())

        apolloClient.writeOperation(
            query, // this is the cache key
            WaitingListQuery.Data(updated)
        )
    }

    private fun shouldQueryContainTimeblock(
        queriedPeriod: Period,
        updatedTask: TaskF,
    ): Boolean {
        // Parse queried startAt and endAt
        val startAtDateTime = dateParser.parseDateTime(queriedPeriod.startAt)
        // Both bounds are parsed again for every period on every update.
        val endAtDateTime = dateParser.parseDateTime(queriedPeriod.endAt)

        // Check if any timeblock is within a period
        return updatedTask.timeblockFragments().any {
            // True as soon as one timeblock lies within the bounds. A task with no timeblocks
            // never matches, so it is removed from every schedule list.
            it.between(startAtDateTime, endAtDateTime)
        }
    }
}
