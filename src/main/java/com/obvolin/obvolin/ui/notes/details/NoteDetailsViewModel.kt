/*
 * Backs a note detail screen. It either builds a local draft for a new note or loads an existing
 * one, then keeps the edited copy in LiveData that the screen observes. Edits go through
 * updateNote into a one-second debounced RxJava stream that saves each change through
 * NotesRepository. Each save is compared against previousUpdateNoteData, which advances only after
 * a save succeeds. Delete or archive, restore, create and user-space moves each call the
 * repository on the io scheduler and report back on the main thread. When the view model is
 * cleared, unsaved edits or a non-empty draft are sent once more.
 */
package com.obvolin.obvolin.ui.notes.details

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getFileName
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.model.UserSpace
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.MutableDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Hilt supplies the three repositories and the Application, which is used only to resolve file
 * names for uploads.
 */
@HiltViewModel
class NoteDetailsViewModel @Inject constructor(
    private val noteRepository: NotesRepository,
    private val viewerRepository: ViewerRepository,
    private val attachmentRepository: AttachmentRepository,
    private val context: Application
) : ViewModel() {

    /**
     * Kept apart from the composite so a repeated loadNote can dispose the earlier request before
     * starting a new one.
     */
    private var loadNoteDisposable: Disposable? = null
    /**
     * Holds the update pipeline and the load, delete, restore, create and upload subscriptions; it
     * is cleared first in onCleared.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set to true by createNoteDraft. While it is true, the debounced updater skips saving and
     * onCleared creates the note instead of updating it.
     */
    val createNoteMode = MutableLiveData(false)

    val noteData: MutableLiveData<NoteF> = MutableLiveData()
    /**
     * Snapshot taken when a draft is built or a note is loaded; onCleared compares it with
     * noteData to tell whether anything changed.
     */
    val initialNoteData: MutableLiveData<NoteF> = MutableLiveData()
    /**
     * The last version known to be saved. It is passed as the old note to updateNote and moves
     * forward only when a save completes.
     */
    val previousUpdateNoteData: MutableLiveData<NoteF> = MutableLiveData()

    /**
     * The user space selected in ViewerRepository when this view model was built. It is the
     * fallback for noteUserSpace and the target of createNote.
     */
    val boardUserSpace = MutableLiveData<UserSpace>()
    val noteUserSpace = MutableLiveData<UserSpace>()

    /**
     * Receives every accepted local edit; the init block debounces it into saves.
     */
    val noteUpdateSubject = PublishSubject.create<UpdateRequest>()

    val loadingDialog = MutableLiveData(false)
    val noteDeleted = MutableLiveData(false)
    /**
     * Raised once a debounced save starts, so onCleared still saves even if noteData ends up equal
     * to initialNoteData again.
     */
    val noteChanged = MutableLiveData(false)
    val noteCreated = MutableLiveData(false)
    /**
     * Number of description images still uploading; hasPendingUploads treats any value above zero
     * as pending.
     */
    val ongoingUploads = MutableLiveData(0)

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails or suspends. With no
     * collector the event is lost, and a slow collector sees older events replaced.
     */
    private val descriptionAttachmentUploadedStream by lazy(LazyThreadSafetyMode.NONE) { MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    private val descriptionAttachmentUploadErrorStream by lazy(LazyThreadSafetyMode.NONE) { MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    /**
     * Read-only views, so only this class can emit.
     */
    internal fun observeDescriptionAttachmentUploadedEvents(): SharedFlow<Pair<String, String>> = descriptionAttachmentUploadedStream.asSharedFlow()
    internal fun observeDescriptionAttachmentUploadErrorEvents(): SharedFlow<String> = descriptionAttachmentUploadErrorStream.asSharedFlow()

    init {
        // Read once; later changes to the selected user space are not followed here.
        boardUserSpace.value = viewerRepository.selectedUserSpace.value

        disposable.add(
            noteUpdateSubject.debounce(1, TimeUnit.SECONDS)
                .switchMapCompletable { (noteF) ->
                    if (createNoteMode.value == true) {
                        // Drafts are not saved here; createNote or onCleared creates them instead.
                        return@switchMapCompletable Completable.complete()
                    }
                    noteChanged.postValue(true)
                    // previousUpdateNoteData must already be set, which createNoteDraft or
                    // loadNote does. Errors are logged and turned into completion so the outer
                    // stream stays subscribed for later edits.
                    noteRepository.updateNote(previousUpdateNoteData.value!!, noteF)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { previousUpdateNoteData.value = noteF }
                        .doOnError { Log.d("NoteDetailsViewModel", "Note Update Error: $it") }
                        .onErrorComplete()

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Log.d("NoteDetailsViewModel", "Note Updated") },
                    { Log.d("NoteDetailsViewModel", "Note Update Error: $it") }
                )
        )
    }

    /**
     * Matches the note's workspace, then its project or team, against the viewer's cached
     * workspaces, and a project takes priority over a team. If the note names a project or team
     * that cannot be found, the result is null even when the workspace exists. For example, a note
     * whose project is missing from projectsF gives null, and loadNote then uses boardUserSpace.
     */
    private fun findNoteUserSpace(note: NoteF): UserSpace? {
        val workspace = viewerRepository.workspaces.value?.firstOrNull { it.id == note.workspace.id }
        return when {
            note.project != null -> {
                val project = workspace?.projectsF()?.firstOrNull { it.id == note.project?.id }
                if (workspace != null && project != null) UserSpace(workspace, project) else null
            }
            note.team != null -> {
                val team = workspace?.teamsF()?.firstOrNull { it.id == note.team?.id }
                if (workspace != null && team != null) UserSpace(workspace = workspace, team = team) else null
            }
            workspace != null -> {
                UserSpace(workspace)
            }
            else -> null
        }
    }

    /**
     * Builds an unsaved note in the board's user space with a fresh ObjectId hex id and empty
     * title and content. It throws if there is no board user space or no current user.
     */
    fun createNoteDraft() {
        createNoteMode.value = true

        noteUserSpace.value = boardUserSpace.value
        val userSpace = noteUserSpace.value!!
        val timestamp = MutableDateTime.now().toString()

        val noteF = NoteF(
            id = ObjectId.get().toHexString(),
            title = "",
            content = "",
            author = getMyNoteAuthor(),
            editor = getMyNoteEditor(),
            createdAt = timestamp,
            updatedAt = timestamp,
            archivedAt = null,
            deletedAt = null,
            workspace = NoteF.Workspace(userSpace.workspace.id),
            project = userSpace.project
                ?.let { NoteF.Project(it.id, it.name) },
            team = userSpace.team
                ?.let { NoteF.Team(it.id, it.name) }
        )

        // All three copies start equal, so onCleared sees no change until the user edits.
        initialNoteData.value = noteF
        previousUpdateNoteData.value = noteF
        noteData.value = noteF
    }

    /**
     * Replaces any earlier load. When a note arrives, all three copies are reset to it, which
     * overwrites unsaved local edits.
     */
    fun loadNote(noteId: String) {
        loadNoteDisposable?.dispose()
        loadNoteDisposable = noteRepository.getNote(noteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(
                { data ->
                    val note = data.getOrNull()?.note
                    val loadedNote = note?.noteF
                    if (loadedNote != null) {
                        Log.d("NoteDetailsViewModel", "Note data found: $loadedNote")
                        initialNoteData.value = loadedNote
                        previousUpdateNoteData.value = loadedNote
                        noteData.value = loadedNote

                        val userSpace = findNoteUserSpace(loadedNote)
                        // Falls back to the board's space when the note's own space cannot be
                        // matched.
                        noteUserSpace.value = userSpace ?: boardUserSpace.value
                    } else {
                        Log.e("NoteDetailsViewModel", "Received null note data in response. Response note: $note, noteF: ${note?.noteF}")
                    }
                },
                { error ->
                    Log.e("NoteDetailsViewModel", "Note Loading Error: ${error.message}")
                }
            ).also { disposable.add(it) }
    }

    /**
     * soft chooses archive over delete. Both send a copy stamped with the current user as editor
     * and with updatedAt and deletedAt set to now. On success, noteDeleted is raised for the
     * screen.
     */
    fun deleteNote(soft: Boolean) {
        val noteData = noteData.value ?: return
        val timestamp = MutableDateTime.now().toString()
        val updatedNote = noteData.copy(
            editor = getMyNoteEditor(noteData.editor),
            updatedAt = timestamp,
            deletedAt = timestamp
        )

        loadingDialog.value = true

        disposable.add(
            (if (soft) noteRepository.archiveNote(updatedNote) else noteRepository.deleteNote(updatedNote))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadingDialog.value = false
                        noteDeleted.value = true

                        Log.d("NoteDetailsViewModel", "Note Archived: $noteData")
                    },
                    {
                        loadingDialog.value = false

                        Log.d("NoteDetailsViewModel", "Note Archive Error: $it")
                    }
                )
        )
    }

    /**
     * Clears deletedAt and refreshes editor and updatedAt; unlike delete, it shows no loading
     * dialog and sets no LiveData flag.
     */
    fun restoreNote() {
        val noteData = noteData.value ?: return
        val timestamp = MutableDateTime.now().toString()
        val updatedNote = noteData.copy(
            editor = getMyNoteEditor(noteData.editor),
            updatedAt = timestamp,
            deletedAt = null,
        )

        disposable.add(
            noteRepository.restoreNote(updatedNote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Log.d("NoteDetailsViewModel", "Note Restored: $noteData") },
                    { Log.d("NoteDetailsViewModel", "Note Restored: $it") }
                )
        )
    }

    /**
     * Sends the draft with the given title and content to the board's user space, stamping
     * createdAt and updatedAt with now.
     */
    fun createNote(title: String, content: String) {
        val noteData = noteData.value ?: return
        val timestamp = MutableDateTime.now().toString()
        val updatedNote = noteData.copy(
            title = title,
            content = content,
            editor = getMyNoteEditor(noteData.editor),
            createdAt = timestamp,
            updatedAt = timestamp
        )

        loadingDialog.value = true

        disposable.add(
            noteRepository.createNote(updatedNote, boardUserSpace.value!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // noteCreated stops onCleared from creating the same note a second time.
                        noteCreated.value = true
                        loadingDialog.value = false
                        noteDeleted.value = true

                        Log.d("NoteDetailsViewModel", "Note Archived: $noteData")
                    },
                    {
                        loadingDialog.value = false

                        Log.d("NoteDetailsViewModel", "Note Archive Error: $it")
                    }
                )
        )
    }

    fun updateTitleAndDescription(title: String, description: String) {
        updateNote { it.copy(title = title, content =  description) }
    }

    /**
     * Moves the note to the new space in LiveData first, then persists the move. Returns early
     * when the space is unchanged or there is no note.
     */
    fun updateUserspace(userSpace: UserSpace) {
        if (noteUserSpace.value == userSpace) return

        val noteData = noteData.value ?: return
        val updatedNote = noteData.copy(
            workspace = NoteF.Workspace(userSpace.workspace.id),
            project = userSpace.project
                ?.let { NoteF.Project(it.id, it.name) },
            team = userSpace.team
                ?.let { NoteF.Team(it.id, it.name) }
        )
        val prevUserspace = noteUserSpace.value
        this.noteData.value = updatedNote
        noteUserSpace.value = userSpace

        noteRepository.updateNoteUserSpace(updatedNote, userSpace)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Log.d("NoteDetailsViewModel", "Note User Space Updated: $userSpace") },
                {
                    // On failure, the space captured before the change is restored.
                    noteUserSpace.value = prevUserspace
                    // Copies onto the current note rather than the captured one, so edits made
                    // while the request ran are kept and only workspace, project and team roll
                    // back.
                    this.noteData.value = this.noteData.value?.copy(
                        workspace = noteData.workspace,
                        project = noteData.project,
                        team = noteData.team
                    )
                    Log.d("NoteDetailsViewModel", "Note User Space Update Error: $it")
                }
            )
    }

    /**
     * Applies copyFunction to the current note and drops a result that equals it, so no save is
     * queued. For example, setting the same title twice sends nothing the second time.
     */
    fun updateNote(copyFunction: (NoteF) -> NoteF) {
        val previousNote = this.noteData.value ?: return
        val note = copyFunction(previousNote)
        if (note == previousNote) return
        this.noteData.value = note
        noteUpdateSubject.onNext(UpdateRequest(note))
    }

    /**
     * Prefers the current viewer, then the given editor; if neither exists, error throws
     * IllegalStateException.
     */
    private fun getMyNoteEditor(currentUser: NoteF.Editor? = null): NoteF.Editor {
        return viewerRepository.getCurrentUser()?.let { NoteF.Editor(it) }
            ?: currentUser ?: error("User is not found")
    }

    private fun getMyNoteAuthor(currentUser: NoteF.Author? = null): NoteF.Author {
        return viewerRepository.getCurrentUser()?.let { NoteF.Author(it) }
            ?: currentUser ?: error("User is not found")
    }

    /**
     * Runs after disposable.clear, so the final requests below are subscribed on their own and are
     * not tracked.
     */
    override fun onCleared() {
        disposable.clear()

        // Save pending changes or a new note when the screen goes away
        val hasChanged = noteChanged.value == true || (initialNoteData.value != noteData.value)
        // For an existing note, saves the latest noteData against the last saved version, which
        // covers edits still waiting in the debounce.
        if (hasChanged && createNoteMode.value == false) {
            noteData.value?.let { note ->
                noteRepository.updateNote(previousUpdateNoteData.value!!, note)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            }
        }

        // A draft that was never created is created here only if its title or content is
        // non-blank; an empty draft is discarded.
        if (createNoteMode.value == true && noteCreated.value == false) {
            noteData.value?.let { note ->
                val validNote = if (note.title.isNullOrBlank() && note.content.isNullOrBlank()) null else note
                if (validNote != null) {
                    val timestamp = MutableDateTime.now().toString()
                    val finalNote = validNote.copy(
                        editor = getMyNoteEditor(validNote.editor),
                        createdAt = timestamp,
                        updatedAt = timestamp
                    )
                    noteRepository.createNote(finalNote, boardUserSpace.value!!)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, {})
                }
            }
        }
    }

    fun hasPendingUploads(): Boolean {
        val content = noteData.value?.content ?: ""
        val hasContentUris = content.contains("content://") || content.contains("file://")
        val hasOngoingUploads = (ongoingUploads.value ?: 0) > 0
        return hasOngoingUploads || hasContentUris
    }

    /**
     * Counts the upload and sends the image through uploadAvatar, named by its display name or
     * else the URI string. Success is held back by 800 ms. On either outcome, descriptionImageId
     * is emitted on the matching stream and the counter is lowered.
     */
    fun uploadDescriptionImage(uri: Uri, descriptionImageId: String) {
        ongoingUploads.value = (ongoingUploads.value ?: 0) + 1
        disposable.add(
            attachmentRepository.uploadAvatar(uri, context.getFileName(uri) ?: uri.toString())
                .delay(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        descriptionAttachmentUploadedStream.tryEmit(descriptionImageId to it)
                        // The fallback of 1 means a null count becomes zero rather than negative.
                        ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                        Log.d("NoteDetailsViewModel", "Description attachment uploaded: $it")
                    },
                    {
                        descriptionAttachmentUploadErrorStream.tryEmit(descriptionImageId)
                        ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                        Log.d("NoteDetailsViewModel", "Description attachment uploading Error: $it")
                    }
                )
        )
    }

}
