/*
 * Turns repository streams into the list items a multi-column day board and a waiting list of
 * unscheduled timeblocks display, and routes completion, deletion and drag-and-drop actions back
 * to the repositories. The init block subscribes to the selected space, connection status, viewer
 * settings, the waiting list and calendar ranges, publishing results into LiveData.
 * timeBlocks(day) builds each board column and records the raw ordered items in
 * rankHelper.boardListMap, and drag calls later resolve positions against that map. deletedIds and
 * multiUserSubject are shared between the streams: deletions hide items before the server confirms
 * them, and the multi-user flag computed while mapping a column also decides waiting-list avatars
 * and drop rules.
 */
package com.obvolin.obvolin.ui.board

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.core.RetryWithDelay
import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.domain.TimeblockRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.isBillingOk
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.getPrettyDayDiff
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.endAtDate
import com.obvolin.obvolin.extensions.userRank
import com.obvolin.obvolin.extensions.userStatus
import com.obvolin.obvolin.extensions.updateRank
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.dueDateFormat
import com.obvolin.obvolin.extensions.subtaskFragments
import com.obvolin.obvolin.extensions.shortUserSpace
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.toHoursAndMinutes
import com.obvolin.obvolin.extensions.isBeforeToday
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.copy
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.ConnectionStatus
import com.obvolin.obvolin.network.NetworkService
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.board.BoardUserFragment
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.SubtaskStatus
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.telsanix.BoardItem
import com.telsanix.calculateTimeSummary
import com.telsanix.RescheduleTasksItem
import com.telsanix.TimeBlockItem
import com.telsanix.TimeSummaryItem
import com.telsanix.TimeblockWithTask
import com.telsanix.UserItem
import com.syvono.collapsiblecalendarview.data.CalendarEvent
import com.syvono.collapsiblecalendarview.data.Day

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.GregorianCalendar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.Days

/**
 * Shares RankHelper with the drag methods: this class fills rankHelper's workspace, waiting-list
 * and per-column lists, and RankHelper turns drag positions into new ranks, dates and users.
 */
@HiltViewModel
class BoardViewModel @Inject constructor(
    private val boardRepository: BoardRepository,
    private val viewerRepository: ViewerRepository,
    private val timeblockRepository: TimeblockRepository,
    private val scheduledEventRepository: ScheduledEventRepository,
    networkService: NetworkService,
    private val rankHelper: RankHelper,
) : ViewModel() {

    private val disposable = CompositeDisposable()
    /**
     * Goes false only when the network service reports ConnectionStatus.ERROR, and any other
     * status sets it back to true.
     */
    val isSubscriptionActive = MutableLiveData(true)
    val waitingListSearch = MutableLiveData("")
    val waitingList = MutableLiveData<List<TimeBlockItem>>()
    /**
     * Carries ISO-formatted (from, to) bounds for calendar event loading, fed by
     * updateCalendarEvents.
     */
    private val calendarEventsSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    /**
     * Starts as false and is set on every board column mapping. Because it is a BehaviorSubject,
     * the waiting list re-emits when it changes, and canDropItem and endDragBoard can read its
     * current value synchronously.
     */
    private val multiUserSubject = BehaviorSubject.createDefault(false)
    val userSettings = MutableLiveData<ViewerQuery.Settings>()
    val selectedWorkspace = MutableLiveData<UserSpace>()
    val calendarEvents = MutableLiveData<List<CalendarEvent>>()
    /**
     * Ids removed locally. Every mapper and the calendar stream skip these, so a deleted card
     * disappears on the next emission without waiting for the server.
     */
    val deletedIds = mutableSetOf<String>()

    private val refreshBoardSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        // Mirrors the selected space into rankHelper too, so rank calculations use the same
        // workspace as the mapped items.
        disposable.add(viewerRepository.selectedUserSpace
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Waiting-list and board mapping read selectedWorkspace.value later, so items
                // mapped before the first emission see no workspace and lose project titles and
                // billing-gated actions.
                selectedWorkspace.value = it
                rankHelper.selectedWorkspace.value = it
            })

        disposable.add(networkService.connectionStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                isSubscriptionActive.value = status != ConnectionStatus.ERROR
            })

        disposable.add(viewerRepository.observeViewerUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                userSettings.value = it.settings
            })

        // Waiting list: unscheduled timeblocks, re-emitted whenever the multi-user mode changes
        disposable.add(boardRepository.getWaitingList()
            .switchMap { list -> multiUserSubject.map { list to it } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !isDragging() }
            .retryWhen(RetryWithDelay(Int.MAX_VALUE, 2000))
            .subscribe({ (tasks, multiUser) ->
                val workspace = viewerRepository.selectedUserSpace.value ?: return@subscribe
                // In a private workspace only timeblocks whose own or task assignee is the viewer
                // survive. Then only those with no startAt are kept, because the waiting list
                // holds unscheduled blocks, and they are ordered by descending rank.
                val timeblocks = tasks
                    .flatMap { task ->
                        task.timeblocks
                            .map { it.timeblockF to task }
                            .filter { (timeBlock, task) ->
                                if (workspace.isWorkspace() && workspace.workspace.private) (timeBlock.assignee?.userF?.id == viewerRepository.getUserId() || task.assignee?.userF?.id == viewerRepository.getUserId())
                                else true
                            }
                            .filter {
                                it.first.startAt == null
                            }
                    }
                    .sortedByDescending { (timeBlock, task) ->
                        timeBlock.rank
                    }
                // Emissions arriving while an item is dragged are dropped by the filter above, so
                // the list under the finger is not replaced mid-drag.
                waitingList.value = timeblocks
                    .mapNotNull { (timeblock, task) ->
                        if (deletedIds.contains(timeblock.id)) return@mapNotNull null
                        // duration is in seconds. For example, 5400 gives 90 minutes, the hour
                        // part 1 and the minute part 30, joined as "1:" plus showSecondDigit of
                        // "30" plus "h". Zero gives no label.
                        val tracked = if (timeblock.duration == 0.0) null else {
                            (timeblock.duration / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
                        }
                        val dueDate = task.dueDateFormat()
                        val due = dueDate?.getPrettyDayDiff()
                        val projectTitle = task.project?.name?.nullIfEmpty()
                            .takeIf { selectedWorkspace.value?.isWorkspace() == true }
                        // Project titles longer than 46 characters are cut to 46 plus an ellipsis
                        // before being combined with the time text.
                        val ellipsizeProjectTitle = projectTitle?.ellipsizeString(46)
                        // Combines the time and due labels. With both, they become "1:30h |
                        // <due>". With only one, that one is used, and with neither the result is
                        // null.
                        val trackedDue = if (tracked == null && due == null) {
                            null
                        } else {
                            if (tracked == null) due else if (due != null) "$tracked | $due" else tracked
                        }
                        // Project title and time text go on separate lines when both exist, so a
                        // card can show "Alpha" above "1:30h | <due>".
                        val subtitle = if (trackedDue == null) ellipsizeProjectTitle else {
                            if (ellipsizeProjectTitle == null) trackedDue else "$ellipsizeProjectTitle\n$trackedDue"
                        }
                        // A due date before today overrides the task colour with the "expired"
                        // scheme.
                        val color = CardColor.fromString(if (dueDate?.isBeforeToday() == true) "expired" else task.color)
                        val billingOk = selectedWorkspace.value?.workspace?.isBillingOk() == true
                        // Unassigned blocks get the NO_USER placeholder, which is only shown when
                        // the board is in multi-user mode.
                        val assignee = timeblock.assignee?.userF ?: BoardService.BoardSchedule.NO_USER

                        TimeBlockItem(
                            timeblock.id,
                            task.title,
                            subtitle,
                            if (task.subtasks.isEmpty()) null else task.subtaskFragments().let { subtasks ->
                                "${subtasks.count { it.status == SubtaskStatus.Completed }}/${subtasks.size}"
                            },
                            task.chatMessageCount.takeIf { it > .0 }?.toInt()?.toString(),
                            color.primaryColor(),
                            color.secondaryColor(),
                            timeblock.status == TimeblockStatus.Completed,
                            task.id,
                            rank = timeblock.rank,
                            isEvent = false,
                            isWaitingList = true,
                            enableCompleteSwipe = false,
                            enableDeleteSwipe = task.acl.delete && billingOk,
                            canMoveBetweenDates = task.acl.change_timeblock_date && billingOk,
                            avatar = if (multiUser) assignee else null,
                            canDrag = task.acl.change_any_rank && billingOk,
                            tags = task.tags.map { it.tagF.name }
                        )
                    }
                // rankHelper receives the same filtered and sorted pairs, before deletedIds are
                // removed and before mapping, to compute ranks when a waiting-list item is
                // dropped.
                rankHelper.waitingListRaw.value = timeblocks
                    .map {
                        TimeblockWithTask(
                            it.first,
                            it.second
                        )
                    }
            }, {
                it.printStackTrace()
            }))


        // distinctUntilChanged skips repeated identical ranges, and switchMap drops results of an
        // older range once a new one is requested.
        disposable.add(calendarEventsSubject
            .distinctUntilChanged()
            .switchMap {
                boardRepository.getCalendarEvents(it.first, it.second)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Locally deleted events are removed here as well as on the board.
                calendarEvents.value = it.filter { !deletedIds.contains(it.id) }
            })

    }

    /**
     * day is used both to load the column and as the key in rankHelper.boardListMap, which
     * isBoardColumnEmpty and the drag methods read by column index. The result re-emits whenever
     * the schedule or viewer settings change, skipping emissions while dragging.
     */
    fun timeBlocks(day: Int): Observable<List<BoardItem>> {
        Days.daysBetween(getDayStart(0), DateTime.now()).days
        val timeBlocks = boardRepository.getTimeBlocks(day)
        // The settings stream starts with a loading Data, so combineLatest can emit as soon as the
        // schedule arrives. distinctUntilChanged stops identical settings from re-mapping the
        // column.
        val viewerSettings = viewerRepository.viewerSubject.map {
            Data(it.settings)
        }.distinctUntilChanged().startWith(Data(isLoading = true))
        return combineLatest(timeBlocks, viewerSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !isDragging() }
            .map { (schedule, settings) ->
                val selected = selectedWorkspace.value
                val isMyWork = selected?.isMyWork
                // Boards are split per user for multi-view projects, teams and private workspaces
                val multiUser = if (!isMyWork!!) {
                    if (selected?.project?.boardViewState != BoardViewState.Multi && selected?.team == null) {
                        selected != null && selected.isWorkspace() && selected.workspace?.private == true
                    } else {
                        true
                    }
                } else {
                    false
                }
                // Publishing here re-runs the waiting-list mapping with or without avatars, and
                // sets the mode used by canDropItem and endDragBoard.
                multiUserSubject.onNext(multiUser)

                val list: List<BoardItem?> = if (multiUser) {
                    // The empty-string key collects unassigned timeblocks, matching the no-user
                    // lane whose id is empty.
                    val timeblocksByUser = schedule.timeblocks.groupBy { it.first.assignee?.userF?.id ?: "" }
                    // Each user contributes a header. Only expanded users are followed by their
                    // timeblocks and the events they take part in, so a collapsed user shows a
                    // header alone.
                    val boardList = schedule.users.flatMap { user ->
                        if (user.isCollapsed) {
                            listOf<Fragment.Data>(user)
                        } else {
                            val userTimeblocks = schedule.timeblocks
                                .filter { (it.first.assignee?.userF?.id ?: "") == user.id }
                                .map { TimeblockWithTask(it.first, it.second) }
                            val userEvents = schedule.events
                                .filter { event -> event.participants.any { it.user?.userF?.id == user.id } }
                            val userItems: List<Fragment.Data> = userTimeblocks + userEvents
                            // The ordering and the filter apply only to the user's items, so the
                            // header always comes first. Timeblocks sort by their rank and events
                            // by the rank stored for this user's participation. In the empty-id
                            // lane, only items whose short user space equals the selected one are
                            // kept.
                            listOf<Fragment.Data>(user) + userItems
                                .sortedBy { item ->
                                    when (item) {
                                        is TimeblockWithTask -> item.timeblock.rank
                                        is ScheduledEventF -> item.userRank(user.id)
                                        else -> 0.0
                                    }
                                }
                                .filter { user.id.isNotEmpty() || it.shortUserSpace() == selectedWorkspace.value?.toShort() }
                        }
                    }
                    // Holds the raw fragments in display order, so drag positions in this column
                    // index into the same sequence RankHelper sees.
                    rankHelper.boardListMap[day] = boardList

                    // Items below a user header belong to that user
                    var currentUserId: String? = null
                    // Relies on headers preceding their items: the id recorded at each header is
                    // passed to every following event until the next header.
                    boardList.mapNotNull { item ->
                        when (item) {
                            is TimeblockWithTask -> mapTimeBlockItem(item.timeblock, item.task, currentUserId)
                            is ScheduledEventF -> mapEventItem(item, settings.content!!, currentUserId)
                            is BoardUserFragment -> {
                                currentUserId = item.id
                                // The header's time summary uses only this user's grouped
                                // timeblocks, while all events are passed and filtered by
                                // participation inside.
                                mapUserItem(item, timeblocksByUser[item.id] ?: emptyList(), schedule.events)
                            }
                            else -> null
                        }
                    }
                } else {
                    // In My Work only the viewer's timeblocks and events are shown. Other
                    // single-user spaces show everything in the schedule.
                    val timeBlockItems = schedule.timeblocks
                        .filter { (timeblock, _) ->
                            if (selected?.isMyWork == true) timeblock.assignee?.userF?.id == viewerRepository.getUserId()
                            else true
                        }
                        .mapNotNull { (timeblock, task) -> mapTimeBlockItem(timeblock, task) }
                    val eventItems = schedule.events
                        .filter { event ->
                            if (selected?.isMyWork == true) event.participants.any { it.user?.userF?.id == viewerRepository.getUserId() }
                            else true
                        }
                        .mapNotNull { mapEventItem(it, settings.content!!) }
                    // Timeblocks and events are interleaved purely by rank.
                    val sortedItems = (timeBlockItems + eventItems).sortedBy { it.rank }
                    // The summary is computed from the visible items and always heads the column.
                    val timeSummary = TimeSummaryItem("TIME_SUMMARY_ID", sortedItems.calculateTimeSummary())
                    // A reschedule row is added only when expired timeblocks exist. Otherwise it
                    // stays null and is removed by filterNotNull, which also keeps the rank map
                    // free of nulls.
                    val rescheduleTasks = schedule.expiredTimeblocks.takeIf { it.isNotEmpty() }?.let { RescheduleTasksItem(it) }
                    // The rank map uses schedule.sortByRank() rather than the mapped items,
                    // wrapped by the same summary and reschedule rows, so positions line up with
                    // the displayed list.
                    rankHelper.boardListMap[day] = (listOf(timeSummary) + schedule.sortByRank() + rescheduleTasks).filterNotNull()
                    listOf<BoardItem>(timeSummary) + sortedItems + rescheduleTasks
                }
                list.filterNotNull()
            }
    }

    /**
     * Widens the requested range by one day on each side. If either bound cannot be formatted,
     * nothing is sent. Day months are zero-based, matching GregorianCalendar.
     */
    fun updateCalendarEvents(from: Day, to: Day) {
        calendarEventsSubject.onNext(
            Pair(
                GregorianCalendar(from.year, from.month, from.day)
                    .apply { add(Calendar.DAY_OF_YEAR, -1) }.toIsoOrNull()
                    ?: return,
                GregorianCalendar(to.year, to.month, to.day)
                    .apply { add(Calendar.DAY_OF_YEAR, 1) }.toIsoOrNull()
                    ?: return
            )
        )
    }

    /**
     * Returns null for locally deleted blocks. userId is accepted but the item is built with a
     * null userId.
     */
    fun mapTimeBlockItem(
        timeblock: TimeblockF,
        task: TaskF,
        userId: String? = null
    ): TimeBlockItem? {
        if (deletedIds.contains(timeblock.id)) return null
        // Planned time from duration and spent time from spentTime, both in seconds and formatted
        // like the waiting list.
        var tracked = if (timeblock.duration == 0.0) null else {
            (timeblock.duration / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        var spentTime = if (timeblock.spentTime == 0.0) null else {
            (timeblock.spentTime / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        // Produces "spent / planned" when both exist, "spent / –" with no plan, or just the plan.
        // For example, duration 3600 with spentTime 1800 gives the 0:30 label, then " / ", then
        // the 1:00 label.
        tracked = if (spentTime != null || tracked != null) {
            if (tracked != null && spentTime != null) {
                "$spentTime / $tracked"
            } else if (tracked == null && spentTime != null) {
                "$spentTime / \u2013"
            } else tracked
        } else {
            null
        }
        val dueDate = task.dueDateFormat()
        val due = dueDate?.getPrettyDayDiff()
        // On the board the team name stands in when the task has no project name, unlike the
        // waiting list, and only inside a workspace.
        val timeTitle = (task.project?.name?.nullIfEmpty()
            ?: task.team?.name?.nullIfEmpty())
            .takeIf { selectedWorkspace.value?.isWorkspace() == true }


        val ellipsizeTimeTitle = timeTitle?.ellipsizeString(46)

        val trackedDue = if (tracked == null && due == null) {
            null
        } else {
            if (tracked == null) due else if (due != null) "$tracked | $due" else tracked
        }

        val subtitle = if (trackedDue == null) ellipsizeTimeTitle else {
            if (ellipsizeTimeTitle == null) trackedDue else "$ellipsizeTimeTitle\n$trackedDue"
        }

        val color = CardColor.fromString(if (dueDate?.isBeforeToday() == true) "expired" else task.color)
        // A task counts as a team item only when it has a project and the selected space is a
        // team. Such items cannot be dragged.
        val space = task.project?.let { viewerRepository.selectedUserSpace.value }
        val isTeam = task.project != null && space != null && space.isTeam()
        val billingOk = selectedWorkspace.value?.workspace?.isBillingOk() == true

        return TimeBlockItem(
            timeblock.id,
            task.title,
            subtitle,
            if (task.subtasks.isEmpty()) null else task.subtaskFragments().let { subtasks ->
                "${subtasks.count { it.status == SubtaskStatus.Completed }}/${subtasks.size}"
            },
            task.chatMessageCount.takeIf { it > .0 }?.toInt()?.toString(),
            color.primaryColor(),
            color.secondaryColor(),
            timeblock.status == TimeblockStatus.Completed,
            task.id,
            rank = timeblock.rank,
            isEvent = false,
            enableDeleteSwipe = task.acl.delete && billingOk,
            isRecurrent = timeblock.timeblockType == RecurrenceType.RecurrenceInstance,
            durationMillis = timeblock.duration.times(1000).toLong(),
            spentTime = timeblock.spentTime.times(1000).toLong(),
            canMoveBetweenDates = task.acl.change_timeblock_date && billingOk,
            userId = null,
            canDrag = task.acl.change_any_rank && !isTeam && billingOk,
            tags = task.tags.map { it.tagF.name },
            enableCompleteSwipe = task.acl.change_status && billingOk
        )
    }

    /**
     * Builds a lane header whose time text comes from getSpentTimeForUserItem. The last flag is
     * true when the user is expanded.
     */
    private fun mapUserItem(
        user: BoardUserFragment,
        timeblocks: List<Pair<TimeblockF, TaskF>>,
        events: List<ScheduledEventF>
    ): UserItem {
        return UserItem(
            user.id,
            user.name,
            user.avatar,
            user.totalHours,
            getSpentTimeForUserItem(user, timeblocks, events),
            !user.isCollapsed
        )
    }

    /**
     * _userId is the lane user, defaulting to the viewer. Rank, attendance, invite badge and the
     * user shown on the card follow the lane user, while whether a complete swipe is allowed at
     * all depends on the viewer being a participant.
     */
    fun mapEventItem(event: ScheduledEventF, settings: ViewerQuery.Settings, _userId: String? = null): TimeBlockItem? {
        val userId = _userId ?: viewerRepository.getUserId()
        if (deletedIds.contains(event.id)) return null
        val isOrganizer = viewerRepository.getUserId() == event.organizer?.userF?.id
        // True when the lane user is the event organizer, which blocks the invite badge and
        // removing participants.
        val currentUser = event.organizer?.userF?.id == userId
        val userStatus = event.participants
            .find { it.user?.userF?.id == viewerRepository.getUserId() }?.status

        val selectedStatus =
            event.participants.find { it.user?.userF?.id == userId }?.status

        val startDate = event.startAtDate()?.toHoursAndMinutes(settings)
        val endDate = event.endAtDate()?.toHoursAndMinutes(settings)
        val color = CardColor.fromString(event.color)

        val timeTitle = (event.project?.name?.nullIfEmpty()
            ?: event.team?.name?.nullIfEmpty())
            .takeIf { selectedWorkspace.value?.isWorkspace() == true }

        val ellipsizeTimeTitle = timeTitle?.ellipsizeString(46)

        // Events without a project or team title fall back to a calendar label when they come from
        // an app connection.
        val title = if (event.appConnection != null) "Google Calendar" else null
        val rank = event.userRank(userId)
        val selectedUserStatus = event.userStatus(userId)
        val isAttended = selectedUserStatus == UserParticipantStatus.Attended
        val isViewer = userId == viewerRepository.getUserId()

        // The invite badge shows when the lane user did not organize the event and still has
        // Invited status.
        val isInvite = currentUser.not() && selectedStatus == UserParticipantStatus.Invited

        // True when at most one participant has not declined or been deleted, so the event has no
        // one else left.
        val isLast = event.participants.filter {
            it.status != UserParticipantStatus.Declined && it.status != UserParticipantStatus.Deleted
        }.size <= 1

        val interval = "$startDate \u2014 $endDate"

        // Event length in seconds. For example, a 10:00–11:30 event gives 5400. It counts as spent
        // time only when the lane user attended.
        val tracked = ((event.endAtDate()?.millis ?: 0) - (event.startAtDate()?.millis
            ?: 0)).toDouble().div(1000)
        val spentTime = if (isAttended) tracked else 0.0
        val spacePrevious = event.project?.let { viewerRepository.selectedUserSpace.value }
        val isTeamPrevious = event.project != null && spacePrevious != null && spacePrevious.isTeam()
        val billingOkPrevious = selectedWorkspace.value?.workspace?.isBillingOk() == true


        return TimeBlockItem(
            event.id,
            event.title,
            ellipsizeTimeTitle ?: title,
            null,
            if (event.chatMessageCount > .0) event.chatMessageCount.toInt().toString() else null,
            color.primaryColor(),
            color.secondaryColor(),
            isAttended,
            event.id, rank = rank,
            isEvent = true,
            isWaitingList = false,
            eventTime = interval,
            startTime = event.startAtDate()?.toDateTime(),
            enableCompleteSwipe = userStatus != null && (if (isAttended) {
                billingOkPrevious
            } else if (selectedUserStatus == UserParticipantStatus.Accepted) {
                event.startAtDate()?.isBeforeNow == billingOkPrevious
            } else {
                false
            }),
            enableDeleteSwipe = billingOkPrevious && (isViewer || event.acl.delete || event.acl.manage_participants && !isLast && !currentUser),
            isRecurrent = event.eventType == RecurrenceType.RecurrenceInstance,
            !isViewer,
            singleParticipant = isLast,
            currentUser,
            event.acl.delete && billingOkPrevious,
            getSpentTimeForEventItem(event, userId),
            durationMillis = tracked.times(1000).toLong(),
            spentTime = spentTime.times(1000).toLong(),
            canMoveBetweenDates = billingOkPrevious,
            showInviteBadge = isInvite,
            userId = userId,
            canDrag = event.acl.change_any_rank && !isTeamPrevious && billingOkPrevious
        )
    }

    /**
     * Gives "–" when the user is not a participant. Otherwise it shows the planned length,
     * prefixed by the same length as attended time once the user's status is Attended. A one-hour
     * attended event therefore shows the hour twice, separated by " / ".
     */
    fun getSpentTimeForEventItem(event: ScheduledEventF, _userId: String? = null): String {
        val userId = _userId ?: viewerRepository.getUserId()
        if (event.participants.isEmpty()) return  "\u2013"
        if (!event.participants.any { it.user?.userF?.id == userId }) return "\u2013"
        val tracked = ((event.endAtDate()?.millis ?: 0) - (event.startAtDate()?.millis
            ?: 0)).toDouble().div(1000)
        val isAttended  = event.userStatus(userId) == UserParticipantStatus.Attended


        val planned =  if (tracked == 0.0) null else {
            (tracked / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        val attended = if (!isAttended) null else {
            (tracked / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        return when {
            planned == null && attended == null -> "\u2013"
            planned != null && attended == null -> "$planned"
            planned != null && attended != null -> "$attended / $planned"
            planned == null && attended != null -> "$attended / \u2013"
            else -> "\u2013"
        }
    }

    /**
     * Builds a header summary "completed / planned". The planned part sums durations of the lane's
     * timeblocks and the events the user joins. The completed part sums spentTime of Completed
     * timeblocks and the lengths of events the user attended. For example, two 3600 s blocks, one
     * completed with 1800 s spent, plus a 1800 s attended event give 9000 planned and 3600
     * completed.
     */
    fun getSpentTimeForUserItem(user: BoardUserFragment, timeblocks: List<Pair<TimeblockF, TaskF>>, events: List<ScheduledEventF>): String {
        logD("user is ${user.name}  assigneeId = ${
            timeblocks.map {
                it.first.assignee?.userF?.id
            }
        } userId = ${user.id}")
        // In team spaces the empty-id lane counts only unassigned timeblocks of tasks in the
        // selected team, and named lanes count only their own assignments. Elsewhere all
        // timeblocks passed in are counted, because the caller already grouped them by assignee.
        val isTeam = selectedWorkspace.value?.isTeam() == true
        val spent = timeblocks
            .filter { (timeblock, task) ->
                if (isTeam) {
                    if (user.id.isEmpty()) {
                        timeblock.assignee?.userF?.id.isNullOrEmpty() && task.team?.id == selectedWorkspace.value?.team?.id
                    } else {
                        timeblock.assignee?.userF?.id == user.id
                    }
                }
                else true
            }
            .sumOf { (timeblock, _) ->
                timeblock.duration
            } + events
            .filter { event ->
                if (isTeam) {
                    event.participants.any { it.user?.userF?.id == user.id }
                }
                else event.participants.any { it.user?.userF?.id == user.id }
            }
            .sumOf {
                ((it.endAtDate()?.millis ?: 0) - (it.startAtDate()?.millis
                    ?: 0)).toDouble().div(1000)
            }
        val tracked = timeblocks
            .filter { (timeblock, task) ->
                if (isTeam) {
                    if (user.id.isEmpty()) {
                        timeblock.assignee?.userF?.id.isNullOrEmpty() && task.team?.id == selectedWorkspace.value?.team?.id
                    } else {
                        timeblock.assignee?.userF?.id == user.id
                    }
                }
                else true
            }
            .filter { (timeblock, _) -> timeblock.status == TimeblockStatus.Completed }
            .sumOf { (timeblock, task) -> timeblock.spentTime } + events
            .filter { event ->
                if (isTeam) {
                    event.participants.any { it.user?.userF?.id == user.id }
                }
                else event.participants.any { it.user?.userF?.id == user.id }
            }
            .filter { event ->
                event.userStatus(user.id) == UserParticipantStatus.Attended
            }
            .sumOf {
                ((it.endAtDate()?.millis ?: 0) - (it.startAtDate()?.millis
                    ?: 0)).toDouble().div(1000)
            }
        val spentLabel =  if (spent == 0.0) null else {
            (spent / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        val trackedLabel = if (tracked == 0.0) null else {
            (tracked / 60.0).let { "${(it / 60.0).toInt()}:${(it % 60.0).toInt().toString().showSecondDigit(true)}h" }
        }
        // Either label is null when its total is exactly zero. With nothing planned but some
        // completed time, the result is "completed / –".
        return when {
            spentLabel == null && trackedLabel == null -> "\u2013"
            spentLabel != null && trackedLabel == null -> "$spentLabel"
            spentLabel != null && trackedLabel != null -> "$trackedLabel / $spentLabel"
            spentLabel == null && trackedLabel != null -> "$trackedLabel / \u2013"
            else -> "\u2013"
        }
    }

    fun onUserClick(user: UserItem) {
        boardRepository.onUserClick(user)
    }

    /**
     * Sends the opposite of the current completion state. Events are completed for the lane user
     * stored on the item.
     */
    fun updateTimeblock(item: TimeBlockItem) {
        (if (item.isEvent) scheduledEventRepository.completeEvent(item.id, !item.isCompleted, item.userId)
        else timeblockRepository.completeTimeblock(item.id, item.taskId, !item.isCompleted))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("BoardViewModel", "Timeblock Updated")
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Refreshes viewer data once the server accepts the reschedule.
     */
    fun rescheduleTimeblocks(timeblockIds: List<String>) {
        timeblockRepository.rescheduleTimeblocks(timeblockIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewerRepository.updateData()
                Log.d("BoardViewModel", "Timeblocks Updated")
            }, {
                it.printStackTrace()
            })
    }

    /**
     * An event the viewer may not delete is left instead of deleted. Otherwise the id is hidden
     * locally and removed from rankHelper's lists before the request runs, so the card vanishes at
     * once.
     */
    fun deleteTimeblock(item: TimeBlockItem) {
        if (item.isEvent && !item.canDelete) {
            leaveEvent(item)
            return
        }
        deletedIds.add(item.id)
        rankHelper.deleteItem(item)
        (if (item.isEvent) scheduledEventRepository.deleteEvent(item.id, true, false)
        else timeblockRepository.deleteTimeblock(item.id, item.taskId, true)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("BoardViewModel", "Timeblock Deleted: $item")
            }, {
                it.printStackTrace()
            })
    }

    fun deleteParticipant(item: TimeBlockItem) {
        // The request is built first but only starts on subscribe, after rankHelper has updated
        // its local lists. Only this occurrence is affected, and the id is not added to
        // deletedIds, so the event keeps mapping for the remaining participants.
        val completable = scheduledEventRepository.deleteParticipant(item.id, item.userId ?: "", RecurrenceScope.OnlyThis)
        rankHelper.deleteItem(item, true)
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("BoardViewModel", "Timeblock Deleted: $item")
            }, {
                it.printStackTrace()
            })
    }

    fun leaveEvent(item: TimeBlockItem) {
        val completable = scheduledEventRepository.leaveEvent(item.id)
        rankHelper.deleteItem(item, true)
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("BoardViewModel", "Timeblock Deleted: $item")
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Cuts a recurring block or event at this occurrence, hides it at once and refreshes viewer
     * data after success.
     */
    fun deleteRecurringTimeblock(item: TimeBlockItem) {
        deletedIds.add(item.id)
        val completable = if (item.isEvent) scheduledEventRepository.cutRecurringEvent(item.id, false,
            null, true)
        else timeblockRepository.cutRecurringTimeblock(item.id, item.taskId)
        rankHelper.deleteItem(item)
            completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                       viewerRepository.updateData()
                Log.d("BoardViewModel", "Timeblock Cut: $item")
            }, {
                it.printStackTrace()
            })
    }

    fun startDragWaitingList(position: Int) {
        rankHelper.startDragWaitingList(position)
    }

    fun startDragBoard(column: Int, position: Int, text: String, context: Context) =
        rankHelper.startDragBoard(column, position, text, context)

    fun isBoardColumnEmpty(column: Int) = rankHelper.boardListMap[column].isNullOrEmpty()

    /**
     * Any non-null dragging item counts as a drag in progress. Both list streams check this to
     * pause updates.
     */
    fun isDragging() = rankHelper.draggingItem != null

    /**
     * rankHelper returns null when the drop needs no update. Otherwise the timeblock is saved with
     * the new rank it computed.
     */
    fun endDragWaitingList(position: Int) {
        val item = rankHelper.endDragWaitingList(position) ?: return
        val newRankTimeblock = item.timeblockWithTask.timeblock.copy(item.newRank, null)
        timeblockRepository.updateTimeblock(item.timeblockWithTask.timeblock, item.timeblockWithTask.task, newRankTimeblock, true, item.newRank)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                it.printStackTrace()
            })
    }

    fun canDropItem(oldColumn: Int, newColumn: Int, from: Int, to: Int): Boolean {
        // The current multi-user flag decides whether dropping between user lanes is permitted.
        // Before any column is mapped it reads false.
        return rankHelper.canDropItem(oldColumn, newColumn, from, to, multiUserSubject.value ?: false)
    }

    /**
     * The drop is translated by rankHelper into either a timeblock or an event result, and the
     * chosen repository update is subscribed once below.
     */
    fun endDragBoard(oldColumn: Int, newColumn: Int, from: Int, _position: Int) {
        val item = rankHelper.endDragBoard(oldColumn, newColumn, from, _position, multiUserSubject.value ?: false) ?: return
        (when(item) {
            is RankHelper.ToBoardDraggingTimeblockResult -> {
                with(item) {
                    // A drop into the empty-id lane clears the assignee, and so does a missing
                    // newUser. Otherwise the block is assigned to the target user.
                    val newDraggingTimeBlock = timeblockWithTask.timeblock.copy(
                        rank = newRank,
                        startAt = newStartDate,
                        assignee = if (newUser?.id != "") newUser?.let { TimeblockF.Assignee(it) } else null
                    )
                    timeblockRepository.updateTimeblock(timeblockWithTask.timeblock, timeblockWithTask.task, newDraggingTimeBlock, true, newRank)
                        .map {
                            it
                        }
                }
            }
            is RankHelper.ToBoardDraggingEventResult -> {
                with(item) {
                    // The original length is kept when moving. For example, 10:00–11:00 dropped at
                    // 14:00 ends at 15:00. Without a new start, both times stay unchanged.
                    val startAtDate = scheduledEventF.startAtDate()!!
                    val endAtDate = scheduledEventF.endAtDate()!!
                    val duration = endAtDate.millis - startAtDate.millis
                    val newEvent = scheduledEventF.copy(
                        rank = newRank,
                        startAt = newStartDate?.toString() ?: scheduledEventF.startAt,
                        endAt = newStartDate?.copy()?.apply { add(duration) }?.toString() ?: scheduledEventF.endAt,
                        participants = scheduledEventF.participants.updateRank(item.newRank, item.newUser?.id)
                    )
                    scheduledEventRepository.updateEvent(scheduledEventF, newEvent, true, newRank, fromBoard = true, newUserId = newUser?.id)
                }
            }
        })
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Disposes the subscriptions made in init. The one-off action subscriptions are not in this
     * container.
     */
    override fun onCleared() {
        disposable.clear()
    }

    /**
     * Cuts strings longer than size to size characters plus an ellipsis. A 50-character title
     * becomes 46 characters plus "…", and exactly 46 stays unchanged.
     */
    fun String.ellipsizeString(size: Int): String =
        if (length > size) take(size) + "\u2026" else this

    /**
     * Converts the start of day given by getDayStart(days) into a calendar Day, with the month
     * shifted to zero-based.
     */
    private fun calculateDateFromDaysPeriod(days: Int): Day {
        val dayStart = getDayStart(days)
        return Day(
            dayStart.get(DateTimeFieldType.year()),
            dayStart.get(DateTimeFieldType.monthOfYear()) - 1,
            dayStart.get(DateTimeFieldType.dayOfMonth())
        )
    }

    /**
     * Today's date as a calendar Day, using zero-based months like the other Day conversions.
     */
    private fun today(): Day {
        val time = DateTime()
        return Day(
            time.get(DateTimeFieldType.year()),
            time.get(DateTimeFieldType.monthOfYear()) - 1,
            time.get(DateTimeFieldType.dayOfMonth())
        )
    }

    /**
     * Counts whole days from getDayStart(0) to date.
     */
    private fun calculateDaysFromEpoch(date: DateTime): Int =
        Days.daysBetween(getDayStart(0), date).days

    /**
     * Records where a drag began: a board item with its column and position, or a waiting-list
     * timeblock with its position. item exposes the dragged data the same way for both.
     */
    sealed class DraggingItemStart {
        data class Board(
            val scheduled: Fragment.Data,
            val column: Int,
            val position: Int
        ) : DraggingItemStart() {
            override val item: Fragment.Data
                get() = scheduled
        }

        data class WaitingList(
            val timeblock: TimeblockWithTask,
            val position: Int
        ) : DraggingItemStart() {
            override val item: Fragment.Data
                get() = timeblock
        }

        abstract val item: Fragment.Data
    }

    /**
     * A computed rank together with the ids of the neighbours it was placed between, either of
     * which may be null.
     */
    data class NewRank(
        val rank: Double,
        val before: String?,
        val after: String?
    )
}
