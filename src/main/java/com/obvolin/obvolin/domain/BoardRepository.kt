/*
 * Loads board data for the selected user space (calendar dots, the waiting list and per-day
 * timeblock schedules) and creates tasks with computed ranks. Each read rebuilds its service
 * request through switchMap whenever viewerRepository.selectedUserSpace changes, skipping the
 * empty workspace. Timeblock schedules are fetched once per block of PERIOD_SIZE days, shared
 * through queryRequests, and then narrowed to one day per caller. clearCache resets the service's
 * cached period sets and empties queryRequests, so the next getTimeBlocks call builds a new shared
 * stream.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import android.util.Log
import com.obvolin.obvolin.core.RetryWithDelay
import com.obvolin.obvolin.extensions.between
import com.obvolin.obvolin.extensions.endAtDate
import com.obvolin.obvolin.extensions.getDayDiff
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.getStartAndEndDays
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.isBeforeToday
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.rank
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.startDayUTCIgnoreTimeZone
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.extensions.withPrevious
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.kanban.KanbanService
import com.obvolin.obvolin.network.task.TaskService
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.telsanix.UserItem
import com.telsanix.showSecondDigit
import com.syvono.collapsiblecalendarview.data.CalendarEvent
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.MutableDateTime

@Singleton
class BoardRepository @Inject constructor(
    val boardService: BoardService,
    val taskService: TaskService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences,
    val kanbanService: KanbanService,
) {

    companion object {
        /**
         * Number of consecutive day indexes covered by one shared schedule request in
         * getTimeBlocks.
         */
        const val PERIOD_SIZE = 8
    }

    fun getNewBiggestWaitingListRank(userSpace: UserSpace, valueIfPeriodNotFound: Double? = null) =
        boardService.getNewBiggestWaitingListRank(userSpace, valueIfPeriodNotFound)

    fun getNewBiggestDayRank(userSpace: UserSpace, day: Int, valueIfPeriodNotFound: Double? = null) =
        boardService.getNewBiggestDayRank(userSpace, day, valueIfPeriodNotFound)

    fun getCalendarEvents(from: String, to: String): Observable<List<CalendarEvent>> {
        return viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .withPrevious()
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .switchMap { (prev, current) ->
                Log.d("BoardRepository", "Start loading dots")
                // switchMap disposes the request for the previous space as soon as a new space
                // arrives, so dots from an old space are not emitted after the switch.
                val calendarEvents = boardService.getCalendarEvents(
                    userSpace = current!!,
                    from = from,
                    to = to,
                    myUserId = viewerRepository.getUserId()
                )
                // When the space actually changed, an empty list goes out first so the calendar
                // clears the old space's dots before the new ones load. If the same space is
                // emitted again, the previous dots stay until the new list arrives.
                if (prev != current) {
                    calendarEvents.startWith(listOf<CalendarEvent>())
                } else {
                    calendarEvents
                }
            }
            .doOnNext {
                Log.d("BoardRepository", "Dots received: ${it.size}")
            }
    }

    fun getWaitingList(): Observable<List<TaskF>> {
        Log.d("BoardRepository", "Create waiting list observable")
        return viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .withPrevious()
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .switchMap { (prev, current) ->
                val waitingList = boardService.getWaitingList(current!!.toShort())
                    .doOnSubscribe { Log.d("BoardRepository", "Waiting switch subscribed") }
                    .doOnDispose { Log.d("BoardRepository", "Waiting list switch disposed") }

                // Same reasoning as for the calendar: on a space change the list is emptied right
                // away instead of showing the old space's tasks while loading.
                if (prev != current) {
                    waitingList.startWith(listOf<TaskF>())
                } else {
                    waitingList
                }
            }
            .doOnNext {
                Log.d("BoardRepository", "Waiting list received: $it")
            }
            .doOnError {
                Log.d("BoardRepository", "Waiting list error: $it")
            }
            .doOnDispose { Log.d("BoardRepository", "Waiting list disposed") }
    }

    /**
     * Holds one shared schedule stream per period start day. Entries stay until clearCache, so
     * later subscribers reuse the stream instead of starting a new request.
     */
    val queryRequests = mutableMapOf<Int, Observable<BoardService.BoardSchedule>>()

    /**
     * Synchronized so two callers asking for days in the same period cannot both miss the map and
     * build two streams.
     */
    @Synchronized
    fun getTimeBlocks(day: Int): Observable<BoardService.BoardSchedule> {
        // Rounds day down to its period start, for example day 13 gives 13 - 5 = 8. Kotlin's %
        // keeps the sign, so day -3 gives -3 - (-3) = 0.
        val periodDay = day - (day % PERIOD_SIZE)
        val boardObservable = queryRequests[periodDay]
            ?: run {
                Log.d("BoardRepository", "Create board observable")
                // Here throttling runs before withPrevious, so prev is compared against the last
                // value that passed the throttle.
                val observable = viewerRepository.selectedUserSpace
                    .filter { it != viewerRepository.EMPTY_WORKSPACE }
                    .throttleLatest(200, TimeUnit.MILLISECONDS)
                    .withPrevious()
                    .switchMap { (prev, current) ->
                        val (startDate, endDate) = getStartAndEndDays(periodDay, PERIOD_SIZE)

                        val observable = boardService.getTimeBlocks(
                            userSpace = current!!.toShort(),
                            fromDate = startDate.toString(),
                            toDate = endDate.toString(),
                            userId = viewerRepository.getUserId()
                        )
                            .retryWhen(RetryWithDelay(5, 2000))
                            .doOnSubscribe { Log.d("BoardRepository", "Board switch subscribed: $startDate") }
                            .doOnDispose { Log.d("BoardRepository", "Board switch disposed: $startDate") }
                            .doOnNext { Log.d("BoardRepository", "Board switch received: $startDate ${it.events.map { it.id.takeLast(12) }}") }
                            .run {
                                // In a private workspace only pairs whose first or second assignee
                                // is the current user are kept.
                                if (current.isWorkspace() && current.workspace.private) {
                                    this.map { schedule ->
                                        val filtered = schedule.timeblocks.filter {
                                            it.first.assignee?.userF?.id == viewerRepository.getUserId() ||
                                                    it.second.assignee?.userF?.id == viewerRepository.getUserId()
                                        }
                                        schedule.copy(timeblocks = filtered)
                                    }
                                } else this
                            }
                        // A changed space emits LOADING first so day views can show a loading
                        // state instead of the old space's blocks.
                        if (prev != current) {
                            observable.startWith(BoardService.BoardSchedule.LOADING)
                        } else {
                            observable
                        }
                    }
                    .replay(1)
                    .refCount()
                    .doOnError { it.printStackTrace(); Log.d("BoardRepository", "Board list error: $it") }
                    .doOnDispose {
                        Log.d("BoardRepository", "Board list disposed")
                    }
                    .doOnNext {
                        Log.d("BoardRepository", "Board list updated: ${it.events.map { it.id }}")
                    }
                queryRequests[periodDay] = observable
                observable
            }
        // These bounds span a single day, unlike the period bounds used for the request.
        val (startDate, endDate) = getStartAndEndDays(day, 1)
        return boardObservable
            .doOnSubscribe { Log.d("BoardRepository", "Subscription added: $startDate") }
            .doOnDispose { Log.d("BoardRepository", "Subscription removed: $startDate") }
            .map {
                Log.d("BoardRepository", "Filter by date: startDate $startDate, events: ${it.events.map { it.id }}")

                // A timeblock belongs to this day when its first item's start date has a day
                // difference of 0 from the day start.
                val timeblocks = it.timeblocks.filter { it.first.startAtDate()?.getDayDiff(startDate.startDayUTCIgnoreTimeZone()) == 0 }
                val events = it.events.filter { it.between(startDate, endDate) }
                // Calculate overdue tasks only for today period
                val overdueIds = if (Days.daysBetween(getDayStart(0), DateTime.now()).days == day) {
                    it.timeblocks.filter {
                        val startAtDate = it.first.startAtDate()
                        if (startAtDate != null && startAtDate.isBeforeToday()) {
                            val days = startAtDate.getDayDiff(startDate.startDayUTCIgnoreTimeZone())
                            val isOverdue = (-1 downTo -7).contains(days)
                            isOverdue && it.first.status == TimeblockStatus.Active
                        } else {
                            false
                        }
                    }.map { it.first.id }
                } else {
                    listOf()
                }

                // Each user gets the total time of their timeblocks and events. Their rank is 1000
                // below their smallest item rank, or -1000.0 when they have no ranked items.
                it.copy(
                    timeblocks = timeblocks,
                    events = events,
                    users = it.users.map { user ->
                        val filteredTimeblocks = timeblocks
                            .filter { it.first.assignee?.userF?.id ?: "" == user.id }
                            .map { it.first }
                        val filteredScheduledEvents =
                            events.filter { it.participants.any { it.user.userF.id == user.id } }
                        val rankItems = filteredTimeblocks + filteredScheduledEvents
                        val summary = rankItems.calculateTimeSummary()
                        user.copy(
                            rank = (rankItems.mapNotNull { it.rank(user.id) }.minOrNull()
                                ?: 0.0) - 1000.0, totalHours = summary
                        )
                    },
                    expiredTimeblocks = overdueIds
                )
            }
    }

    fun createTask(
        cardColor: CardColor,
        duration: Double?,
        title: String,
        startAt: String?,
        endAt: String?,
        userSpace: UserSpace,
        statusPosition: Int,
        assignee: UserF,
        repeatType: RepeatTypeDialog.Repeat,
        repeatDueDate: RepeatDueDateDialog.DueDate
    ): Completable {
        // An out-of-range statusPosition falls back to the first status, and to null if the space
        // has no statuses.
        val status = userSpace.getUserSpaceStatuses().getOrNull(statusPosition)
            ?: userSpace.getUserSpaceStatuses().firstOrNull()

        // A task with a start date gets the next rank for that day's column. A task without one
        // goes to the end of the waiting list.
        val dayRank = if (startAt != null) {
            boardService.getNewBiggestDayRank(userSpace, calculateDaysFromEpoch(startAt.stringToDate()!!))
        } else {
            boardService.getNewBiggestWaitingListRank(userSpace)
        }

        return taskService.createTask(
            cardColor = cardColor,
            duration = duration,
            title = title,
            startAt = startAt,
            endAt = endAt,
            rank = dayRank,
            statusRank = kanbanService.getNewKanbanRank(userSpace, status),
            status = status,
            userSpace = userSpace,
            assignee = assignee,
            repeatType = repeatType,
            repeatDueDate = repeatDueDate,
        ).doOnComplete {
            // Data is refreshed at once and again after 1000 ms.
            viewerRepository.updateData()
            viewerRepository.updateDataWithDelay(1000)
        }
    }

    /**
     * Counts whole days from getDayStart(0), taken at UTC day start, to date. This gives the day
     * index that getNewBiggestDayRank expects.
     */
    private fun calculateDaysFromEpoch(date: MutableDateTime): Int {
        return Days.daysBetween(getDayStart(0).startDayUTCIgnoreTimeZone(), date).days
    }

    fun onUserClick(user: UserItem) {
        val userId: String = user.id
        // The !! throws if no user space has been selected yet.
        val userSpace: UserSpace = viewerRepository.selectedUserSpace.value!!
        boardService.onUserClick(userId, userSpace.id())
    }

    /**
     * Timeblock durations are read as seconds. Event lengths are end minus start, and the !!
     * throws when an event has no start or end date. The total is truncated to whole minutes.
     */
    fun List<Any>.calculateTimeSummary(): String {
        val millis = this
            .map {
                when (it) {
                    is TimeblockF -> TimeUnit.SECONDS.toMillis(it.duration.toLong())
                    is ScheduledEventF -> it.endAtDate()!!.millis - it.startAtDate()!!.millis
                    else -> null
                }
            }
            .filterNotNull()
            .sum() / 60 / 1000
		// Splits the minutes into hours and remaining minutes: 90 minutes gives hours 1 and
		// minutes 30, and the minutes then pass through showSecondDigit before "h" is appended.
		return "${(millis / 60).toInt()}:${(millis % 60).toInt().toString().showSecondDigit(true)}h"
    }

    /**
     * Subscribers already holding a stream from queryRequests keep it; only later getTimeBlocks
     * calls create new streams.
     */
    fun clearCache() {
        boardService.cachedPeriods.onNext(setOf())
        boardService.cachedCalendarPeriods.onNext(setOf())
        queryRequests.clear()
    }

    /**
     * Only the calendar period cache is reset. Timeblock periods and the streams in queryRequests
     * are kept.
     */
    fun clearEventCache() {
        boardService.cachedCalendarPeriods.onNext(setOf())
    }
}
