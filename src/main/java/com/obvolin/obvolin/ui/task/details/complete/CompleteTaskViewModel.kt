/*
 * Backs a screen that completes a task, where the user can first edit, reschedule or drop the
 * task's timeblocks. loadTimeblocks subscribes to the task and publishes its timeblocks, minus any
 * deleted locally, into both timeblocks and initialTimeblocks. The editing methods replace entries
 * in timeblocks, and initialTimeblocks keeps the last loaded state. completeTask then sends
 * updates and deletions to the repositories and marks the task completed. userSpace must be set
 * before completeTask or setStartAt runs a repository branch, because both read it with !!.
 */
package com.obvolin.obvolin.ui.task.details.complete

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.TimeblockRepository
import com.obvolin.obvolin.extensions.calculateDaysFromEpoch
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.timeblockFragments
import com.obvolin.obvolin.extensions.toTaskTimeblocks
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TimeblockStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CompleteTaskViewModel @Inject constructor(
    private val taskRepository: TaskRepository,
    private val timeblockRepository: TimeblockRepository,
    private val boardRepository: BoardRepository
) : ViewModel() {

    private val disposable = CompositeDisposable()
    /**
     * Ids removed on this screen. Reloads filter them out so they stay hidden, and completeTask
     * deletes them on the server.
     */
    private val deletedTimeblocks = mutableListOf<String>()

    val initialTimeblocks = MutableLiveData<List<TimeblockF>>()
    val timeblocks = MutableLiveData<List<TimeblockF>>()
    val task = MutableLiveData<TaskF?>()
    /**
     * While true, task emissions are ignored so a reload cannot overwrite the lists mid-request.
     */
    val isCompletingIsInProgress = MutableLiveData(false)
    val loadingDialog = MutableLiveData(false)
    val taskCompleted = MutableLiveData<String>()
    val isError = MutableLiveData(false)
    val userSpace = MutableLiveData<UserSpace>()

    fun loadTimeblocks(taskId: String) {
        disposable.add(
            taskRepository.getTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Skip task updates while the task is being completed
                .filter { isCompletingIsInProgress.value != true }
                .subscribe({ data ->
                    task.value = data.data?.task?.taskF
                    task.value?.also {
                        // Each emission rebuilds the list from the task. Local edits to timeblocks
                        // are lost on a reload, but local deletions survive.
                        timeblocks.value = (it.timeblockFragments() ?: emptyList()).filter { timeblock ->
                            !deletedTimeblocks.contains(timeblock.id)
                        }
                        // Both LiveData hold the same list here. Later edits replace timeblocks
                        // with new lists, so this stays the loaded baseline.
                        initialTimeblocks.value = timeblocks.value
                    }
                }, {
                    Log.d("TaskDetailsViewModel", "Task Loading Error: $it")
                }, {
                    Log.d("TaskDetailsViewModel", "Task Loading Complete")
                })
        )
    }

    fun completeTask() {
        // Without a loaded task and timeblock list, nothing is sent and the progress flag stays
        // false.
        val task = task.value ?: return
        val timeblocks = timeblocks.value ?: return

        isCompletingIsInProgress.value = true

        // Only Active timeblocks are marked Completed, one request at a time in list order. The
        // previous value comes from the loaded baseline, falling back to the edited timeblock
        // itself when it has no loaded counterpart. Results are discarded, leaving only completion
        // or error.
        val timeblockUpdateRequests = Observable.fromIterable(timeblocks)
            .filter { it.status == TimeblockStatus.Active }
            .concatMapSingle { timeblock ->
                timeblockRepository.updateTimeblock(
                    taskId = task.id,
                    previousTimeblock = initialTimeblocks.value?.firstOrNull { it.id == timeblock.id } ?: timeblock,
                    timeblock = timeblock.copy(status = TimeblockStatus.Completed),
                    updateQueries = true,
                    taskStatus = TaskStatus.Completed,
                    boardUserSpace = userSpace.value!!
                )
            }.ignoreElements()

        val timeblocksDeleteRequests = Observable.fromIterable(deletedTimeblocks)
            .concatMapCompletable { timeblockRepository.deleteTimeblock(it, task.id) }

        // The saved task is completed with the edited timeblocks and becomes Single, so it no
        // longer recurs.
        val newTask = task.copy(
            status = TaskStatus.Completed,
            timeblocks = timeblocks.toTaskTimeblocks(),
            type = RecurrenceType.Single
        )

        loadingDialog.value = true

        // The steps run strictly in order: updates, then deletions, then the task update. An error
        // at any step skips the rest and reaches the error handler. doAfterTerminate clears the
        // progress flag on both success and error, so reloads resume.
        disposable.add(
            timeblockUpdateRequests
                .andThen(timeblocksDeleteRequests)
                .andThen(taskRepository.updateTask(task, newTask))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { isCompletingIsInProgress.value = false }
                .subscribe({
                    loadingDialog.value = false

                    // taskCompleted is emitted only when the server reports updateTask as true.
                    // Otherwise the error is shown and the dialog stays open.
                    if (it.data?.updateTask == true) {
                        // The emitted value is the task id.
                        taskCompleted.value = task.id
                    } else {
                        isError.value = true
                    }
                    Log.d("CompleteTaskViewModel", "Task Completed: $it")
                }) {
                    loadingDialog.value = false
                    isError.value = true

                    Log.d("CompleteTaskViewModel", "Task Completing Error: $it")
                }
        )
    }

    fun setStartAt(timeblock: TimeblockF, newStartAt: String?) {
        copyTimeblock(timeblock = timeblock) {
            val initialTimeblock = initialTimeblocks.value?.firstOrNull { it.id == timeblock.id }
                ?: timeblock
            // A start date equal to the loaded one restores the loaded rank, so undoing a change
            // costs no rank. A null start asks for a waiting-list rank. Any other value asks for a
            // rank on that day, counted in days from epoch. For example, clearing the date and
            // then reselecting the original date ends with the original rank.
            val newRank = when {
                newStartAt == initialTimeblock.startAt -> initialTimeblock.rank
                newStartAt == null -> boardRepository.getNewBiggestWaitingListRank(
                    userSpace.value!!,
                    initialTimeblock.rank
                )
                else -> boardRepository.getNewBiggestDayRank(
                    userSpace.value!!,
                    newStartAt.stringToDate()!!.calculateDaysFromEpoch(),
                    initialTimeblock.rank
                )
            }
            timeblock.copy(rank = newRank, startAt = newStartAt)
        }
    }

    fun setDuration(timeblock: TimeblockF, duration: Double) {
        copyTimeblock(timeblock = timeblock) {
            timeblock.copy(duration = duration)
        }
    }

    fun setAssignee(timeblock: TimeblockF, assignee: UserF) {
        copyTimeblock(timeblock = timeblock) {
            timeblock.copy(assignee = TimeblockF.Assignee(assignee))
        }
    }

    fun deleteTimeblock(timeblock: TimeblockF) {
        val timeblocks = (timeblocks.value ?: listOf()).toMutableList()
        timeblocks.remove(timeblock)

        // The id is recorded even if remove found no equal element in the list.
        deletedTimeblocks.add(timeblock.id)
        this.timeblocks.value = timeblocks
    }

    private fun copyTimeblock(
        timeblock: TimeblockF,
        copyFunction: (TimeblockF) -> TimeblockF
    ) {
        val timeblocks = (timeblocks.value ?: listOf()).toMutableList()
        // indexOf matches by equals, so a stale copy that no longer equals any entry leaves the
        // list unchanged. The replacement keeps the same position, so list order is preserved.
        val position = timeblocks.indexOf(timeblock)

        if (position < 0) {
            return
        }

        timeblocks.removeAt(position)
        timeblocks.add(position, copyFunction(timeblock))

        this.timeblocks.value = timeblocks
    }

    override fun onCleared() {
        // Disposes every subscription, cancelling an in-flight completion chain before its
        // handlers run.
        disposable.clear()
    }
}
