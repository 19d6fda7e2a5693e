/*
 * Backs a screen that edits a task's description and a note, keeping their state in LiveData and
 * sending edits to the repositories through Rx subjects. Loading goes through loadTaskSubject,
 * which fills the displayed task, its working copy and its baselines. Task edits built by
 * updateTaskDescription go through taskUpdateSubject, which slices a recurring series, updates an
 * already sliced copy, or does a plain update; every branch passes previousTaskData as the prior
 * state. Note edits are debounced, and onCleared flushes unsaved note changes or creates a pending
 * note. Image uploads report back through two SharedFlows and the ongoingUploads counter.
 */
package com.obvolin.obvolin.ui.description.task

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getFileName
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.toRecurrentItemSuffix
import com.obvolin.obvolin.extensions.userSpaceId
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.task.details.TaskDetails
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TaskDescriptionViewModel @Inject constructor(
    private val noteRepository: NotesRepository,
    private val viewerRepository: ViewerRepository,
    private val attachmentRepository: AttachmentRepository,
    private val taskRepository: TaskRepository,
    private val context: Application,
) : ViewModel() {

    private var loadNoteDisposable: Disposable? = null

    /**
     * Holds every long-lived subscription; clearing it in onCleared stops callbacks from writing
     * LiveData after the model is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * When true, debounced note updates are skipped and onCleared creates the note instead of
     * updating it.
     */
    val createNoteMode = MutableLiveData(false)

    val noteData = MutableLiveData<NoteF>()
    val initialNoteData = MutableLiveData<NoteF>()
    /**
     * Last note state the server accepted, passed as the "before" value to updateNote and advanced
     * only after a save completes; it is read with !!, so it must be set before the first note
     * edit or the onCleared flush.
     */
    val previousUpdateNoteData = MutableLiveData<NoteF>()
    val noteUserSpace = MutableLiveData<UserSpace>()
    val noteUpdateSubject = PublishSubject.create<UpdateRequest>()

    val noteDeleted = MutableLiveData(false)
    val noteChanged = MutableLiveData(false)
    val noteCreated = MutableLiveData(false)

    /**
     * Null until chosen; true routes edits to the series path, false makes updateTaskDescription
     * mark instance edits as exceptions.
     */
    val isAllFollowingTasksShouldBeChanged = MutableLiveData<Boolean>(null)
    /**
     * Set after the first successful slice so later series edits update the sliced copy instead of
     * slicing again.
     */
    val isRepeatingTaskSliced = MutableLiveData(false)

    val task = MutableLiveData<TaskDetails>()
    val taskId = MutableLiveData<String>()

    val taskUserSpace = MutableLiveData<UserSpace>()
    val boardUserSpace = MutableLiveData<UserSpace>()

    val initialTask = MutableLiveData<TaskF>()

    /**
     * Last server-confirmed task, the baseline for every update, while taskF holds the optimistic
     * current value.
     */
    val previousTaskData = MutableLiveData<TaskF>()
    val taskF = MutableLiveData<TaskF>()

    val loadingDialog = MutableLiveData(false)

    val taskDeleted = MutableLiveData(false)

    val loadTaskSubject = PublishSubject.create<String>()
    val taskUpdateSubject = PublishSubject.create<TaskUpdateRequest>()

    /**
     * Number of description image uploads still in flight.
     */
    val ongoingUploads = MutableLiveData(0)

    /**
     * With replay 0, one extra buffer slot and DROP_OLDEST, tryEmit always succeeds, but an event
     * sent while nobody collects is lost; each pair is image id to attachment id.
     */
    private val descriptionAttachmentUploadedStream by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow<Pair<String, String>>(
            0,
            1,
            BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Same buffering as the upload stream; carries only the image id whose upload failed.
     */
    private val descriptionAttachmentUploadErrorStream by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow<String>(
            0,
            1,
            BufferOverflow.DROP_OLDEST
        )
    }

    init {
        boardUserSpace.value = viewerRepository.selectedUserSpace.value
        // Only the last edit of a one-second quiet window is saved, and switchMapCompletable drops
        // an in-flight save when a newer one arrives. Example: edits at 0 s, 0.4 s and 0.9 s give
        // one save at about 1.9 s.
        noteUpdateSubject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            // On Update Subject
            .switchMapCompletable { request ->
                val (f) = request
                if (createNoteMode.value == true) return@switchMapCompletable Completable.complete()
                // Makes onCleared flush the note even if the last save has not finished.
                noteChanged.value = true
                noteRepository.updateNote(previousUpdateNoteData.value!!, f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { previousUpdateNoteData.value = f }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Success
            .subscribe({ logD("Note Updated") }) {
                logD("Note Update Error: $it")
            }.let(disposable::add)

        // switchMapCompletable disposes a running update when a newer request arrives, so only the
        // newest edit's callbacks update previousTaskData.
        taskUpdateSubject
            .switchMapCompletable { request ->
                val (f, e, space) = request
                // && binds tighter than ||, so the series path runs for RECURRENT_ONLY or
                // RECURRENT_SLICE_ONLY, or when "all following" is chosen and e is not
                // SINGLE_ONLY. Example: e null with the flag true takes it; e null with the flag
                // false or null takes the plain update.
                if (e == TaskDetailsViewModel.RecurrentException.RECURRENT_ONLY ||
                    e == TaskDetailsViewModel.RecurrentException.RECURRENT_SLICE_ONLY ||
                    isAllFollowingTasksShouldBeChanged.value == true &&
                    e != TaskDetailsViewModel.RecurrentException.SINGLE_ONLY
                ) {
                    // Slices on the first series edit or when a slice is forced; otherwise it
                    // edits the copy made earlier.
                    if (isRepeatingTaskSliced.value == false || e == TaskDetailsViewModel.RecurrentException.RECURRENT_SLICE_ONLY) {
                        val slicedTaskId = ObjectId.get().toHexString()
                        // The instance id is a second fresh ObjectId joined to the new task id
                        // with an underscore.
                        val slicedInstanceId = "${ObjectId.get().toHexString()}_$slicedTaskId"
                        val slicePoint = f.startAtDate()?.toRecurrentItemSuffix()
                        // Closing the task is only needed when it is not a single recurrence instance
                        val sliceMainTask = f.type != RecurrenceType.RecurrenceInstance

                        // Without an explicit space, taskUserSpace must be non-null here.
                        taskRepository
                            .sliceTask(
                                task = previousTaskData.value!!,
                                newTask = f,
                                timeblockId = slicedInstanceId,
                                userSpace = space ?: taskUserSpace.value!!,
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                // Keeps the board space unless the request named one.
                                boardUserSpace.value =
                                    if (space == null) boardUserSpace.value else space
                                isRepeatingTaskSliced.value = true
                                previousTaskData.value = f
                                taskF.value = f
                                // Reloads the task so the screen shows the server's version after
                                // the slice; the repository refreshes once now and once more after
                                // a delay.
                                loadTask(f.id)
                                viewerRepository.updateData()
                                viewerRepository.updateDataWithDelay(500)

                                if (sliceMainTask) {
                                    // Signals the screen to close once the series is cut at a
                                    // non-instance task.
                                    taskDeleted.value = true
                                }
                            }
                    } else {
                        // Forces the previous id and recurrenceTemplateId onto f, so the edit
                        // lands on the sliced copy already on the server and leaves the template
                        // alone.
                        taskRepository.updateTask(
                            previousTaskF = previousTaskData.value!!,
                            taskF = f.copy(
                                id = previousTaskData.value!!.id,
                                recurrenceTemplateId = previousTaskData.value!!.recurrenceTemplateId,
                            ),
                            updateRecurrentTemplate = false,
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                previousTaskData.value = f
                                viewerRepository.updateData()
                                viewerRepository.updateDataWithDelay(500)
                            }
                            .ignoreElement()
                    }
                } else {
                    // Plain update for single tasks and single-instance edits; the baseline moves
                    // only on success.
                    taskRepository
                        .updateTask(previousTaskData.value!!, f)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { previousTaskData.value = f }
                        .ignoreElement()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logD("Task Updated") }) {
                logD("Task Update Error: ${it.stackTraceToString()}")
            }
            .let(disposable::add)

        // Closes the screen when the user space holding the current task is deleted elsewhere.
        EventRepository.USER_SPACE_DELETED_SUBJECT
            .filter { taskF.value?.userSpaceId == it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                logD("UserSpace Deleted, close task")

                taskDeleted.value = true
            }.let(disposable::add)


        // switchMapCompletable keeps only the newest requested id; emissions without task data are
        // ignored.
        loadTaskSubject
            .switchMapCompletable { id ->
                taskRepository.getTask(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        logD("Task Received: $it")

                        it.data?.task?.taskF?.let {
                            // Falls back to the board's space when the task's workspace, project
                            // or team is not among the viewer's workspaces.
                            taskUserSpace.value = findTaskUserSpace(it) ?: boardUserSpace.value
                            task.value = TaskDetails.fromDto(it, dateParser)
                            taskF.value = it
                            // A fresh load resets both baselines, so later updates and change
                            // checks compare against the loaded task.
                            previousTaskData.value = it
                            initialTask.value = it
                        }
                    }
                    .ignoreElements()
            }
            .subscribe({ }) {
                logD("Task Loading Error: $it")
            }.let(disposable::add)
    }

    /**
     * Recording taskId before emitting keeps it in step with the request just sent.
     */
    fun loadTask(taskId: String) {
        this.taskId.value = taskId
        loadTaskSubject.onNext(taskId)
    }

    /**
     * Resolves the task's place from the viewer's cached workspaces: a project wins over a team,
     * and the bare workspace is used only when neither is set. Returns null when the workspace,
     * project or team is not found, e.g. a project task whose project is missing from the cached
     * workspace.
     */
    private fun findTaskUserSpace(task: TaskF): UserSpace? {
        val wsDto = viewerRepository.workspaces.value?.find { it.id == task.workspace.id }
        return when {
            task.project != null -> {
                val projectDto = wsDto?.projectsF()?.find { it.id == task.project?.id }
                projectDto?.let { UserSpace(workspace = wsDto, project = projectDto) }
            }
            task.team != null -> {
                val teamDto = wsDto?.teamsF()?.find { it.id == task.team?.id }
                teamDto?.let { UserSpace(workspace = wsDto, team = teamDto) }
            }
            else -> wsDto?.let { UserSpace(workspace = it) }
        }
    }

    // ---- ARCHIVE

    fun deleteNote(soft: Boolean) {
        // Stamps deletedAt and updatedAt with the same time and the current user as editor,
        // falling back to the note's own editor; soft archives, otherwise deletes.
        val nConfig = noteData.value ?: return
        // Joda's toString gives an ISO-8601 time with zone offset.
        val time = MutableDateTime.now().toString()
        val newNConfig =
            nConfig.copy(editor = getMyNoteEditor(nConfig.editor), deletedAt = time, updatedAt = time)
        loadingDialog.value = true
        (if (soft) noteRepository.archiveNote(newNConfig) else noteRepository.deleteNote(newNConfig)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.value = false
                noteDeleted.value = true

                logD("Task Archived: $nConfig")
            }) {
                loadingDialog.value = false

                logD("Task Archive Error: $it")
            }.let(disposable::add)
    }

    // ---- RESTORE

    fun restoreNote() {
        // Clears deletedAt to restore the note; unlike delete, it shows no loading dialog.
        val nConfig = noteData.value ?: return
        val time = MutableDateTime.now().toString()
        val newNConfig = nConfig.copy(
            editor = getMyNoteEditor(nConfig.editor),
            deletedAt = null,
            updatedAt = time
        )
        noteRepository.restoreNote(newNConfig).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                logD("Task Restored: $nConfig")
            }) {
                logD("Task Restored: $it")
            }.let(disposable::add)
    }

    /**
     * Applies updateFunction to the current taskF, updates the working copy at once and queues the
     * request; task is rebuilt for display only when instantlyUpdateTask is set.
     */
    fun updateTaskDescription(
        recurrentException: TaskDetailsViewModel.RecurrentException? = null,
        userSpace: UserSpace? = null,
        createRecurrenceExceptionIfNeeded: Boolean = true,
        instantlyUpdateTask: Boolean = false,
        updateFunction: (TaskF) -> TaskF
    ) {
        val task = taskF.value ?: return

        // Only an explicit false counts: with the flag null, an instance edit keeps its type.
        // Example: false and a RecurrenceInstance give a RecurrenceException copy.
        val newTask = if (isAllFollowingTasksShouldBeChanged.value == false &&
            task.type == RecurrenceType.RecurrenceInstance &&
            createRecurrenceExceptionIfNeeded
        ) {
            updateFunction(task).copy(type = RecurrenceType.RecurrenceException)
        } else {
            updateFunction(task)
        }
        // Unchanged results send no request, so repeated identical edits cost nothing.
        if (newTask == task)
            return

        taskF.value = newTask
        if (instantlyUpdateTask) {
            this.task.value = TaskDetails.fromDto(newTask, dateParser)
        }

        taskUpdateSubject.onNext(
            TaskUpdateRequest(
                updateTask = newTask,
                recurrentException = recurrentException,
                userSpace = userSpace
            )
        )
    }

    /**
     * Needs a non-null boardUserSpace; on success sets noteCreated so onCleared does not create
     * the note a second time.
     */
    fun createNote() {
        val nConfig = noteData.value ?: return
        val time = MutableDateTime.now().toString()
        val newNConfig = nConfig.copy(
            editor = getMyNoteEditor(nConfig.editor),
            createdAt = time,
            updatedAt = time
        )
        loadingDialog.value = true
        noteRepository
            .createNote(newNConfig, boardUserSpace.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                noteCreated.value = true
                loadingDialog.value = false
                noteDeleted.value = true

                logD("Task Archived: $nConfig")
            }) {
                loadingDialog.value = false

                logD("Task Archive Error: $it")
            }.let(disposable::add)
    }

    fun updateDescription(description: String) {
        updateTaskDescription { it.copy(description = description) }
    }

    /**
     * Throws IllegalStateException when there is neither a current user nor a fallback editor.
     */
    private fun getMyNoteEditor(fallbackUser: NoteF.Editor? = null): NoteF.Editor {
        return viewerRepository.getCurrentUser()?.let(NoteF::Editor) ?: fallbackUser
        ?: error("User is not found")
    }

    /**
     * The disposable is cleared first; the calls below are not added to it, so they keep running
     * after the model is cleared.
     */
    override fun onCleared() {
        disposable.clear()
        // Flushes when an edit was seen or the note differs from its initial value, only in edit
        // mode; a null createNoteMode matches neither branch.
        if ((noteChanged.value == true || initialNoteData.value != noteData.value) && createNoteMode.value == false) {
            noteData.value?.also {
                noteRepository.updateNote(previousUpdateNoteData.value!!, it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}) {}
            }
        }
        // Creates a note left in create mode only if its title or content has non-blank text.
        if (createNoteMode.value == true && noteCreated.value == false) {
            noteData.value?.let {
                if (it.title.isNotBlank() || it.content.isNotBlank()) it else null
            }?.also {
                val time = MutableDateTime.now().toString()
                val newNConfig = it.copy(
                    editor = getMyNoteEditor(it.editor),
                    createdAt = time,
                    updatedAt = time
                )
                noteRepository
                    .createNote(newNConfig, boardUserSpace.value!!)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}) {}
            }
        }
    }

    fun uploadDescriptionImage(uri: Uri, descriptionImageId: String) {
        // Counts up before the upload starts; each outcome counts down once, and a null count
        // falls back so the result is 0.
        ongoingUploads.value = (ongoingUploads.value ?: 0) + 1
        attachmentRepository
            .uploadAvatar(uri, context.getFileName(uri) ?: uri.toString())
            .delay(800, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ attachmentId ->
                descriptionAttachmentUploadedStream.tryEmit(descriptionImageId to attachmentId)
                ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                logD("Description attachment uploaded: $attachmentId")
            }) { error ->
                descriptionAttachmentUploadErrorStream.tryEmit(descriptionImageId)
                ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                logD("Description attachment uploading Error: $error")
            }
            .let(disposable::add)
    }

    internal fun observeDescriptionAttachmentUploadedEvents(): SharedFlow<Pair<String, String>> {
        return descriptionAttachmentUploadedStream.asSharedFlow()
    }

    internal fun observeDescriptionAttachmentUploadErrorEvents(): SharedFlow<String> {
        return descriptionAttachmentUploadErrorStream.asSharedFlow()
    }

    /**
     * ISO date-time parser handed to TaskDetails.fromDto when building the displayed task.
     */
    private val dateParser: DateTimeFormatter =
        ISODateTimeFormat.dateTime()
}
