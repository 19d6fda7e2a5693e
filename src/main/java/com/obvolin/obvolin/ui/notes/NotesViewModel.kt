/*
 * Builds the note list shown on screen and applies archive, delete and restore actions to notes.
 * At construction it joins the repository's note stream with the viewer's settings stream. It
 * keeps the raw notes in notes and publishes display rows in noteItems. The action methods find a
 * note by id in the latest raw list, stamp it with the current user and time, and pass the copy to
 * the repository. They do nothing until notes has been filled.
 */
package com.obvolin.obvolin.ui.notes

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.fragment.NoteF
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.MutableDateTime
import javax.inject.Inject

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val notesRepository: NotesRepository,
    private val viewerRepository: ViewerRepository
) :
    ViewModel() {

    /**
     * Holds every subscription so onCleared can end them all together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Raw notes, including deleted ones, which the action methods search by id.
     */
    val notes = MutableLiveData<List<NoteF>>()
    val noteItems = MutableLiveData<List<NoteItem>>()

    init {
        val notesObservable = notesRepository.getNotes()
        // The leading loading value makes settings count as loading until the viewer subject
        // emits, which keeps placeholder rows showing.
        val userSettinsObs = viewerRepository.viewerSubject.map { Data(it.settings) }
            .startWith(Data(isLoading = true))
        disposable.add(combineLatest(notesObservable, userSettinsObs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {(notesData, settingsData) ->
                notes.value = notesData.content ?: listOf()
                // Until both sources finish loading, four placeholder rows with ids Loading1 to
                // Loading4 are emitted.
                if (notesData.isLoading || settingsData.isLoading) {
                    return@map (1..4).map {
                        NoteItem("Loading$it")
                    }
                } else {
                    // Deleted notes are dropped and the rest are ordered newest update first. A
                    // note whose updatedAt does not parse has null millis and sorts after all
                    // dated notes.
                    return@map (notesData.content ?: listOf())
                        .filter { it.deletedAt == null }
                        .sortedByDescending {
                            (it.updatedAt.toString().stringToDate())?.millis
                        }.map {
                            // Empty titles and contents get placeholder text. The date uses the
                            // user's short pattern, or is blank if it does not parse, and the last
                            // flag marks archived notes.
                            NoteItem(
                                it.id,
                                it.title.nullIfEmpty() ?: "[No Title]",
                                it.content.nullIfEmpty() ?: "[no content]",
                                it.updatedAt.toString().stringToDate()
                                    ?.toString(settingsData.content?.shortDateFormatPattern())
                                    ?: "",
                                it.editor.userF,
                                it.archivedAt != null
                            )
                        }
                }
            }
            .subscribe {
                noteItems.value = it
            })

    }

    /**
     * The archived copy gets the same current timestamp string for both updatedAt and archivedAt.
     */
    fun archiveNote(noteItem: NoteItem) {
        notes.value?.firstOrNull { it.id == noteItem.id }?.let { note ->
            val now = MutableDateTime.now().toString()
            disposable.add(notesRepository.archiveNote(
                note.copy(
                    editor = getMyNoteEditor(note.editor ),
                    updatedAt = now,
                    archivedAt = now
                )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
        }
    }

    fun deleteNote(noteItem: NoteItem) {
        notes.value?.firstOrNull { it.id == noteItem.id }?.let { note ->
            val now = MutableDateTime.now().toString()
            disposable.add(notesRepository.deleteNote(
                note.copy(
                    editor = getMyNoteEditor(note.editor ),
                    updatedAt = now,
                    deletedAt = now
                )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
        }
    }

    /**
     * Restoring only clears archivedAt, so any deletedAt value stays as it is.
     */
    fun restoreNote(noteId: String) {
        notes.value?.firstOrNull { it.id == noteId }?.let { note ->
            val now = MutableDateTime.now().toString()
            disposable.add(notesRepository.restoreNote(
                note.copy(
                    editor = getMyNoteEditor(note.editor),
                    updatedAt = now,
                    archivedAt = null
                )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
        }
    }

    /**
     * Falls back to the note's existing editor when no current user is available.
     */
    private fun getMyNoteEditor(fallbackUser: NoteF.Editor): NoteF.Editor {
        return viewerRepository.getCurrentUser()?.let {
            NoteF.Editor(it)
        } ?: fallbackUser
    }

    /**
     * Disposes the list subscription and any pending repository calls when the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        disposable.clear()
    }

}
