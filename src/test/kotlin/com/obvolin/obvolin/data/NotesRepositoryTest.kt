package com.obvolin.obvolin.data

import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.ui.notes.details.NoteDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notes: NotesRepository as the note screen's view model holds it. */
@RunWith(RobolectricTestRunner::class)
class NotesRepositoryTest : DataTest() {
    @Test
    fun newNoteAndItsEditComeBackInTheSpacesNotes() {
        openMain()
        val notes = joined<NotesRepository>(viewModel<NoteDetailsViewModel>())
        val me = viewer.getCurrentUser()!!
        val now = org.joda.time.MutableDateTime.now().toString()
        val note = NoteF(ObjectId.get().toHexString(), "Ideas", "First draft", NoteF.Author(me), NoteF.Editor(me), now, now,
            null, null, NoteF.Workspace(space.workspace.id), null, null)

        notes.createNote(note, space).await()
        notes.updateNote(note, note.copy(content = "Second draft")).await()
        // A fresh load of the space's notes, as the notes list does after a refresh.
        notes.updateSubject.onNext(Unit)

        val loaded = notes.getNotes().awaitFirst { d -> d.content.orEmpty().any { it.id == note.id && it.content == "Second draft" } }
        assertEquals(listOf("Ideas"), loaded.content!!.map { it.title })
        assertEquals("Second draft", synchronized(server.store.lock) { server.store.get(note.id)!!["content"] })
    }
}
