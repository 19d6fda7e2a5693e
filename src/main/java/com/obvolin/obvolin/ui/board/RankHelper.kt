/*
 * Keeps the in-memory waiting list and per-column board lists for drag and drop, and turns a
 * finished drag into a new rank plus a target date and user. A drag is a two-step sequence. A
 * startDrag call takes the item out of its list and stores it in draggingItem, canDropItem may
 * then be asked about candidate targets, and an endDrag call clears draggingItem, reinserts the
 * item and returns a result for the caller to persist. Both end methods build a list of (id, rank)
 * pairs that already holds the dropped item at its drop index. getNewRank uses that list to place
 * the new rank next to its neighbours with the workspace's offset and multiplier.
 */
package com.obvolin.obvolin.ui.board

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.rank
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.initRankPosition
import com.obvolin.obvolin.model.rankMultiplier
import com.obvolin.obvolin.model.rankOffset
import com.obvolin.obvolin.network.board.BoardUserFragment
import com.obvolin.obvolin.network.board.toUserF
import com.telsanix.RescheduleTasksItem
import com.telsanix.TimeBlockItem
import com.telsanix.TimeSummaryItem
import com.telsanix.TimeblockWithTask
import java.util.Locale
import javax.inject.Inject
import org.joda.time.MutableDateTime

class RankHelper @Inject constructor(private val viewerRepository: ViewerRepository) {
    /**
     * Must hold a value before any endDrag call, because getNewRank reads it with !! to fetch the
     * workspace rank settings.
     */
    val selectedWorkspace = MutableLiveData<UserSpace>()

    val waitingListRaw = MutableLiveData<List<TimeblockWithTask>>()
    /**
     * Maps a column index to that column's rows; the same index goes to getDayStart to get the
     * column's date, and in multiuser mode a column mixes BoardUserFragment headers with the rows
     * that follow them.
     */
    val boardListMap = mutableMapOf<Int, List<Fragment.Data>>()

    /**
     * Set by a startDrag call and cleared by the matching endDrag call, so only one drag can be in
     * flight at a time.
     */
    var draggingItem: BoardViewModel.DraggingItemStart? = null

    /**
     * Uses get, so a position outside the list throws; the item is removed by identity, so only
     * that exact entry disappears. When the list has no value there is nothing to drag, and a data
     * refresh is requested instead.
     */
    fun startDragWaitingList(position: Int) {
        Log.d("QQQQ", "Drag Waiting Position: $position")
        val draggingItem = waitingListRaw.value?.get(position)
        waitingListRaw.value = waitingListRaw.value
            ?.filter { (it === draggingItem) == false }
            ?: emptyList()
        if (draggingItem == null) {
            viewerRepository.updateData()
            return
        }

        this.draggingItem = BoardViewModel.DraggingItemStart.WaitingList(draggingItem, position)
    }

    /**
     * Unlike startDragWaitingList, a bad column or position does not throw: getOrNull yields null,
     * which triggers a refresh and returns null without starting a drag.
     */
    fun startDragBoard(column: Int, position: Int, text: String, context: Context): Any? {
        Log.d("QQQQ", "Drag board Column: $column, Position: $position")
        val draggingItem = boardListMap[column]?.getOrNull(position)
        boardListMap[column] = boardListMap[column]
            ?.filter { (it === draggingItem) == false }
            ?: emptyList()
        if (draggingItem == null) {
            viewerRepository.updateData()
            return null
        }

        this.draggingItem =
            BoardViewModel.DraggingItemStart.Board(draggingItem, column, position)
        return draggingItem
    }

    /**
     * Removes rows whose id matches the item from the waiting list and from each board column that
     * contains it.
     */
    fun deleteItem(item: TimeBlockItem, onlyForOneParticipant: Boolean = false) {
        waitingListRaw.value = waitingListRaw.value
            ?.filter { it.timeblock.id != item.id }
            ?: emptyList()

        for(column in boardListMap.keys) {
            var user: BoardUserFragment? = null
            val board = boardListMap[column] ?: continue

            if (board.isEmpty()) continue
            if (board.find { it.id() == item.id } == null) continue

            // mapNotNull walks the column in order and remembers the last header seen, so each
            // event row is checked against the user whose group it sits in.
            boardListMap[column] = board.mapNotNull {
                if (it is BoardUserFragment)
                    user = it

                when (it) {
                    is BoardUserFragment -> it
                    is TimeblockWithTask -> if (it.timeblock.id != item.id)
                        it
                    else
                        null
                    is ScheduledEventF -> if (!onlyForOneParticipant) {
                        if (it.id != item.id)
                            it
                        else
                            null
                    } else {
                        // With onlyForOneParticipant, an event row is dropped only under the
                        // header whose id equals item.userId; copies under other participants'
                        // headers stay.
                        if (it.id != item.id || (user as? BoardUserFragment?)?.id != item.userId)
                            it
                        else
                            null
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Reports whether a drop at index to of newColumn is allowed; an unknown column or a drag that
     * did not start on the board is always allowed in multiuser mode.
     */
    fun canDropItem(
        oldColumn: Int,
        newColumn: Int,
        from: Int,
        to: Int,
        isMultiuser: Boolean
    ): Boolean {
        val newBoardList = boardListMap[newColumn] ?: return true
        if (!isMultiuser) {
            // Keeps a trailing RescheduleTasksItem last in a single-user column by refusing
            // indexes at or past the current size.
            return !(newBoardList.lastOrNull() is RescheduleTasksItem && to >= newBoardList.size)
        }

        val draggingItem = draggingItem as? BoardViewModel.DraggingItemStart.Board
            ?: return true

        val oldBoardList = boardListMap[oldColumn] ?: return true
        val oldUsers = oldBoardList
            .mapIndexedNotNull { index, data -> (data as? BoardUserFragment)?.let { Pair(it, index) } }
        val newUsers = newBoardList
            .mapIndexedNotNull { index, data -> (data as? BoardUserFragment)?.let { Pair(it, index) } }

        // The owner of a row is the nearest header above it; maxBy throws if no header precedes
        // the index, so multiuser columns must start with a header.
        val oldUserPosition = oldUsers
            .filter { it.second < from }
            .maxBy { it.second }.first

        val newUserPosition = newUsers
            .filter { it.second < to }
            .maxBy { it.second }.first

        // Events may only move within the same user's group, while timeblocks may change user when
        // their task's acl allows changing the assignee.
        return when (draggingItem.scheduled) {
            is ScheduledEventF -> oldUserPosition.id == newUserPosition.id
            is TimeblockWithTask ->
                draggingItem.scheduled.task.acl.change_assignee
                        || oldUserPosition.id == newUserPosition.id
            else -> false
        }
    }

    /**
     * The stored item is cast to TimeblockWithTask, so only timeblocks can land here. Clearing
     * draggingItem first makes a second call return null.
     */
    fun endDragWaitingList(position: Int): ToWaitingListDraggingResult? {
        Log.d("QQQQ", "End Drag Waiting - Position: $position")
        val draggingItem = draggingItem ?: return null
        this.draggingItem = null
        waitingListRaw.value = (waitingListRaw.value ?: emptyList()).toMutableList()
            .apply { add(position, draggingItem.item as TimeblockWithTask) }

        val rankList = waitingListRaw.value
            ?.map { Pair(it.timeblock.id, it.timeblock.rank) }
            ?.toMutableList()
            ?: return null

        // The rank list includes the dropped item at position, so getNewRank reads its neighbours
        // at position - 1 and position + 1.
        val newRank = getNewRank(rankList, isWaitingList = true, position)

        return when (draggingItem) {
            is BoardViewModel.DraggingItemStart.WaitingList ->
                ToWaitingListDraggingResult(draggingItem.timeblock, newRank.rank)
            is BoardViewModel.DraggingItemStart.Board ->
                ToWaitingListDraggingResult(
                    draggingItem.scheduled as TimeblockWithTask,
                    newRank.rank
                )
        }
    }

    @Suppress("NestedBlockDepth")
    fun endDragBoard(
        oldColumn: Int,
        newColumn: Int,
        from: Int,
        _position: Int,
        isMultiuser: Boolean
    ): ToBoardDragginResult? {
        Log.d("QQQQ", "End drag board Column: $oldColumn $newColumn, Position: $from $_position")
        val draggingItem = draggingItem ?: return null
        this.draggingItem = null

        // The dragged item is inserted into the target column before ranks are read, so every
        // index below refers to the column with the item in place; item must be non-null.
        val mutableBoardList = (boardListMap[newColumn] ?: emptyList()).toMutableList()
        mutableBoardList.add(_position, draggingItem.item!!)
        boardListMap[newColumn] = mutableBoardList

        var position = _position
        var user: BoardUserFragment? = null
        var positionInGroup = 0

        val rankList = if (isMultiuser) {
            val usersWithIndex = mutableBoardList
                .mapIndexedNotNull { index, data -> (data as? BoardUserFragment)?.let { Pair(it, index) } }

            // The user whose group contains the drop position is the closest one above it
            val groupUser = usersWithIndex
                .filter { it.second < position }
                .maxBy { it.second }

            // Example: with headers at 0 and 4 and a drop at 6, the group header is at 4,
            // positionInGroup is 5, and position becomes 1, the index inside that user's rows.
            user = groupUser.first
            positionInGroup = groupUser.second + 1
            position -= positionInGroup

            // The group runs from just after the header up to the next header, with ranks read for
            // that user's id; every row there must yield a non-null id and rank.
            mutableBoardList
                .drop(positionInGroup)
                .takeWhile { it !is BoardUserFragment }
                .map { Pair(it.id()!!, it.rank(groupUser.first.id)!!) }

        } else {
            // Header, summary and reschedule rows are filtered out of the rank list, so the drop
            // index is shifted by one. This lines up only when exactly one such row precedes the
            // drop point.
            position -= 1

            mutableBoardList.map {
                when (it) {
                    is BoardUserFragment,
                    is TimeSummaryItem,
                    is RescheduleTasksItem ->
                        null
                    is TimeblockWithTask ->
                        Pair(it.timeblock.id, it.timeblock.rank)
                    is ScheduledEventF ->
                        Pair(it.id, it.rank)
                    else ->
                        throw IllegalArgumentException("Only board types expected: " +
                                "${it::class.java}, position: $position"
                        )
                }
            }.filterNotNull()
        }
            .toMutableList()

        // In single-user mode user stays null, so the timeblock keeps its current assignee.
        return when (draggingItem) {
            is BoardViewModel.DraggingItemStart.WaitingList ->
                ToBoardDraggingTimeblockResult(
                    draggingItem.timeblock,
                    getNewRank(rankList, isWaitingList = false, position).rank,
                    getDayStart(newColumn).toCalendar(Locale.getDefault()).toDayStartOrNull(),
                    (user?.toUserF() ?: draggingItem.timeblock.timeblock.assignee?.userF)
                )
            is BoardViewModel.DraggingItemStart.Board -> {
                // Non-null only when the item stays in its own column; it only decides whether the
                // timeblock keeps its start time or moves to the new column's day.
                val newPosition = draggingItem.takeIf { it.column == newColumn }.let { it?.position }
                    ?.minus(positionInGroup)
                when (val scheduled = draggingItem.scheduled) {
                    is TimeblockWithTask ->
                        ToBoardDraggingTimeblockResult(
                            scheduled,
                            getNewRank(rankList, isWaitingList = false, position).rank,
                            if (newPosition == null)
                                getDayStart(newColumn).toCalendar(Locale.getDefault()).toDayStartOrNull()
                            else
                                scheduled.timeblock.startAt,
                            (user?.toUserF() ?: scheduled.timeblock.assignee?.userF)
                        )
                    is ScheduledEventF -> {
                        // The event takes the target column's date but its time comes from
                        // startAtDate.
                        ToBoardDraggingEventResult(
                            scheduled,
                            getNewRank(rankList, isWaitingList = false, position).rank,
                            getDayStart(newColumn).apply { setTime(scheduled.startAtDate()) },
                            user
                        )
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Returns the rank plus the ids of the rows around toIndex; rankList must already contain the
     * moved item at toIndex. For a positive offset, waiting-list ranks fall down the list and
     * board ranks rise down the column, which is why the offset's sign flips with isWaitingList.
     */
    private fun getNewRank(
        rankList: MutableList<Pair<String, Double>>,
        isWaitingList: Boolean,
        toIndex: Int
    ): BoardViewModel.NewRank {
        val userSpaceData = viewerRepository.getLatestUserSpaceData(selectedWorkspace.value!!)
        val newRank = if (rankList.size > 1) {
            if (rankList.size > 2) {
                when {
                    // Example with offset 10: dropping at the top of [moved, 100, 200] gives 90 on
                    // the board and 110 in the waiting list.
                    toIndex == 0 -> {
                        var rank = rankList[1].second

                        rank += if (isWaitingList)
                            userSpaceData.rankOffset()
                        else
                            -userSpaceData.rankOffset()

                        rank
                    }
                    toIndex == rankList.size - 1 -> {
                        var rank = rankList[rankList.size - 2].second

                        rank += if (isWaitingList)
                            -userSpaceData.rankOffset()
                        else
                            userSpaceData.rankOffset()

                        rank
                    }
                    else -> {
                        // This is the rank of the row before toIndex. The result sits between the
                        // two neighbours at the multiplier's fraction, e.g. 100 and 200 with
                        // multiplier 0.5 give 150.
                        val nextRank = rankList[toIndex - 1].second

                        nextRank + (rankList[toIndex + 1].second - nextRank) * userSpaceData.rankMultiplier()
                    }
                }
            } else {
                // With two rows the reference is index 1 when dropping at 0, otherwise index 0,
                // and the offset gets the same signs as in the branches above.
                var rank = if (toIndex == 0)
                    rankList[1].second
                else
                    rankList[rankList.size - 2].second

                val offset = if (isWaitingList)
                    userSpaceData.rankOffset()
                else
                    -userSpaceData.rankOffset()

                rank += if (toIndex == 0)
                    offset
                else
                    -offset

                rank
            }
        } else {
            // A list holding only the moved item starts from the workspace's initial position.
            userSpaceData.initRankPosition() + userSpaceData.rankOffset()
        }

        // getOrNull gives null at either end of the list.
        val nextItemId = rankList.getOrNull(toIndex + 1)?.first
        val previousItemId = rankList.getOrNull(toIndex - 1)?.first

        return BoardViewModel.NewRank(newRank, previousItemId, nextItemId)
    }

    /**
     * The timeblock variant's newStartDate is either a day-start calendar value or the timeblock's
     * existing startAt, hence Any?.
     */
    sealed interface ToBoardDragginResult
    data class ToBoardDraggingTimeblockResult(
        val timeblockWithTask: TimeblockWithTask,
        val newRank: Double,
        val newStartDate: Any?,
        val newUser: UserF?,
    ): ToBoardDragginResult

    data class ToBoardDraggingEventResult(
        val scheduledEventF: ScheduledEventF,
        val newRank: Double,
        val newStartDate: MutableDateTime?,
        val newUser: BoardUserFragment?,
    ): ToBoardDragginResult

    data class ToWaitingListDraggingResult(
        val timeblockWithTask: TimeblockWithTask,
        val newRank: Double,
    )
}
