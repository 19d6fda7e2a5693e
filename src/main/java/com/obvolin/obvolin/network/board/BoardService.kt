/*
 * Computes ranks, the doubles that order cards within a day, for new waiting-list items, day
 * cards, duplicated timeblocks and new events, and exposes watched Apollo queries as Rx
 * observables. The rank methods never hit the network: findPeriodBoard reads the normalized cache
 * only for a range that getTimeBlocks has already emitted and recorded in cachedPeriods. So a
 * schedule must be fetched for a day before ranks for that day reflect its cards; otherwise
 * callers get the fallback rank. collapsedUsers holds collapsed user ids per workspace, is
 * persisted to SharedPreferences, and is combined into every schedule emission.
 */
package com.obvolin.obvolin.network.board

import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.watch
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.extensions.between
import com.obvolin.obvolin.extensions.calculateDaysFromEpoch
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.executeBlockingWithErrorAction
import com.obvolin.obvolin.extensions.getDayDiff
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.getDump
import com.obvolin.obvolin.extensions.getStartAndEndDays
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.startDayUTCIgnoreTimeZone
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.userRank
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.initRankPosition
import com.obvolin.obvolin.model.rankOffset
import com.obvolin.obvolin.model.rankMultiplier
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.type.BoardEventFilterInput
import com.obvolin.obvolin.type.BoardInput
import com.obvolin.obvolin.type.BoardTaskFilterInput
import com.telsanix.TimeblockWithTask
import com.syvono.collapsiblecalendarview.data.CalendarEvent

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime
import org.joda.time.MutableDateTime

class BoardService(
    val apolloClient: ApolloClient,
    val apolloMutationClientHolder: ApolloMutationClientHolder,
    val sharedPreferences: SharedPreferences,
) {

    /**
     * One board snapshot for a range; LOADING and ERROR are placeholders with empty lists and an
     * empty-id UserSpaceShort, told apart only by their flags.
     */
    data class BoardSchedule(
        val timeblocks: List<Pair<TimeblockF, TaskF>>,
        val events: List<ScheduledEventF>,
        val users: List<BoardUserFragment>,
        val userSpace: UserSpaceShort,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val expiredTimeblocks: List<String> = listOf()
    ) {
        /**
         * Wraps each timeblock with its task, appends events and sorts ascending by rank; other
         * types sort as 0.0, and because sortedBy is stable, equal ranks keep timeblocks ahead of
         * events.
         */
        fun sortByRank(): List<Fragment.Data> {
            return (timeblocks.map { TimeblockWithTask(it.first, it.second) } + events).sortedBy { card ->
                when (card) {
                    is TimeblockWithTask -> card.timeblock.rank
                    is ScheduledEventF -> card.rank
                    else -> 0.0
                }
            }
        }
        companion object {
            val LOADING = BoardSchedule(listOf(), listOf(), listOf(), UserSpaceShort(""), isLoading = true)
            val ERROR = BoardSchedule(listOf(), listOf(), listOf(), UserSpaceShort(""), isError = true)
            val NO_USER = UserF("", "Nobody", "", "")
        }
    }

    /**
     * Stores the raw startAt/endAt strings as requested, because findPeriodBoard must rebuild the
     * exact same query variables to hit the cache; value equality keeps repeated ranges from
     * growing the set.
     */
    data class Period(
        val userSpaceShort: UserSpaceShort,
        val startAt: String,
        val endAt: String
    )

    /**
     * Only ever grows: each getTimeBlocks emission adds its range, and findPeriodBoard searches
     * it.
     */
    val cachedPeriods = BehaviorSubject.create<Set<Period>>()
    /**
     * Filled by getCalendarEvents on each emission of the dots query.
     */
    val cachedCalendarPeriods = BehaviorSubject.create<Set<Period>>()
    /**
     * Maps workspace id to collapsed user ids; starts empty and is lazily seeded from preferences
     * per workspace in onUserClick.
     */
    val collapsedUsers = BehaviorSubject.createDefault(mapOf<String, Set<String>>())

    /**
     * Rank that places a new item after every unscheduled timeblock (null startAt) in the cached
     * waiting list.
     */
    fun getNewBiggestWaitingListRank(
        userSpace: UserSpace,
        valueIfPeriodNotFound: Double? = null
    ): Double {
        /**
         * Default used when neither the cache nor the caller supplies a rank.
         */
        val rank = userSpace.initRankPosition().toLong() + userSpace.rankOffset()
        /**
         * Reads the cache only; a missing entry or thrown error becomes null instead of
         * propagating.
         */
        val data: WaitingListQuery.Data? = executeBlockingWithErrorAction({
            apolloClient.apolloStore.readOperation(getWaitingListQuery(userSpace.toShort()))
        }, { null })
        /**
         * Takes the largest rank plus one offset; if rankOffset were 1, ranks 3.0 and 7.0 give
         * 8.0. An empty list yields null so the fallbacks below apply.
         */
        val biggestRank = data?.waitinglist
            ?.filterNotNull()
            ?.flatMap { waitinglist -> waitinglist.taskF.timeblocks.filter { it.timeblockF.startAt == null } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { timeblocks ->
                (timeblocks.map { it.timeblockF.rank }.maxOrNull() ?: userSpace.initRankPosition().toDouble()) +
                    userSpace.rankOffset()
            }
        /**
         * Precedence is found rank, then the caller's fallback, then the default.
         */
        return biggestRank
            ?: valueIfPeriodNotFound
            ?: rank
    }

    /**
     * Rank after the last timeblock or event of the given day; the caller's fallback is used only
     * when no cached period covers the day, while an empty day returns the default.
     */
    fun getNewBiggestDayRank(
        userSpace: UserSpace,
        day: Int,
        valueIfPeriodNotFound: Double? = null
    ): Double {
        val rank = (userSpace.initRankPosition().toLong() + userSpace.rankOffset())
        val board = findPeriodBoard(userSpace.toShort(), day) ?: return valueIfPeriodNotFound ?: rank.toDouble()
        val (startDay, endDay) = getStartAndEndDays(day, 1)
        // Timeblocks count when their start is zero days from the day's UTC start.
        val biggestRank = ((board.tasks ?: emptyList()).flatMap { it?.taskF?.timeblocks ?: emptyList() })
            .map { it.timeblockF }
            .filter { it.startAtDate()?.getDayDiff(startDay.startDayUTCIgnoreTimeZone()) == 0 }
            .map { it.rank }
        val biggestRankEvents = (board.scheduledEvents ?: emptyList())
            .mapNotNull { it?.scheduledEventF }
            .filter { it.between(startDay, endDay) }
            .map { it.rank }
        // Both lists empty means nothing to follow, so the default applies; otherwise max plus
        // offset, e.g. max 5.0 with offset 1 gives 6.0.
        val biggestRankWithEvents = if (biggestRank.isEmpty() && biggestRankEvents.isEmpty()) {
            null
        } else {
            ((biggestRank + biggestRankEvents).maxOrNull() ?: userSpace.initRankPosition().toDouble()) +
                userSpace.rankOffset()
        }
        return biggestRankWithEvents ?: rank.toDouble()
    }

    /**
     * Rank halfway between a timeblock and the next card of its day, so a copy sorts directly
     * after it; null when there's no start date, no cached board, or the timeblock is missing or
     * last.
     */
    fun getNewDuplicatedTimeblockRank(
        timeblock: TimeblockF,
        userSpace: UserSpaceShort
    ): Double? {
        val startDate = timeblock.startAtDate() ?: return null
        val board = findPeriodBoard(userSpace, startDate) ?: return null
        val timeblockStartDate = timeblock.startAtDate() ?: return null
        // Day index from epoch, used to rebuild that day's start and end bounds.
        val timeblockDayStart = timeblockStartDate.calculateDaysFromEpoch()
        val (daystart, daystop) = getStartAndEndDays(timeblockDayStart, 1)
        val timeblocksIdToRank = ((board.tasks ?: emptyList()).flatMap { it?.taskF?.timeblocks ?: emptyList() })
            .map { it.timeblockF }
            .filter { it.startAtDate()?.getDayDiff(daystart.startDayUTCIgnoreTimeZone()) == 0 }
            .map { it.id to it.rank }
        // Events contribute their userRank for the timeblock's assignee as the sort key, keyed by
        // their rank.
        val eventsPairsIdToRank =
            (board.scheduledEvents ?: emptyList()).mapNotNull { it?.scheduledEventF }.filter { it.between(daystart, daystop)}
                .map { it.rank to it.userRank(timeblock.assignee?.userF?.id) }
        val allIds = if (timeblocksIdToRank.isEmpty() && eventsPairsIdToRank.isEmpty()) {
            null
        } else {
            (timeblocksIdToRank + eventsPairsIdToRank).sortedBy { it.second }
        } ?: return null
        // Sorting by the second element orders cards so the neighbour after the timeblock is the
        // next entry.
        val currentId = allIds.find { it.first == timeblock.id } ?: return null
        val nextId = allIds.getOrNull(allIds.indexOf(currentId) + 1) ?: return null
        // Midpoint of the gap, e.g. current 4.0 and next 6.0 give 5.0.
        val average = (nextId.second - currentId.second) / 2
        return currentId.second + average
    }

    /**
     * Collects the day's timeblocks and events, sorts them by rank and lets getNewEventCreateRank
     * choose a slot by start time.
     */
    fun getNewEventRank(
        userSpace: UserSpace,
        day: Int,
        startAt: DateTime,
        valueIfPeriodNotFound: Double? = null
    ): Double {
        val rank = (userSpace.initRankPosition().toLong() + userSpace.rankOffset())
        val board = findPeriodBoard(userSpace.toShort(), day) ?: return valueIfPeriodNotFound ?: rank.toDouble()
        val (startDay, endDay) = getStartAndEndDays(day, 1)
        val dayTimeblocks = (board.tasks ?: emptyList()).flatMap { it?.taskF?.timeblocks ?: emptyList() }
            .map { it.timeblockF }
            .filter { it.startAtDate()?.getDayDiff(startDay.startDayUTCIgnoreTimeZone()) == 0 }
        val dayEvents = (board.scheduledEvents ?: emptyList())
            .mapNotNull { it?.scheduledEventF }
            .filter { it.between(startDay, endDay) }
        return getNewEventCreateRank(userSpace, (dayTimeblocks + dayEvents).sortedBy { it.rank() }, startAt)
    }

    /**
     * Only events serve as anchors; the new event goes next to the event whose start is closest to
     * startAt, and if none is found, the default init-plus-offset rank is returned.
     */
    fun getNewEventCreateRank(userSpace: UserSpace, cards: List<Fragment.Data>, startAt: DateTime): Double {
        val offset = userSpace.rankOffset()
        val timeblocks = cards.filter { it is ScheduledEventF }
        val (nearestCard, after) = findNearestCard(timeblocks, startAt)
        val index = cards.indexOfFirst { it.id() == nearestCard?.id() }.takeIf { it >= 0 } ?: return userSpace.initRankPosition() + userSpace.rankOffset()
        // When the target is at or after the anchor, the rank lies between the anchor and the next
        // card, or anchor plus offset at the end; otherwise it lies between the anchor and the
        // previous card, or anchor minus offset at the start.
        return if (after) {
            if (index + 1 < cards.size) {
                calcRankBetween(userSpace, cards[index].rank(), cards[index + 1].rank())
            } else {
                cards[index].rank() + offset
            }
        } else {
            if (index - 1 >= 0) {
                calcRankBetween(userSpace, cards[index].rank(), cards[index - 1].rank())
            } else {
                cards[index].rank() - offset
            }
        }
    }

    /**
     * Linear scan that skips cards without a start date; since distances are milliseconds and
     * start at 1E9, cards more than about 11.6 days away never win, giving null and the default
     * rank upstream.
     */
    private fun findNearestCard(cards: List<Fragment.Data>, target: DateTime): Pair<Fragment.Data?, Boolean> {
        var closestCard: Fragment.Data? = null
        var closestDistance = 1E9
        var after = true

        for (card in cards) {
            val cardStartAt: MutableDateTime = card.fragmentStartAtDate()
                ?: continue
            val distance = Math.abs(cardStartAt.millis - target.millis).toDouble()
            // True when the target is at or after the card's start, meaning the new card goes
            // after it.
            val currentAfter = target.millis - cardStartAt.millis >= 0
            if (distance <= closestDistance) {
                // Cards before the target win by bigger rank, cards after it only when strictly closer
                if (closestCard == null ||
                    (if (currentAfter) card.rank() > closestCard.rank() else distance != closestDistance)
                ) {
                    closestCard = card
                    after = currentAfter
                }
                // Tightened even when the card isn't taken, so later cards must be at least this
                // close.
                closestDistance = distance
            }
        }
        return Pair(closestCard, after)
    }

    /**
     * Interpolates by rankMultiplier; with ranks 2.0 and 6.0 and a multiplier of 0.5 the result is
     * 4.0.
     */
    private fun calcRankBetween(userSpace: UserSpace, first: Double, second: Double): Double {
        return first + (second - first) * userSpace.rankMultiplier()
    }

    private fun findPeriodBoard(userSpace: UserSpaceShort, day: Int): UserScheduleQuery.Board? {
        return findPeriodBoard(userSpace, getDayStart(day))
    }

    /**
     * Picks the first recorded period of the same user space whose parsed bounds contain the day,
     * inclusive at both ends, then reads that exact query from the cache; unparseable bounds skip
     * the period, and a cache miss gives null.
     */
    private fun findPeriodBoard(userSpace: UserSpaceShort, day: MutableDateTime): UserScheduleQuery.Board? {
        val cachedPeriod = cachedPeriods.value?.filter { it.userSpaceShort.id() == userSpace.id() }
            ?.find {
                val start = it.startAt.stringToDate() ?: return@find false
                val end = it.endAt.stringToDate() ?: return@find false
                start.millis <= day.millis && day.millis <= end.millis
            } ?: return null
        val data: UserScheduleQuery.Data? = executeBlockingWithErrorAction({
            apolloClient.apolloStore
                .readOperation(getUserScheduleQuery(userSpace, cachedPeriod.startAt, cachedPeriod.endAt))
        }, { null })
        return data?.board
    }

    /**
     * Sort key for mixed card lists; unknown types rank 0.0.
     */
    private fun Fragment.Data.rank(): Double {
        return when (this) {
            is TimeblockF -> rank
            is ScheduledEventF -> rank
            else -> 0.0
        }
    }

    /**
     * Start time for nearest-card search; unknown types return null and are skipped.
     */
    private fun Fragment.Data.fragmentStartAtDate(): MutableDateTime? {
        return when (this) {
            is TimeblockF -> startAtDate()
            is ScheduledEventF -> startAtDate()
            else -> null
        }
    }

    /**
     * Watches the dots query, so cache updates re-emit; each emission maps the response to
     * calendar events and re-adds the range to cachedCalendarPeriods.
     */
    fun getCalendarEvents(
        userSpace: UserSpace,
        from: String,
        to: String,
        myUserId: String
    ): Observable<List<CalendarEvent>> {
        return apolloClient.query(getUserDotsScheduleQuery(userSpace.toShort(), from, to))
            .watch()
            .asObservable()
            .flatMapSingle { UserScheduleDotsResponseMapper(it) }
            .map { UserScheduleCalendarEventSource(userSpace, myUserId)(it) }
            .map { CalendarEventMapper(it) }
            .doOnNext {
                val cachedPeriods = (cachedCalendarPeriods.value ?: emptySet()) + Period(
                    userSpace.toShort(),
                    from,
                    to
                )
                cachedCalendarPeriods.onNext(cachedPeriods)
            }
    }

    /**
     * Watches the waiting list, so cache writes re-emit the extracted task list.
     */
    fun getWaitingList(userSpace: UserSpaceShort): Observable<List<TaskF>> {
        return apolloClient.query(WaitingListQuery(userSpace.id(), userSpace.toDomainReferenceType()))
            .watch()
            .asObservable()
            .flatMapSingle { WaitingListResponseMapper(it) }
            .map { WaitingListTasksExtractor(it) }
    }

    /**
     * Writes the Apollo cache dump to the debug log.
     */
    fun printDump() {
        Log.d("DDDD", "klkl${apolloClient.getDump()}")
    }

    /**
     * The range is recorded only after the first emission, so rank lookups for it fail until data
     * has arrived.
     */
    fun getTimeBlocks(
        userSpace: UserSpaceShort,
        fromDate: String,
        toDate: String,
        userId: String
    ): Observable<BoardSchedule> {
        return getUserSchedule(userSpace, fromDate, toDate, userId)
            .doOnNext {
                val cachedPeriods = (this.cachedPeriods.value ?: emptySet()) + Period(userSpace, fromDate, toDate)
                this.cachedPeriods.onNext(cachedPeriods)
            }
    }

    private fun getUserSchedule(
        userSpace: UserSpaceShort,
        fromDate: String,
        toDate: String,
        userId: String
    ): Observable<BoardSchedule> {
        // Combining with collapsedUsers re-emits the board when a user is collapsed or expanded,
        // with no new query.
        return apolloClient.query(getUserScheduleQuery(userSpace, fromDate, toDate))
            .watch()
            .asObservable()
            .map { UserScheduleBoardExtractor(it) }
            .combineLatest(collapsedUsers)
            .map { UserScheduleBoardBuilder(userSpace, this)(it) }
    }

    /**
     * Toggles a user's collapsed state in one workspace, publishes the new map and persists the
     * set.
     */
    fun onUserClick(id: String, workspaceId: String) {
        val collapsedUsers = this.collapsedUsers.value ?: mapOf()
        val newCollapsed = (collapsedUsers.toMutableMap())
        val key = "CollapsedUsers$workspaceId"
        // The in-memory set wins; the preference set is read only the first time a workspace is
        // toggled.
        val collapsed = (newCollapsed[workspaceId] ?: sharedPreferences.getStringSet(
            key,
            setOf<String>()
        )).orEmpty().toMutableSet()
        if (collapsed.contains(id)) {
            collapsed.remove(id)
        } else {
            collapsed.add(id)
        }
        newCollapsed[workspaceId] = collapsed
        this.collapsedUsers.onNext(newCollapsed)

        // The androidx edit extension applies asynchronously by default, so the in-memory subject
        // is updated before the write lands.
        sharedPreferences.edit {
            putStringSet(key, collapsed)
        }
    }

    companion object {
        fun getWaitingListQuery(userSpace: UserSpaceShort): WaitingListQuery {
            return WaitingListQuery(userSpace.id(), userSpace.toDomainReferenceType())
        }

        /**
         * Both dates must parse or !! throws; the task filter uses the UTC day start of each date,
         * while the event filter keeps the raw strings.
         */
        fun getUserScheduleQuery(
            userSpace: UserSpaceShort,
            fromDate: String,
            toDate: String
        ): UserScheduleQuery {
            val fromDayStart = fromDate.stringToDate()!!.startDayUTCIgnoreTimeZone()
            val toDayStop = toDate.stringToDate()!!.startDayUTCIgnoreTimeZone()
            return UserScheduleQuery(
                BoardInput(
                    eventFilter = BoardEventFilterInput(
                        fromDate = fromDate,
                        toDate = toDate
                    ),
                    participants = if (userSpace.isMyWork) listOf(userSpace.id()).toOptional() else emptyList<String>().toOptional(),
                    refId = userSpace.id(),
                    refType = userSpace.toDomainReferenceType(),
                    taskFilter = BoardTaskFilterInput(
                        fromDate = fromDayStart.toString(),
                        toDate = toDayStop.toString()
                    )
                )
            )
        }

        /**
         * Builds the same input shape as getUserScheduleQuery, but for the dots query; unparseable
         * dates throw here as well.
         */
        fun getUserDotsScheduleQuery(
            userSpace: UserSpaceShort,
            fromDate: String,
            toDate: String
        ): UserScheduleDotsQuery {
            val fromDayStart = fromDate.stringToDate()!!.startDayUTCIgnoreTimeZone()
            val toDayStop = toDate.stringToDate()!!.startDayUTCIgnoreTimeZone()
            return UserScheduleDotsQuery(
                BoardInput(
                    eventFilter = BoardEventFilterInput(
                        fromDate = fromDate,
                        toDate = toDate
                    ),
                    participants = if (userSpace.isMyWork) listOf(userSpace.id()).toOptional() else emptyList<String>().toOptional(),
                    refId = userSpace.id(),
                    refType = userSpace.toDomainReferenceType(),
                    taskFilter = BoardTaskFilterInput(
                        fromDate = fromDayStart.toString(),
                        toDate = toDayStop.toString()
                    )
                )
            )
        }
    }

}
