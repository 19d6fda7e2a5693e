/*
 * Drives a Kanban board screen by turning the kanban stream, viewer settings and a multiuser flag
 * into card lists for each column, and by passing drag, drop and delete gestures to a rank helper
 * and the task repository. observeTasks is subscribed once per column position. Each emission
 * stores that column's raw list in rankHelper.boardListMap, which the drag methods later read, so
 * a column must be observed before it can be dragged from. The selected user space is copied into
 * both this view model and the rank helper.
 */
package com.obvolin.obvolin.ui.kanban

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.domain.KanbanRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.endAtDate
import com.obvolin.obvolin.extensions.getPrettyDayDiff
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.extensions.isBeforeToday
import com.obvolin.obvolin.extensions.isBillingOk
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.subtaskFragments
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.id
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.kanban.KanbanUserFragment
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.SubtaskStatus
import com.obvolin.obvolin.type.TaskStatusKind
import com.obvolin.obvolin.ui.board.CardColor
import com.telsanix.BoardItem
import com.telsanix.TimeBlockItem
import com.telsanix.UserItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KanbanViewModel @Inject constructor(
    private val kanbanRepository: KanbanRepository,
    private val viewerRepository: ViewerRepository,
    private val taskRepository: TaskRepository,
    private val rankHelper: KanbanRankHelper
) : ViewModel() {

    data class BoardTask(
        val task: TaskF,
        val column: Int,
        val position: Int,
    )

    /**
     * While this is non-null, observeTasks drops every combined emission, so columns are not
     * rebuilt in the middle of a drag.
     */
    var draggingItem: BoardTask? = null
    /**
     * Set by the init subscription; observeTasks reads its workspace billing state to decide
     * whether cards can be edited.
     */
    val selectedWorkspace = MutableLiveData<UserSpace>()
    private val disposable = CompositeDisposable()
    /**
     * Rewritten on every board emission; canDropItem and endDragBoard treat a null value as false.
     */
    val multiuser = MutableLiveData(false)
    /**
     * Ids are only ever added here, and any task whose id is in this set is filtered out of every
     * column.
     */
    val deletedIds = mutableSetOf<String>()

    init {
        // distinctUntilChanged compares only the status lists, so a newly selected space whose
        // statuses equal the previous space's statuses is not forwarded to selectedWorkspace.
        disposable.add(viewerRepository
                .selectedUserSpace
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged { t1, t2 ->
                    t1.getUserSpaceStatuses() == t2.getUserSpaceStatuses()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedspace ->
                    selectedWorkspace.value = selectedspace
                    // Keeps the rank helper on the same statuses that the columns are built from.
                    rankHelper.selectedWorkspace.value = selectedspace
                })
        )
    }

    fun onUserClick(user: UserItem) {
        kanbanRepository.onUserClick(user)
    }

    fun deleteTask(item: TimeBlockItem) {
        // The card is removed from the helper and its id is recorded before the request runs, so
        // it disappears at once and stays hidden even if the delete fails.
        rankHelper.deleteItem(item)
        deletedIds.add(item.id)
        taskRepository.deleteTask(
            item.taskId,
            RecurrenceScope.OnlyThis
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("KanbanViewModel", "Task Deleted: $item")
            }, {
                Log.d("KanbanViewModel", "Task Update Error: $it")
            })
    }

    /**
     * position indexes the selected space's status list, and the result pairs the column's items
     * with the schedule's completed count.
     */
    fun observeTasks(position: Int): Observable<Pair<List<BoardItem>, Int>> {
        // startWith supplies a loading value so combineLatest can emit placeholders before the
        // viewer subject produces anything.
        val settings = viewerRepository
            .viewerSubject
            .map { Data(it.settings) }
            .startWith(Data(isLoading = true))

        // Multiuser is looked up only for spaces that are not workspaces and whose project board
        // is not Private; switchMap drops the previous space's lookup when the space changes.
        val multiuser = viewerRepository
            .selectedUserSpace
            .switchMap { space ->
                if (space.isWorkspace().not() && space.project?.boardViewState != BoardViewState.Private) {
                    viewerRepository.observeEnableMultiuser(space.id())
                } else {
                    Observable.just(false)
                }
            }

        return combineLatest(kanbanRepository.getKanban(), settings, multiuser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { draggingItem == null }
            .map { (schedule, data, multiuser) ->
                this.multiuser.value = multiuser
                // Shows four placeholder cards with ids Loading1 to Loading4 and ranks 1.0 to 4.0.
                if (schedule.isLoading || data.isLoading) {
                    // Placeholder cards shown while the board or the settings are loading
                    Pair((1..4).map {
                        TimeBlockItem(
                            id = "Loading$it",
                            text = "",
                            description = null,
                            color = 0,
                            secondaryColor = 0,
                            isCompleted = true,
                            taskId = "",
                            rank = it.toDouble(),
                            isEvent = false,
                            enableDeleteSwipe = false
                        )
                    }, schedule.completedCount)
                } else {
                    // Reads the current space directly instead of from the combined values, and
                    // yields an empty column when none is selected.
                    val currentWs = viewerRepository.selectedUserSpace.value
                    ?: return@map Pair(listOf(), schedule.completedCount)
                    // A position past the end of the status list gives an empty column instead of
                    // throwing.
                    val status = currentWs.getUserSpaceStatuses().getOrNull(position) ?: return@map Pair(
                        listOf(),
                        schedule.completedCount
                    )
                    val list = schedule.tasks
                        .filter {
                            it.id !in deletedIds
                        }
                        .filter {
                            it.statusV2.taskStatusF.id == status.id
                        }.let {
                            // Completed columns list the highest rank first and others the lowest
                            // first, so ranks 1, 3, 2 appear as 3, 2, 1 in a completed column.
                            if (status.kind == TaskStatusKind.Completed) {
                                it.sortedByDescending { task -> task.statusRank }
                            } else it.sortedBy { task -> task.statusRank }
                        }

                    // In multiuser mode this entry is overwritten below with the mixed user and
                    // task list, so the helper's indices match the displayed rows.
                    rankHelper.boardListMap[position] = list

                    // Without a workspace or with billing not ok, canEdit is false, which turns
                    // off delete swipe, date moves and dragging in mapTimeBlockItem.
                    val canEdit = selectedWorkspace.value?.workspace?.isBillingOk() ?: false

                    Log.d("KanbanViewModel", "Map items for status $status: $schedule")

                    val itemList = if (multiuser) {
                        // Each user header is followed by the tasks assigned to that user, and a
                        // missing assignee compares as an empty id. For users A (expanded) and B
                        // (collapsed) with tasks t1 for A and t2 for B, the rows are A, t1, B.
                        // Tasks whose assignee is not in the users list do not appear.
                        schedule.users.flatMap { user ->
                            if (user.isCollapsed) {
                                listOf(user)
                            } else {
                                listOf(user) + list.filter { it.assignee?.userF?.id.orEmpty() == user.id }
                            }
                        }.also {
                            rankHelper.boardListMap[position] = it
                        }.mapNotNull { item ->
                            when (item) {
                                is TaskF -> mapTimeBlockItem(item, multiuser, canEdit, true)
                                is KanbanUserFragment -> mapUserItem(item)
                                else -> null
                            }
                        }
                    } else {
                        // Avatars appear under the same condition that enables the multiuser
                        // lookup.
                        val showAvatar = currentWs.isWorkspace().not() && currentWs.project?.boardViewState != BoardViewState.Private
                        list.map {
                            mapTimeBlockItem(it, multiuser, canEdit, showAvatar)
                        }
                    }
                    Pair(itemList, schedule.completedCount)
                }
            }
    }

    fun canDragItem(column: Int): Boolean {
        // False when the column has never emitted or holds no rows.
        return !rankHelper.boardListMap[column].isNullOrEmpty()
    }

    fun canDropItem(oldColumn: Int, newColumn: Int, from: Int, to: Int): Boolean {
        return rankHelper.canDropItem(oldColumn, newColumn, from, to, multiuser.value == true)
    }

    fun startDragBoard(column: Int, position: Int): Any? {
        return rankHelper.startDragBoard(column, position)
    }

    fun endDragBoard(oldColumn: Int, newColumn: Int, from: Int, _position: Int) {
        // A drop in the same column and the same position changes nothing, so no update is sent.
        if (oldColumn == newColumn && from == _position) {
            return
        }
        val newRankResponse = rankHelper.endDragBoard(oldColumn, newColumn, from, _position, multiuser.value == true)
        // The helper returns null when the drop yields no rank change to save.
        newRankResponse?.let {
            // An empty new-user id, or no new user at all, leaves the task unassigned.
            val updatedTask = it.task.copy(
                    statusRank = it.newRank,
                    statusV2 = TaskF.StatusV2(it.newStatus),
                    assignee = if (it.newUser?.id != "") it.newUser?.let { TaskF.Assignee(it) } else null
            )
            taskRepository
                .updateTask(
                    previousTaskF = it.task,
                    taskF = updatedTask
                )
                .map {
                    // Reduces the response to the updateTask flag, which is false when the
                    // response carries no data.
                    it.data?.updateTask ?: false
                }
                .doOnSubscribe {
                    Log.d("KanbanViewModel", "Start Task Update")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("KanbanViewModel", "Task Updated: $it")
                }, {
                    Log.d("KanbanViewModel", "Task Update Error: $it")
                })
        }
    }

    private fun mapTimeBlockItem(task: TaskF, multiuser: Boolean, isBillingOk: Boolean, showAvatar: Boolean): TimeBlockItem {
        val endAtData = task.endAtDate()
        val date = endAtData?.getPrettyDayDiff()
        // Cards due before today use the "expired" color instead of the task's own color.
        val cardColorString = if (endAtData?.isBeforeToday() == true) "expired" else task.color
        val cardColor = CardColor.fromString(cardColorString)

        // NO_USER stands in for an unassigned task, so a shown avatar is never null.
        val userF = task.assignee?.userF ?: BoardService.BoardSchedule.NO_USER

        return TimeBlockItem(
                id = task.id,
                text = task.title,
                description = date,
                descriptionRightLabel = if (task.subtasks.isEmpty()) null else "${task.subtaskFragments().filter {
                    it.status == SubtaskStatus.Completed
                }.size}/${task.subtaskFragments().size}",
                descriptionCommentsLabel = if (task.chatMessageCount > 0) task.chatMessageCount.toInt().toString() else null,
                color = cardColor.primaryColor(),
                secondaryColor = cardColor.secondaryColor(),
                isCompleted = task.statusV2.taskStatusF.kind == TaskStatusKind.Completed,
                taskId = task.id,
                rank = task.statusRank,
                isEvent = false,
                enableDeleteSwipe = task.acl.delete && isBillingOk,
                canMoveBetweenDates = task.acl.change_timeblock_date && isBillingOk,
                avatar = if (showAvatar) userF else null,
                canDrag = task.acl.change_any_rank && isBillingOk,
                tags = task.tags.map { it.tagF.name }
        )
    }

    /**
     * Builds a collapsible user header row that starts expanded when the user is not collapsed and
     * has no hours or duration text.
     */
    private fun mapUserItem(user: KanbanUserFragment): UserItem {
        return UserItem(
            userId = user.id,
            name = user.name,
            avatarUrl = user.avatar,
            totalHours = "",
            duration = null,
            isExpanded = !user.isCollapsed
        )
    }

    override fun onCleared() {
        // Disposes only the selected-space subscription started in init.
        disposable.clear()
    }
}
