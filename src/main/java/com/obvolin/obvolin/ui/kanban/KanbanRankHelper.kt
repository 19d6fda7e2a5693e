/*
 * Keeps the kanban board's column lists and works out where a dragged task lands, giving its new
 * rank, status and assignee. startDragBoard takes the item out of its column and holds it in
 * draggingItem. canDropItem checks a proposed drop against that held item. endDragBoard inserts
 * the item at the drop index and clears the held item. It then builds the rank list of the target
 * section and asks getNewRank for a rank between the item's new neighbours. selectedWorkspace must
 * be set before a task is dropped, because getNewRank reads it with a non-null assertion.
 */
package com.obvolin.obvolin.ui.kanban

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.rank
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.rankMultiplier
import com.obvolin.obvolin.model.rankOffset
import com.obvolin.obvolin.model.initRankPosition
import com.obvolin.obvolin.network.kanban.KanbanUserFragment
import com.obvolin.obvolin.network.kanban.toUserF
import com.obvolin.obvolin.type.TaskStatusKind
import com.telsanix.TimeBlockItem
import javax.inject.Inject

class KanbanRankHelper @Inject constructor(private val viewerRepository: ViewerRepository) {

    /**
     * Records where the drag began, so that endDragBoard can tell which item is being dropped.
     */
    sealed class DraggingItemStart {
        abstract val item: Fragment.Data
        data class Board(val scheduled: Fragment.Data, val column: Int, val position: Int) :
            DraggingItemStart() {
            override val item: Fragment.Data
                get() = scheduled
        }
    }

    var draggingItem: DraggingItemStart? =
        null // Temporary storage for the item while it is being dragged
    /**
     * Maps each column index to its items. In multiuser mode a column also holds
     * KanbanUserFragment headers, and each header starts the block of tasks for that user.
     */
    val boardListMap = mutableMapOf<Int, List<Fragment.Data>>()


    data class NewRank(val rank: Double, val before: String?, val after: String?)

    /**
     * The item is removed by identity, so the column no longer holds it while the drag is under
     * way. An index out of range gives no item; in that case the repository is asked to refresh
     * and null is returned.
     */
    fun startDragBoard(column: Int, position: Int): Any? {
        Log.d("QQQQ", "Drag kanban Column: $column, Position: $position")
        val item = boardListMap[column]?.getOrNull(position)
        boardListMap[column] = boardListMap[column].orEmpty().filter { it !== item }
        if (item == null) {
            viewerRepository.updateData()
            return null
        }
        draggingItem = DraggingItemStart.Board(item, column, position)
        return item
    }

    fun deleteItem(item: TimeBlockItem) {
        boardListMap.keys.forEach { column ->
            if (boardListMap[column].orEmpty().any { it.id() == item.taskId }) {
                boardListMap[column] = boardListMap[column]!!.filter {
                    it is KanbanUserFragment || (it is TaskF && it.id != item.taskId)
                }
            }
        }
    }

    fun canDropItem(
        oldColumn: Int,
        newColumn: Int,
        from: Int,
        to: Int,
        isMultiuser: Boolean
    ): Boolean = when {
        // Index 0 is refused in multiuser mode, which ensures a user header always comes before
        // the dropped item.
        isMultiuser && to == 0 -> false
        // Completed tasks cannot be reordered within the same column
        (draggingItem?.item as? TaskF)?.statusV2?.taskStatusF?.kind == TaskStatusKind.Completed -> oldColumn != newColumn || from == to

        else -> true
    }

    fun endDragBoard(
        oldColumn: Int,
        newColumn: Int,
        from: Int,
        _position: Int,
        isMultiuser: Boolean
    ): ToBoardDraggingTaskResult? {
        Log.d("QQQQ", "End drag kanban Column: $oldColumn $newColumn, Position: $from $_position")
        // The held item is copied and the field is cleared at once, so a second call without a new
        // drag returns null.
        val draggingItem = draggingItem

        if (draggingItem == null) {
            return null
        }
        this.draggingItem = null

        // The new list holds the dragged item at _position, so its neighbours are found at index
        // position-1 and position+1.
        val newList =
            boardListMap[newColumn].orEmpty().toMutableList().apply { add(_position, draggingItem.item) }
                .also { boardList ->
                    boardListMap[newColumn] = boardList
                }
        var position = _position

        var rankList: MutableList<Pair<String, Double>>
        val userRankList: KanbanUserFragment?

        if (isMultiuser) {
            // Determine the section of the new list that corresponds to the same user
            val (user, index) =
                newList.mapIndexedNotNull { i, fragment -> (fragment as? KanbanUserFragment)?.let { it to i } }
                    .filter { it.second < position }.maxBy { it.second }
                    .let { it.first to it.second + 1 }
            userRankList = user
            rankList = newList.drop(index).takeWhile { it !is KanbanUserFragment }
                .also { position -= index }
                .map { it.id()!! to it.rank(user.id)!! }
                .toMutableList()
        } else {
            userRankList = null
            // Items that are neither TaskF nor KanbanUserFragment throw, so a bad list fails here
            // and not at ranking.
            rankList = newList.mapNotNull {
                when (it) {
                    is TaskF -> it.id to it.statusRank
                    is KanbanUserFragment -> null
                    else -> throw IllegalArgumentException("Only kanban types expected: ${it::class.java}, position: $position")
                } as? Pair<String, Double>
            }.toMutableList()
        }


        return when (draggingItem) {
            is DraggingItemStart.Board -> {
                val scheduled = draggingItem.scheduled

                if (scheduled is TaskF) {
                    val newRank = getNewRank(rankList, false, position)

                    // The column index picks the workspace status, and an index with no status
                    // keeps the task's current one.
                    val newStatus = selectedWorkspace.value?.getUserSpaceStatuses()
                        ?.getOrNull(newColumn)
                        ?: scheduled.statusV2.taskStatusF
                    ToBoardDraggingTaskResult(
                        task = scheduled,
                        newRank = newRank.rank,
                        newStatus = newStatus,
                        newUser = (userRankList?.toUserF()
                            ?: scheduled.assignee?.userF)
                    )
                } else null
            }
        }
    }

    private fun getNewRank(
        rankList: List<Pair<String, Double>>,
        isWaitingList: Boolean,
        toIndex: Int
    ): NewRank {
        val latestUserSpaceData =
            viewerRepository.getLatestUserSpaceData(selectedWorkspace.value!!)
        // isWaitingList is always false here, so the offset o is negated. A move to the top then
        // gives the next rank minus o, and a move to the bottom gives the previous rank plus o, so
        // ranks grow down the list.
        var rankOffset = latestUserSpaceData.rankOffset()
        if (!isWaitingList) rankOffset = -rankOffset

        val newRank = if (rankList.isNotEmpty()) {
            if (rankList.size > 1) {
                if (rankList.size > 2) {
                    // Index 1 is the item right after the moved one, because the moved item itself
                    // sits at 0. With ranks [x, 100, 200] and o = 10 the result is 90.
                    if (toIndex == 0) {
                        rankList[1].second + rankOffset // first position: offset from the next item
                    } else if (toIndex == rankList.size - 1) {
                        rankList[rankList.size - 2].second - rankOffset // last position: offset from the previous item
                    } else {
                        val leftTaskRank = rankList[toIndex - 1].second
                        val rightTaskRank = rankList[toIndex + 1].second
                        // With left rank 100, right rank 200 and a multiplier of 0.5 the result is
                        // 150.
                        leftTaskRank + (rightTaskRank - leftTaskRank) * latestUserSpaceData.rankMultiplier()
                    }
                } else { // two tasks
                    if (toIndex == 0) rankList[1].second + rankOffset // first position: offset from the next item
                    else rankList[rankList.size - 2].second - rankOffset // last position: offset from the previous item
                }
            } else { // only one task
                // A list of one holds only the moved item, so it starts from the base position
                // plus the positive offset.
                latestUserSpaceData.initRankPosition() + latestUserSpaceData.rankOffset()
            }
        } else { // no tasks
            latestUserSpaceData.initRankPosition() + latestUserSpaceData.rankOffset()
        }
        // before and after are the ids of the neighbouring items, and they are null at either end
        // of the list.
        return NewRank(newRank, rankList.getOrNull(toIndex - 1)?.first, rankList.getOrNull(toIndex + 1)?.first)
    }

    data class ToBoardDraggingTaskResult(
        val task: TaskF,
        val newRank: Double,
        val newStatus: TaskStatusF,
        val newUser: UserF?
    )

    val selectedWorkspace = MutableLiveData<UserSpace>()
}
