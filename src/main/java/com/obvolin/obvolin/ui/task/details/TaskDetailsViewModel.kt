/*
 * Backs a task details screen by holding the loaded task in LiveData and turning each user edit
 * into repository calls. Those calls run on the io scheduler, and their results are observed on
 * the main thread. Most task edits go through updateTask, which applies the change to taskF at
 * once and pushes an UpdateRequest into taskUpdateSubject. The pipeline in init debounces these
 * requests, then either updates the task, updates the recurring series, or slices it. On success
 * it advances previousTaskData, which is the "before" value sent with the next update. Subtask,
 * timeblock, tag and user-space edits call their own repositories after changing taskF locally.
 * isAllFollowingTasksShouldBeChanged picks the RecurrenceScope for each write.
 */
package com.obvolin.obvolin.ui.task.details

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvolin.obvolin.core.Event
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.core.uploads.UploadRepository
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.SubtaskRepository
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.TimeblockRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getFileName
import com.obvolin.obvolin.extensions.getFirstDay
import com.obvolin.obvolin.extensions.getUserSpaceId
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.observeOnMainThread
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.subtaskFragments
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.timeblockFragments
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.extensions.toRecurrenceFrequencyType
import com.obvolin.obvolin.extensions.toRecurrentItemSuffix
import com.obvolin.obvolin.extensions.toRrule
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.toTaskSubtasks
import com.obvolin.obvolin.extensions.toTaskTimeblocks
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.task.NOT_CREATED_SUBTASK_TITLE
import com.obvolin.obvolin.type.AttachmentReferenceType
import com.obvolin.obvolin.type.RecurrenceFrequencyType.UNKNOWN__
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType.RecurrenceException
import com.obvolin.obvolin.type.RecurrenceType.RecurrenceInstance
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TaskStatusKind
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.tag.create.AddTagState
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel.RecurrentException.RECURRENT_ONLY
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel.RecurrentException.RECURRENT_SLICE_ONLY
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel.RecurrentException.SINGLE_ONLY
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState
import com.norvino.smartsky.data.downloads.DownloadTarget
import com.norvino.smartsky.data.downloads.DownloadTask

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Injected through Hilt. context is the Application and is used here only to resolve the file name
 * and byte length of picked Uris.
 */
@HiltViewModel
class TaskDetailsViewModel @Inject constructor(
    private val taskRepository: TaskRepository,
    private val timeblockRepository: TimeblockRepository,
    private val subtaskRepository: SubtaskRepository,
    val boardRepository: BoardRepository,
    val viewerRepository: ViewerRepository,
    private val uploadRepository: UploadRepository,
    private val attachmentRepository: AttachmentRepository,
    private val tagRepository: TagRepository,
    private val context: Application,
    private val addTagState: AddTagState,
    private val usersRepository: UsersRepository,
) : ViewModel() {
    /**
     * Subscriptions passed to disposable.add are collected here and disposed together in
     * onCleared.
     */
    private val disposable = CompositeDisposable()
    /**
     * ISO 8601 date-time formatter, passed to TaskDetails.fromDto whenever the display model is
     * rebuilt from a TaskF.
     */
    val dateParser: DateTimeFormatter = ISODateTimeFormat.dateTime()
    /**
     * Display model built from taskF. This class's own methods rebuild it only in updateUserspace
     * and in updateTask when instantlyUpdateTask is set.
     */
    val task = MutableLiveData<TaskDetails>()
    /**
     * Starts as an empty list and is filled once in init, with users whose id is empty dropped.
     * updateAssigneeInTimeblock resolves assignee ids against this list.
     */
    val users = MutableLiveData<List<UserF>>(listOf())

    /**
     * Id most recently passed to loadTask.
     */
    val taskId = MutableLiveData<String>()
    /**
     * User space the task currently lives in. updateUserspace compares against it to skip moves to
     * the same place, slicing falls back to it when a request has no userSpace, and
     * setUpAddTagState reads its workspace.
     */
    val taskUserSpace = MutableLiveData<UserSpace>()
    /**
     * Starts as the viewer's selected user space. updateTimeblock and createTimeblock require it
     * to be non-null, and it is replaced after a slice that carried a move.
     */
    val boardUserSpace = MutableLiveData<UserSpace>()
    /**
     * Compared with taskF in onCleared to decide whether a final save is needed.
     */
    val initialTask = MutableLiveData<TaskF>()
    /**
     * Last task state sent or confirmed through the update pipeline. Each update passes it as the
     * previous value, so it must be non-null before the first debounced request is processed.
     */
    val previousTaskData = MutableLiveData<TaskF>()
    /**
     * Working copy that the screen edits. Every edit method replaces it before the matching
     * request completes.
     */
    val taskF = MutableLiveData<TaskF>()
    /**
     * Replaced as a whole by each emission of observeDownloadTaskStates, mapping every upload task
     * to its current state.
     */
    val attachmentStatuses = MutableLiveData<Map<DownloadInfo, DownloadState>>(mapOf())

    /**
     * Receives one UpdateRequest per effective edit from updateTask, and feeds the debounced save
     * pipeline set up in init.
     */
    val taskUpdateSubject = PublishSubject.create<UpdateRequest>()
    /**
     * Set true by deleteTask, and set false on both success and failure of delete and duplicate.
     */
    val loadingDialog = MutableLiveData<Boolean>(false)
    /**
     * Set true to tell the screen to close: after a delete, a duplicate, a slice of a task that is
     * not a recurrence instance, or deletion of the task's user space.
     */
    val taskDeleted = MutableLiveData<Boolean>(false)
    /**
     * Starts false and becomes true once a slice completes. Any value other than false, null
     * included, sends later series edits to the in-place template update instead of a new slice.
     */
    val isRepeatingTaskSliced = MutableLiveData<Boolean?>(false)
    /**
     * null until a choice is made. Only true selects AllFollowing scope. Only an explicit false
     * lets updateTask turn a recurrence instance into a RecurrenceException.
     */
    val isAllFollowingTasksShouldBeChanged = MutableLiveData<Boolean?>(null)
    /**
     * One-shot event carrying the task id, raised when updateStatus cannot complete the task
     * directly.
     */
    val taskCompleteDialog = MutableLiveData<Event<String>>()

    /**
     * Feeds loadTask ids into a switchMap in init, so only the latest id's load stays subscribed.
     */
    val loadTaskSubject = PublishSubject.create<String>()

    /**
     * Emits a pair of descriptionImageId and the value returned by uploadAvatar for each
     * successful description image upload.
     */
    internal fun observeDescriptionAttachmentUploadedEvents(): SharedFlow<Pair<String, String>> =
        descriptionAttachmentUploadedStream.asSharedFlow()
    /**
     * The flow has no replay, so a collector that subscribes later misses earlier events. A
     * one-slot buffer with DROP_OLDEST means tryEmit never fails; a slow collector loses the older
     * pending event instead. Lazy with NONE creates the flow on first access without locking.
     */
    private val descriptionAttachmentUploadedStream: MutableSharedFlow<Pair<String, String>> by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    }

    /**
     * Emits the descriptionImageId of each description image upload that failed.
     */
    internal fun observeDescriptionAttachmentUploadErrorEvents(): SharedFlow<String> =
        descriptionAttachmentUploadErrorStream.asSharedFlow()
    /**
     * Same buffering as the uploaded stream: no replay, one slot, and the oldest pending event is
     * dropped when full.
     */
    private val descriptionAttachmentUploadErrorStream: MutableSharedFlow<String> by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    }

    /**
     * Emits the DownloadInfo id of failed file uploads, throttled in init.
     */
    internal fun observeFileAttachmentUploadErrorEvents(): SharedFlow<String> =
        fileAttachmentUploadErrorStream.asSharedFlow()
    /**
     * Same buffering as the other event flows, so tryEmit from the repository's thread does not
     * suspend or fail.
     */
    private val fileAttachmentUploadErrorStream: MutableSharedFlow<String> by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    }

    /**
     * Throws NullPointerException if called before taskF has a value.
     */
    fun acl() = taskF.value!!.acl

    /**
     * Returns without doing anything if there is no task, no timeblock with that id, or, for a
     * non-empty assigneeId, no loaded user with that id. An empty assigneeId clears the assignee.
     * taskF is left unchanged here, and the result of the request is ignored.
     */
    fun updateAssigneeInTimeblock(assigneeId: String, timeblockId: String) {
        val taskF = this.taskF.value ?: return
        val timeblock = taskF.timeblockFragments().firstOrNull { it.id == timeblockId } ?: return
        val assigneeF = if (assigneeId.isNotEmpty()) {
            this.users.value?.firstOrNull { it.id == assigneeId } ?: return
        } else {
            null
        }
        // Passes the timeblock's existing rank so that its position stays the same. updateQueries
        // is true for this call.
        val disposable = timeblockRepository.updateTimeblock(
            previousTimeblockF = timeblock,
            task = taskF,
            timeblockF = timeblock.copy(assignee = assigneeF?.let { TimeblockF.Assignee(it) }),
            updateQueries = true,
            rank = timeblock.rank
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {/*nop*/ })

        this.disposable.add(disposable)
    }

    /**
     * Finds the task's workspace in viewerRepository.workspaces, then checks project before team.
     * Returns null when the workspace, or the project or team the task names, cannot be found.
     * Example: a task with project P in workspace W gives UserSpace(W, project P), but gives null
     * if W's projectsF has no P.
     */
    fun findTaskUserSpace(task: TaskF): UserSpace? {
        val workspace = viewerRepository.workspaces.value?.firstOrNull { it.id == task.workspace.id }
        return if (task.project != null) {
            val project = workspace?.projectsF()?.firstOrNull { it.id == task.project.id }
            UserSpace(workspace = workspace ?: return null, project = project ?: return null)
        } else if (task.team != null) {
            val team = workspace?.teamsF()?.firstOrNull { it.id == task.team.id }
            UserSpace(workspace = workspace ?: return null, team = team ?: return null)
        } else {
            UserSpace(workspace = workspace ?: return null)
        }
    }

    /**
     * Sets up all long-lived subscriptions. Each is added to disposable, so it lives until
     * onCleared.
     */
    init {
        Log.d("TaskDetailsViewModel", "Init")
        // Read once, synchronously. Later changes to the viewer's selection are not followed here.
        boardUserSpace.value = viewerRepository.selectedUserSpace.value
        // Loads the user list off the main thread. On error, users keeps its initial empty list.
        disposable.add(
            usersRepository
                .getUserList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ usersList -> users.value = usersList.filter { it.id.isNotEmpty() } }, {/*nop*/ })
        )

        // Assigns on the main thread, because LiveData.value may only be set there.
        disposable.add(
            uploadRepository
                .observeDownloadTaskStates()
                .observeOnMainThread()
                .subscribe { attachmentStatuses.value = it }
        )

        // throttleLatest forwards at most one error per 200 ms window and keeps the latest one.
        // Only the id of the failed DownloadInfo (it.first) is emitted.
        disposable.add(
            uploadRepository
                .observeDownloadTaskErrors()
                .throttleLatest(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    fileAttachmentUploadErrorStream.tryEmit(it.first.id)
                }
        )

        // Edits are debounced for one second, so a burst of changes is saved as a single request
        // carrying the latest task. A slice requested within the burst is kept for that request.
        // switchMapCompletable then cancels a save still in flight when
        // a newer request passes the debounce.
        disposable.add(
            taskUpdateSubject
                .publish { requests -> requests.buffer(requests.debounce(1, TimeUnit.SECONDS)) }
                .filter { it.isNotEmpty() }
                .map { batch ->
                    val slice = batch.lastOrNull { it.recurrentException == RECURRENT_SLICE_ONLY }
                    // Collapses a debounced batch into one request. Each request carries the whole
                    // taskF at the time of its edit, so the last one already holds every change in
                    // the batch. Example: a batch of [title edit (null), move (SLICE_ONLY, space
                    // U), description edit (null)] yields the description edit's task with
                    // SLICE_ONLY and space U.
                    if (slice == null) batch.last()
                    else batch.last().copy(recurrentException = RECURRENT_SLICE_ONLY, userSpace = slice.userSpace)
                }
                .switchMapCompletable { (updateTask, recurrentException, userSpace) ->
                    if ((recurrentException == RECURRENT_ONLY || recurrentException == RECURRENT_SLICE_ONLY)
                        || (isAllFollowingTasksShouldBeChanged.value == true
                                && recurrentException != SINGLE_ONLY)
                    ) {
                        // This branch is reached for RECURRENT_ONLY or SLICE_ONLY requests, or
                        // when all-following is chosen and the request is not SINGLE_ONLY.
                        // Example: the first RECURRENT_ONLY edit with isRepeatingTaskSliced false
                        // creates a slice, which sets the flag to true. Later RECURRENT_ONLY edits
                        // then update that series in place. A SLICE_ONLY request always slices
                        // again.
                        if (isRepeatingTaskSliced.value != false && recurrentException != RECURRENT_SLICE_ONLY) {
                            // previousTaskData must be set here, or this throws and the pipeline's
                            // retry resubscribes.
                            val updatedInitialTask = previousTaskData.value!!
                            // Sends the edited task under the previous state's id and
                            // recurrenceTemplateId, so the record changed is the one already
                            // stored.
                            val updatedTask = updateTask.copy(
                                id = updatedInitialTask.id,
                                recurrenceTemplateId = updatedInitialTask.recurrenceTemplateId,
                            )

                            taskRepository
                                .updateTask(
                                    updatedInitialTask,
                                    updatedTask,
                                    true
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess {
                                    // The baseline and taskF both take updateTask, not the copy
                                    // with the rewritten id.
                                    previousTaskData.value = updateTask
                                    taskF.value = updateTask
                                }
                                .ignoreElement()
                        } else {
                            val startAtSuffix = updateTask.startAtDate()?.toRecurrentItemSuffix()
                            // the screen closes after slicing anything other than a recurrence instance
                            val sliceNewTask = updateTask.type != RecurrenceInstance
                            // updatedId is used only as the suffix of the new template id.
                            val updatedId = ObjectId.get().toHexString()
                            // The new template id is two fresh ObjectId hex strings joined by an
                            // underscore, in the form "<hex>_<updatedId>".
                            val updatedRecurrenceTemplateId = "${ObjectId.get().toHexString()}_$updatedId"

                            // The target user space is the request's userSpace when the edit was a
                            // move; otherwise it is taskUserSpace, which must then be non-null.
                            taskRepository
                                .sliceTask(
                                    previousTaskData.value!!,
                                    updateTask,
                                    updatedRecurrenceTemplateId,
                                    userSpace ?: taskUserSpace.value!!
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete {
                                    // The board's user space changes only when the slice carried a
                                    // move.
                                    boardUserSpace.value =
                                        if (userSpace == null) boardUserSpace.value else userSpace

                                    // Sends later series edits to the in-place update branch
                                    // instead of slicing again.
                                    isRepeatingTaskSliced.value = true

                                    // The baseline becomes the edited task, so the next diff
                                    // starts from the sliced state.
                                    previousTaskData.value = updateTask
                                    taskF.value = updateTask
                                    // Reloads the task through loadTaskSubject, which replaces the
                                    // local copy.
                                    loadTask(updateTask.id)
                                    // Refreshes viewer data now, and again 500 ms later through
                                    // updateDataWithDelay.
                                    viewerRepository.updateData()
                                    viewerRepository.updateDataWithDelay(500L)
                                    // For anything other than a recurrence instance, the screen
                                    // closes after slicing.
                                    if (sliceNewTask) taskDeleted.value = true
                                }
                        }
                    } else {
                        // Plain update of a single task, diffed against previousTaskData, which
                        // must be non-null.
                        taskRepository
                            .updateTask(previousTaskData.value!!, updateTask)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // The baseline advances only on success, so a failed save is
                                // diffed again from the old state by the next edit.
                                previousTaskData.value = updateTask
                                taskF.value = updateTask
                            }
                            .ignoreElement()
                    }
                }
                .doOnError { Log.d("TaskDetailsViewModel", "Task Update Error: $it") }
                .retry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Because of the retry() above, an error resubscribes the whole chain. The
                    // failed request is dropped, and later edits are still saved.
                    Log.d("TaskDetailsViewModel", "Task Updated")
                }, {
                    Log.d("TaskDetailsViewModel", "Task Update Error: $it")
                })
        )

        // switchMap drops an earlier load when a new id arrives.
        disposable.add(
            loadTaskSubject.switchMapCompletable { taskId ->
                taskRepository.getTask(taskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { TaskReceivedHandler(this@TaskDetailsViewModel)(it) }
                    .ignoreElements()
                    .doOnError { Log.d("TaskDetailsViewModel", "Load Task Error: $it") }
                    .onErrorComplete()
            }.subscribe({
            }, {
            })
        )

        disposable.add(EventRepository.USER_SPACE_DELETED_SUBJECT
            .filter {
                // Reads taskF on whatever thread the event arrives on, before observeOn moves
                // delivery to the main thread.
                taskF.value?.getUserSpaceId() == it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("TaskDetailsViewModel", "UserSpace Deleted, close task")
                // Closes the screen, since the task's user space no longer exists.
                taskDeleted.value = true
            })

        disposable.add(EventRepository.TAGS_CHANGED
            .filter {
                // Only tag changes in the task's own workspace trigger a reload. With no task
                // loaded, id is null and no reload happens for a non-null workspace id.
                val id = taskF.value?.workspace?.id
                id == it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("TaskDetailsViewModel", "Tags in workspace changed, update task")
                // Reloads by the current taskF id rather than the taskId LiveData.
                taskF.value?.let { loadTask(it.id) }
            })
    }

    /**
     * Records the id and then triggers the load. If a load for an earlier id is still running, the
     * switchMap in init drops it.
     */
    fun loadTask(taskId: String) {
        this.taskId.value = taskId
        loadTaskSubject.onNext(taskId)
    }

    /**
     * Requires taskF to be set. On success the screen is closed through taskDeleted.
     */
    fun duplicateTask() {
        val task = this.taskF.value!!
        disposable.add(
            taskRepository
                .duplicateTask(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingDialog.value = false
                    taskDeleted.value = true
                    Log.d("TaskDetailsViewModel", "Task Duplicated: ${this.task}")
                }, {
                    loadingDialog.value = false
                    Log.d("TaskDetailsViewModel", "Duplicate Task Error: $it")
                })
        )
    }

    /**
     * Returns if no task is loaded. Scope is AllFollowing only when the flag is true; both null
     * and false delete only this occurrence.
     */
    fun deleteTask() {
        val task = this.taskF.value ?: return
        loadingDialog.value = true
        val disposable = if (isAllFollowingTasksShouldBeChanged.value == true) {
            taskRepository.deleteTask(task.id, RecurrenceScope.AllFollowing)
        } else {
            taskRepository.deleteTask(task.id, RecurrenceScope.OnlyThis)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.value = false
                taskDeleted.value = true
                Log.d("TaskDetailsViewModel", "Task Deleted: ${task}")
            }, {
                loadingDialog.value = false
                Log.d("TaskDetailsViewModel", "Delete Task Error: $it")
            })

        // Added so that onCleared disposes an in-flight delete.
        disposable.let(this.disposable::add)
    }

    /**
     * Removes the timeblock from taskF before the request. On failure, the task is reloaded so
     * taskF again reflects the repository's copy.
     */
    fun deleteTimeblock(timeblockId: String) {
        val task = this.taskF.value ?: return

        this.taskF.value = task.let {
            val updatedTimeblocks = it.timeblocks.orEmpty()
                .map { it.timeblockF }
                .filter { it.id != timeblockId }

            it.copy(timeblocks = updatedTimeblocks.map { TaskF.Timeblock(it) })
        }

        val disposable = timeblockRepository.deleteTimeblock(timeblockId, task.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TaskDetailsViewModel", "Timeblock Deleted: ${timeblockId}")
            }, { loadTask(task.id) })

        this.disposable.add(disposable)
    }

    /**
     * The subtask is removed from taskF before the request. Request errors are ignored.
     */
    fun deleteSubtask(subtaskId: String) {
        val task = this.taskF.value ?: return
        val subtasks = task.subtasks.orEmpty().map { it.subtaskF }.filter { it.id != subtaskId }
        // Scope follows the all-following choice; null counts as OnlyThis.
        val recurrentScope = if (
            isAllFollowingTasksShouldBeChanged.value == true
        ) {
            RecurrenceScope.AllFollowing
        } else {
            RecurrenceScope.OnlyThis
        }

        this.taskF.value = task.let { it.copy(subtasks = subtasks.map { TaskF.Subtask(it) }) }

        val disposable =
            subtaskRepository.deleteSubtask(subtaskId, task.id, recurrentScope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("TaskDetailsViewModel", "Subtask Deleted: ${subtaskId}")
                }, {/*nop*/ })

        this.disposable.add(disposable)
    }

    /**
     * A subtask still titled NOT_CREATED_SUBTASK_TITLE is created with the given id and title
     * instead of updated. An unknown subtaskId does nothing.
     */
    fun updateSubtaskTitle(subtaskId: String, title: String) {
        val task = this.taskF.value ?: return
        val subtasks = task.subtaskFragments()
        val subtask = subtasks?.firstOrNull { it.id == subtaskId } ?: return

        if (subtask.title == NOT_CREATED_SUBTASK_TITLE) {
            createSubtask(subtaskId, title)
            return
        }

        updateSubtask(subtaskId) { it.copy(title = title) }
    }

    /**
     * Passes onlyThisTask = true, so a checkbox change uses OnlyThis scope whatever the
     * all-following choice.
     */
    fun updateSubtaskStatus(subtaskId: String, checked: Boolean) {
        updateSubtask(subtaskId, true, TaskDetailsViewModelSubtaskStatus(checked))
    }

    /**
     * Applies copyFunction to the subtask, swaps the result into the same index in taskF, and
     * sends the old and new subtask to the repository.
     */
    fun updateSubtask(
        subtaskId: String,
        onlyThisTask: Boolean = false,
        copyFunction: (SubtaskF) -> SubtaskF,
    ) {
        val task = this.taskF.value ?: return
        val subtask = task.subtaskFragments().firstOrNull { it.id == subtaskId } ?: return
        val updatedSubtask = copyFunction(subtask)

        // Data-class equality: if the copy changed nothing, no local change and no request are
        // made.
        if (updatedSubtask == subtask) return

        val subtasks =
            task.subtaskFragments().toMutableList().also { list ->
                val index = list.indexOf(subtask)

                if (index != -1) {
                    list.removeAt(index)
                    list.add(index, updatedSubtask)
                }
            }

        // onlyThisTask takes priority over the all-following flag.
        val recurrentScope = when {
            onlyThisTask -> RecurrenceScope.OnlyThis
            isAllFollowingTasksShouldBeChanged.value == true -> RecurrenceScope.AllFollowing
            else -> RecurrenceScope.OnlyThis
        }

        this.taskF.value = task.let { it.copy(subtasks = subtasks.toTaskSubtasks()) }

        val disposable =
            subtaskRepository.updateSubtask(subtask, updatedSubtask, task.id, recurrentScope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("TaskDetailsViewModel", "Subtask Updated: ${subtask}")
                }, {/*nop*/ })
    }

    /**
     * Moves a subtask in taskF and sends the move as an update with the same subtask as before and
     * after, plus toPosition. Example: for [A, B, C] with from 0 and to 2, removing A gives [B, C]
     * and inserting at 2 gives [B, C, A]. toPosition must lie within the original list's indices,
     * or add throws.
     */
    fun updateSubtaskPosition(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return

        val task = this.taskF.value ?: return
        val subtask = task.subtaskFragments().getOrNull(fromPosition) ?: return
        val subtasks = task.subtaskFragments().toMutableList().also { list ->
            list.remove(subtask)
            list.add(toPosition, subtask)
        }

        val recurrentScope = when {
            isAllFollowingTasksShouldBeChanged.value == true -> RecurrenceScope.AllFollowing
            else -> RecurrenceScope.OnlyThis
        }

        this.taskF.value = task.let { it.copy(subtasks = subtasks.toTaskSubtasks()) }

        val disposable =
            subtaskRepository.updateSubtask(subtask, subtask, task.id, recurrentScope, toPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("TaskDetailsViewModel", "Subtask Position Updated: ${subtask}")
                }, {/*nop*/ })
    }

    /**
     * The owner is the task's assignee, else the current user; the method returns if neither
     * exists. taskF must be set. With null id and title, the repository creates a fresh subtask.
     */
    fun createSubtask(id: String? = null, title: String? = null) {
        val user = taskF.value?.assignee?.userF ?: viewerRepository.getCurrentUser() ?: return
        val recurrentScope = if (
            isAllFollowingTasksShouldBeChanged.value == true
        ) {
            RecurrenceScope.AllFollowing
        } else {
            RecurrenceScope.OnlyThis
        }

        val disposable =
            subtaskRepository.createSubtask(user, taskF.value?.id!!, id, title, recurrentScope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("TaskDetailsViewModel", "Subtask Created")
                }, {/*nop*/ })
    }

    fun updateTitle(title: String) {
        updateTask { it.copy(title = title) }
    }

    /**
     * Recurrence instances are moved through the debounced pipeline as a slice carrying the new
     * user space. Other tasks are moved at once with updateTaskUserSpace, shown before the
     * response, and rolled back on failure.
     */
    fun updateUserspace(userSpace: UserSpace) {
        if (taskUserSpace.value == userSpace) return

        val task = this.taskF.value ?: return

        // The slice request builds workspace, project and team from userSpace the same way as the
        // direct path below.
        if (task.type == RecurrenceInstance) {
            updateTask(RECURRENT_SLICE_ONLY, userSpace) {
                it.copy(
                    workspace = TaskF.Workspace(userSpace.workspace.id),
                    project = userSpace.project?.let { project -> TaskF.Project(project.id, project.name) },
                    team = userSpace.team?.let { team -> TaskF.Team(team.id, team.name) },
                )
            }
            return
        }

        // Kept so that the error handler can restore the previous user space.
        val previousUserSpace = taskUserSpace.value
        val workspace = TaskF.Workspace(userSpace.workspace.id)
        val project = userSpace.project
        val team = userSpace.team
        val updatedTask = task.copy(
            workspace = workspace,
            project = project?.let { TaskF.Project(it.id, it.name) },
            team = team?.let { TaskF.Team(it.id, it.name) },
        )

        // The move is shown before the server answers. On failure the previous state is restored.
        taskF.value = updatedTask
        // Rebuilt now, because this path does not go through updateTask.
        this.task.value = TaskDetails.fromDto(updatedTask, dateParser)
        this.taskUserSpace.value = userSpace

        val disposable = taskRepository
            .updateTaskUserSpace(updatedTask, userSpace.toShort())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TaskDetailsViewModel", "Task Updated")
            }, {
                // Rollback restores the user space, taskF and the display model from the state
                // captured before the move.
                this.taskUserSpace.value = previousUserSpace
                taskF.value = task
                this.task.value = TaskDetails.fromDto(task, dateParser)
                Log.d("TaskDetailsViewModel", "Task Update Error: $it")
            })
    }

    /**
     * instantlyUpdateTask rebuilds the display model at once, before the debounced save.
     */
    fun updateAssignee(newUser: UserF) {
        updateTask(instantlyUpdateTask = true) { it.copy(assignee = TaskF.Assignee(newUser)) }
    }

    fun updateAssignees(newResponsibles: List<TaskF.Responsible>) {
        // UpdatedTaskResponsiblesMapper(newResponsibles) is the update function applied to the
        // current task.
        updateTask(instantlyUpdateTask = true, updateFunction = UpdatedTaskResponsiblesMapper(newResponsibles))
    }

    fun updateDescription(description: String) {
        updateTask { it.copy(description = description) }
    }

    /**
     * Returns false, without changing anything, when no task is loaded or it has no timeblocks.
     */
    fun updateStatus(status: TaskStatusF): Boolean {
        val task = this.taskF.value ?: return false
        val timeblocks = task.timeblockFragments().takeIf { it.isNotEmpty() } ?: return false

        when (status.kind) {
            // Completion is allowed only if every timeblock has a startAt and at most one is
            // Active. Example: three dated timeblocks with two Active raise taskCompleteDialog and
            // return false.
            TaskStatusKind.Completed -> {
                val activeTimeBlock =
                    timeblocks.filter { it.status == TimeblockStatus.Active }

                val isAllDateInTimeblocksSet = timeblocks.all { it.startAt != null }
                if (isAllDateInTimeblocksSet && activeTimeBlock.size <= 1) {
                    activeTimeBlock.firstOrNull()
                        .also {
                            // The status edit is sent as SINGLE_ONLY without turning an instance
                            // into an exception, so it takes the plain update path.
                            updateTask(SINGLE_ONLY, createRecurrenceExceptionIfNeeded = false) {
                                TaskDetailsViewModelUpdateStatus(status)(it)
                            }

                            if (it != null) {
                                // The Active timeblock, if there is one, is completed with task
                                // status Completed. Passing it as oldTimeblock makes
                                // updateTimeblock use newTaskStatus as given.
                                updateTimeblockStatus(it.id, true, TaskStatus.Completed, it)
                            }
                        }
                } else {
                    taskCompleteDialog.value = Event(task.id)
                    return false
                }
            }

            else -> {
                // For any status other than Completed, the timeblock sorted last by
                // TaskDetailsViewModelLatestStartAt and then TaskDetailsViewModelLatestCreatedAt
                // is selected.
                val allTimeblockCompleted =
                    timeblocks.all { it.status == TimeblockStatus.Completed }

                timeblocks
                    .sortedWith(compareBy(TaskDetailsViewModelLatestStartAt, TaskDetailsViewModelLatestCreatedAt))
                    .asReversed()
                    .first()
                    .also { latestTimeblock ->
                        if (allTimeblockCompleted) {
                            // Used only when every timeblock is Completed; the selected timeblock
                            // and this view model go to TaskDetailsViewModelUpdateStatusAndTask.
                            updateTask(SINGLE_ONLY, createRecurrenceExceptionIfNeeded = false) {
                                TaskDetailsViewModelUpdateStatusAndTask(status, this, latestTimeblock)(it)
                            }
                        } else {
                            // If any timeblock is not Completed, only
                            // TaskDetailsViewModelUpdateStatusOnly(status) is applied.
                            updateTask(SINGLE_ONLY, createRecurrenceExceptionIfNeeded = false) {
                                TaskDetailsViewModelUpdateStatusOnly(status)(it)
                            }
                        }
                    }
            }
        }

        return true
    }

    fun updateColor(color: String) {
        updateTask { it.copy(color = color) }
    }

    fun updateDueDate(calendar: Calendar?) {
        // The updated task comes from TaskDetailsViewModelUpdateDueDate(calendar); a null calendar
        // is passed through as is.
        updateTask(updateFunction = TaskDetailsViewModelUpdateDueDate(calendar))
    }

    /**
     * Sent as RECURRENT_SLICE_ONLY, so a rule change always starts a new slice in the pipeline.
     */
    fun updateRecurrentRule(repeat: RepeatTypeDialog.Repeat) {
        updateTask(RECURRENT_SLICE_ONLY) {
            val oldRecurrentRule = it.recurrenceRule
            // Uses the viewer's firstDayOfWeek setting, with 2 as the default when it is missing.
            val weekStart = viewerRepository
                .viewerSubject
                .value
                ?.settings
                ?.firstDayOfWeek
                ?.toInt()
                ?: 2
            // Uses the first timeblock's start, or the current time when there is none.
            val timeblockStartAt = it.timeblocks?.firstOrNull()
                ?.timeblockF?.startAtDate()?.toGregorianCalendar() ?: GregorianCalendar()
            // repeatFrom comes from the same first timeblock start, with addYears(3) applied, or
            // the current time when there is none.
            val repeatFrom =
                it.timeblocks?.firstOrNull()?.timeblockF?.startAtDate()?.apply { addYears(3) }
                    ?.toGregorianCalendar() ?: GregorianCalendar()

            val firstDay = repeat.getFirstDay(
                timeblockStartAt as Calendar,
                timeblockStartAt as Calendar,
                weekStart,
                repeatFrom as Calendar
            )

            // frequency falls back to UNKNOWN__ when the repeat has no mapping. dueDateShift and
            // rruleText are carried over from the old rule. The rrule is built from the task's own
            // startAt, not the timeblock's.
            val updatedRecurrentRule = TaskF.RecurrenceRule(
                frequency = repeat.toRecurrenceFrequencyType() ?: UNKNOWN__,
                dueDateShift = oldRecurrentRule?.dueDateShift,
                rrule = repeat.toRrule(it.startAtDate()?.toGregorianCalendar(), weekStart).orEmpty(),
                rruleText = oldRecurrentRule?.rruleText.orEmpty(),
            )

            // startAt moves to the start of firstDay's day when getFirstDay returns a value;
            // otherwise it stays as it was.
            it.copy(
                startAt = firstDay?.toDayStartOrNull() ?: it.startAt,
                recurrenceRule = updatedRecurrentRule
            )
        }
    }

    fun updateDueDateShift(repeat: RepeatDueDateDialog.DueDate) {
        // RECURRENT_ONLY sends the change down the series path even when all-following has not
        // been chosen.
        updateTask(RECURRENT_ONLY, updateFunction = TaskDetailsViewModelUpdateDueDateShift(repeat))
    }

    /**
     * Writes with updateQueries false and without creating a recurrence exception. newTaskStatus
     * and oldTimeblock are passed through to updateTimeblock's status rules.
     */
    fun updateTimeblockStatus(
        timeblockId: String,
        complete: Boolean,
        newTaskStatus: TaskStatus? = null,
        oldTimeblock: TimeblockF? = null,
    ) {
        taskF.value?.timeblockFragments()?.filter { it.id != timeblockId }
            ?.firstOrNull { it.status != TimeblockStatus.Completed }
        taskF.value?.timeblockFragments()?.firstOrNull { it.id == timeblockId }

        updateTimeblock(
            timeblockId = timeblockId,
            updateQueries = false,
            updateTaskStatus = newTaskStatus,
            createRecurrenceExceptionIfNeeded = false,
            oldTimeblock = oldTimeblock,
            copyFunction = UpdateTimeblockStatusLambda(complete),
        )
    }

    fun updateTimeblockStartAt(timeblockId: String, newStartAt: Calendar?) {
        // updateQueries is true. The copy comes from TaskDetailsViewModelTimeblockStartAt, which
        // is given newStartAt and this view model.
        updateTimeblock(timeblockId, true, copyFunction = TaskDetailsViewModelTimeblockStartAt(newStartAt, this))
    }

    fun updateTimeblockDuration(timeblockId: String, duration: Double) {
        // Uses the defaults: updateQueries false, and an instance becomes an exception if the
        // status changes.
        updateTimeblock(timeblockId) { it.copy(duration = duration) }
    }

    fun updateTimeblockAssignee(timeblockId: String, assignee: UserF) {
        taskF.value?.let { taskF ->
            if ((taskF.timeblocks?.size ?: 0) == 1) {
                updateAssignee(assignee)
                return
            }
        }

        updateTimeblock(timeblockId, true) {
            it.copy(
                assignee = TimeblockF.Assignee(assignee)
            )
        }
    }

    /**
     * Applies copyFunction to one timeblock, recomputes task status, updates taskF, and sends the
     * timeblock change together with the resulting status and type.
     */
    fun updateTimeblock(
        timeblockId: String,
        updateQueries: Boolean = false,
        updateTaskStatus: TaskStatus? = null,
        createRecurrenceExceptionIfNeeded: Boolean = true,
        oldTimeblock: TimeblockF? = null,
        copyFunction: (TimeblockF) -> TimeblockF,
    ) {
        val task = this.taskF.value ?: return
        // A given oldTimeblock is used instead of looking the timeblock up. If it equals no
        // timeblock in the list, the list stays unchanged, but the request is still sent.
        val timeblock =
            oldTimeblock ?: task.timeblockFragments()?.firstOrNull { it.id == timeblockId } ?: return
        val updatedTimeblock = copyFunction(timeblock)

        if (updatedTimeblock == timeblock) return

        val timeblocks =
            task.timeblockFragments().orEmpty().toMutableList().also { list ->
                val index = list.indexOf(timeblock)

                if (index != -1) {
                    list.removeAt(index)
                    list.add(index, copyFunction(timeblock))
                }
            }

        // The recurrence type sent to the repository becomes RecurrenceException only for
        // instances with createRecurrenceExceptionIfNeeded.
        val recurrenceType =
            if (task.type == RecurrenceInstance && createRecurrenceExceptionIfNeeded) {
                RecurrenceException
            } else {
                task.type
            }

        // A null result keeps the current status. Example: a single timeblock on a New task
        // gaining a startAt gives Scheduled; losing it on a Scheduled task gives New. Two
        // timeblocks on a Completed task with one reopened give InProgress.
        val taskStatus = when {
            timeblocks.size == 1 &&
                    task.status == TaskStatus.New &&
                    timeblocks.first().startAt != null -> TaskStatus.Scheduled

            timeblocks.size == 1 &&
                    task.status == TaskStatus.Scheduled &&
                    timeblocks.first().startAt == null -> TaskStatus.New

            // An explicit status, or a caller-supplied oldTimeblock, takes precedence over the
            // completion rules below; updateTaskStatus may itself be null.
            updateTaskStatus != null || oldTimeblock != null -> updateTaskStatus

            timeblocks.all { it.status == TimeblockStatus.Completed } -> {
                if (task.status != TaskStatus.Completed) {
                    TaskStatus.Completed
                } else {
                    null
                }
            }

            else -> {
                if (task.status == TaskStatus.Completed) {
                    TaskStatus.InProgress
                } else {
                    null
                }
            }
        }

        // The task's type changes only together with a status change.
        taskF.value = task.copy(
            timeblocks = timeblocks.toTaskTimeblocks(),
            status = taskStatus ?: task.status,
            type = if (taskStatus != null) recurrenceType else task.type,
        )

        // The status sent is read back from the taskF just written. boardUserSpace must be
        // non-null.
        val timeblockDisposable = timeblockRepository
            .updateTimeblock(
                taskId = task.id,
                previousTimeblock = timeblock,
                timeblock = updatedTimeblock,
                updateQueries = updateQueries,
                taskStatus = taskF.value!!.status,
                type = recurrenceType,
                boardUserSpace = boardUserSpace.value!!
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ /*nop*/ }, { /*nop*/ })
    }

    /**
     * The owner is the assignee, else the current user; the method returns if neither exists.
     * taskF and boardUserSpace must be set. The result is ignored.
     */
    fun createTimeblock() {
        val task = this.taskF.value
        val user = task?.assignee?.userF ?: viewerRepository.getCurrentUser() ?: return
        val taskId = taskF.value?.id!!

        val disposable =
            timeblockRepository.createTimeblock(
                user,
                false,
                0.0,
                taskId,
                boardUserSpace.value!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({/*nop*/ }, {/*nop*/ })
    }

    /**
     * The expanded or collapsed state of each section is read from and written to taskRepository.
     */
    fun shouldExpandTimeBlocks() = taskRepository.shouldExpandTimeBlocks()

    fun setShouldExpandTimeBlocks(expand: Boolean) {
        taskRepository.setShouldExpandTimeBlocks(expand)
    }

    fun shouldExpandSubtasks() = taskRepository.shouldExpandSubtasks()

    fun setShouldExpandSubtasks(expand: Boolean) {
        taskRepository.setshouldExpandSubtasks(expand)
    }

    fun shouldExpandFiles() = taskRepository.shouldExpandFiles()

    fun setShouldExpandFiles(expand: Boolean) {
        taskRepository.setShouldExpandFiles(expand)
    }

    /**
     * Uploads through attachmentRepository.uploadAvatar, naming the file by getFileName or,
     * failing that, the Uri string. Both success and failure events carry descriptionImageId, so a
     * collector can match the result to its image.
     */
    fun uploadDescriptionImage(uri: Uri, descriptionImageId: String) {
        disposable.add(
            attachmentRepository
                .uploadAvatar(
                    uri,
                    context.getFileName(uri) ?: uri.toString()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    descriptionAttachmentUploadedStream.tryEmit(descriptionImageId to it)
                    Log.d(
                        "TaskDetailsViewModel",
                        "Description attachment uploaded: ${it}"
                    )
                }, {
                    descriptionAttachmentUploadErrorStream.tryEmit(descriptionImageId)
                    Log.d(
                        "TaskDetailsViewModel",
                        "Description attachment uploading Error: $it"
                    )
                })
        )
    }

    /**
     * Starts one upload whose DownloadInfo id and single target id are the same fresh ObjectId. It
     * is linked to the task through task.value, which must be set. Progress arrives through
     * attachmentStatuses and errors through fileAttachmentUploadErrorStream.
     */
    fun uploadFile(uri: Uri) {
        val folderId = ObjectId.get().toHexString()

        uploadRepository
            .download(
                DownloadTask(
                    info = DownloadInfo(
                        id = folderId,
                        targetList = listOf(
                            DownloadTarget.UrlFile(
                                id = folderId,
                                fileName = context.getFileName(uri) ?: uri.toString(),
                                requestUri = uri,
                                totalBytes = uri.length(context),
                                supportResuming = false,
                                refType = AttachmentReferenceType.Task,
                                refId = task.value?.id!!
                            )
                        )
                    )
                )
            )
    }

    fun retryUploading(downloadInfo: DownloadInfo) {
        // Starts a new DownloadTask from the existing info, so the same ids are reused.
        uploadRepository.download(DownloadTask(downloadInfo))
    }

    fun cancelUploading(downloadInfo: DownloadInfo) {
        // Cancels the upload identified by downloadInfo through uploadRepository.
        uploadRepository.cancel(downloadInfo)
    }

    /**
     * Applies updateFunction to taskF, stores the result, and queues it for the debounced save.
     * Returns early if no task is loaded or nothing changed.
     */
    private fun updateTask(
        recurrentException: RecurrentException? = null,
        userSpace: UserSpace? = null,
        createRecurrenceExceptionIfNeeded: Boolean = true,
        instantlyUpdateTask: Boolean = false,
        updateFunction: (TaskF) -> TaskF,
    ) {
        val task = this.taskF.value ?: return
        // An instance becomes a RecurrenceException only when all-following is explicitly false
        // and the caller allows it. Example: with the flag false, a title edit on an instance is
        // sent typed as an exception through the plain update path.
        val updatedTask = if (
            isAllFollowingTasksShouldBeChanged.value == false &&
            task.type == RecurrenceInstance &&
            createRecurrenceExceptionIfNeeded
        ) {
            updateFunction(task).copy(type = RecurrenceException)
        } else {
            updateFunction(task)
        }

        // Data-class equality: an edit that changes nothing sends no request.
        if (updatedTask == task) return

        taskF.value = updatedTask
        if (instantlyUpdateTask) this.task.value = TaskDetails.fromDto(updatedTask, dateParser)

        taskUpdateSubject.onNext(UpdateRequest(updatedTask, recurrentException, userSpace))
    }

    /**
     * Clears all subscriptions first, so a request still waiting in the debounce is dropped. If
     * taskF differs from initialTask, a baseline exists and all-following is not true, one last
     * update is sent.
     */
    override fun onCleared() {
        Log.d("TaskDetailsViewModel", "Kill")
        disposable.clear()

        if (initialTask.value != taskF.value &&
            previousTaskData.value != null &&
            isAllFollowingTasksShouldBeChanged.value != true
        ) {
            taskF.value?.let {
                // This subscription is not added to disposable, so it keeps running after the
                // clear above.
                taskRepository
                    .updateTask(previousTaskData.value!!, it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({/*nop*/ }, {/*nop*/ })
            }
        }
    }

    fun setUpAddTagState() {
        // Does nothing when the task's user space is unknown.
        taskUserSpace.value?.let {
            addTagState.selectedWorkspace.onNext(it.workspace)
        }
    }

    /**
     * Diffs the selected tags against the task's tags with list subtraction. Example: current [a,
     * b] and selected [b, c] unlink [a] and link [c]. Both requests run merged; an empty side
     * completes at once. taskF is not changed here.
     */
    fun setTags(tags: List<TagF>) {
        val task = this.taskF.value ?: return
        val scope = if (
            isAllFollowingTasksShouldBeChanged.value == true
        ) {
            RecurrenceScope.AllFollowing
        } else {
            RecurrenceScope.OnlyThis
        }

        val removeTags = task.tags.map { it.tagF } - tags
        val tagsToRemove = if (removeTags.isEmpty()) {
            Completable.complete()
        } else {
            tagRepository.unlinkTags(task.id, removeTags, scope)
        }

        val addTags = tags - task.tags.map { it.tagF }
        val tagsToAdd = if (addTags.isEmpty()) {
            Completable.complete()
        } else {
            tagRepository.linkTags(task.id, addTags, scope)
        }

        val disposable = Completable.mergeArray(tagsToRemove, tagsToAdd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TaskDetailsViewModel", "Tags Updated")
            }, {/*nop*/ })
    }

    /**
     * SINGLE_ONLY forces the plain update even when all-following is chosen. RECURRENT_ONLY takes
     * the series path. RECURRENT_SLICE_ONLY forces a new slice and is kept when a debounced batch
     * is collapsed.
     */
    enum class RecurrentException { SINGLE_ONLY, RECURRENT_ONLY, RECURRENT_SLICE_ONLY }

    /**
     * Destructured in the save pipeline in declaration order: task, recurrentException, userSpace.
     */
    data class UpdateRequest(
        val updateTask: TaskF,
        val recurrentException: RecurrentException? = null,
        val userSpace: UserSpace? = null,
    )
}
