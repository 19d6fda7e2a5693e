/*
 * Serves the notes of the selected user space as a reactive stream and passes note creation,
 * archiving, deletion, restoring, editing and moving between spaces straight to the notes service.
 * getNotes re-reads the selected space whenever updateSubject emits, throttles the changes, and
 * switches to a fresh notes request, inserting a loading value when the workspace changed. getNote
 * looks up one note in the current space's notes.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.NoteQuery
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.withPrevious
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.note.NotesService
import com.obvolin.obvolin.network.task.TaskService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotesRepository @Inject constructor(
    val notesService: NotesService,
    val boardService: BoardService,
    val taskService: TaskService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences
) {
    /**
     * Each onNext makes getNotes re-subscribe to the selected user space and so reload the notes.
     */
    val updateSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    fun getNote(id : String): Observable<Optional<NoteQuery.Data>> {
        val userSpace = viewerRepository.selectedUserSpace.value!!
        return notesService.getNotes(userSpace)
            .map { noteData ->
                Optional.presentIfNotNull(noteData.content?.find { it.id == id }?.let {
                    NoteQuery.Data(NoteQuery.Note(it))
                })
            }
    }

    fun getNotes(): Observable<Data<List<NoteF>>> {

        return updateSubject
            .startWith(Unit)
            .switchMap { viewerRepository.selectedUserSpace }
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .withPrevious()
            .throttleLatest(300,  TimeUnit.MILLISECONDS)
            .switchMap {
                val noteObservable = notesService.getNotes(it.second!!)

                // A changed workspace first emits Data(isLoading = true); an unchanged one reloads
                // without it.
                if (it.first != it.second)
                    noteObservable.startWith(Data(isLoading = true))
                else
                    noteObservable
            }

    }

    fun createNote(noteF: NoteF, userSpace: UserSpace): Completable =
        notesService.createNote(noteF, userSpace)

    /**
     * Archiving and deleting share deleteNote and differ only in the flag, true here and false
     * below.
     */
    fun archiveNote(noteF: NoteF): Completable = notesService.deleteNote(noteF, true)

    fun deleteNote(noteF: NoteF): Completable = notesService.deleteNote(noteF, false)

    fun restoreNote(noteF: NoteF): Completable = notesService.restoreNote(noteF)

    fun updateNote(previousNote: NoteF, note: NoteF): Completable =
        notesService.updateNote(previousNote, note)

    fun updateNoteUserSpace(note: NoteF, selectedUserSpace: UserSpace): Completable {
        return notesService.updateNoteUserSpace(note, selectedUserSpace.toShort())
    }
}
