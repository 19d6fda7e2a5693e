/*
 * Robolectric tests of note rules against the stub server. A new note with nothing entered is
 * neither created by Save nor by leaving the screen. An edit saved just before leaving still
 * reaches the store after the activity is destroyed. A note archived by a soft delete opens
 * read-only, with a Restore button and no menu.
 */
package com.obvolin.obvolin.notes

import android.view.View
import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.event.Client
import com.obvolin.obvolin.event.createNote
import com.obvolin.obvolin.event.newEmail
import com.obvolin.obvolin.event.noteRow
import com.obvolin.obvolin.event.openNotes
import com.obvolin.obvolin.startMain
import com.obvolin.obvolin.event.stored
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesRulesTest : AppTest() {
    @Test
    fun anEmptyNewNoteIsNotCreated() {
        val email = newEmail("blank")
        val main = startMain(email)
        openNotes(main)
        main.findViewById<View>(R.id.fab).performClick()
        val controller = next(main, NoteDetailsActivity::class.java)
        val details = controller.get()

        // Saving an empty new note keeps the screen open instead of creating anything.
        details.findViewById<View>(R.id.toolbarSave).performClick()
        waitUntil { true }
        assertFalse(details.isFinishing)
        details.findViewById<View>(R.id.imageBack).performClick()
        // The activity is taken through pause, stop and destroy so any save on leaving would run;
        // none may store a note in the private workspace.
        controller.pause().stop().destroy()
        waitUntil { true }
        val workspace = server.store.privateWorkspaceId(email)
        assertEquals(0, synchronized(server.store.lock) { server.store.all("Note").count { it["workspace"] == workspace } })
    }

    @Test
    fun leavingRightAfterSaveStillStoresTheEditAndAnArchivedNoteIsReadOnly() {
        val email = newEmail("leave")
        val me = Client(server, email)
        val id = me.createNote("Draft")
        val archived = me.createNote("Old")
        // A soft delete archives "Old", which is why it is later found in the archived list.
        me.gql("mutation(\$input: DeleteNoteInput!) { deleteNote(input: \$input) }", mapOf("input" to mapOf("id" to archived, "soft" to true)))
        val main = startMain(email)
        val notes = openNotes(main).requireView()

        noteRow(notes, R.id.notes, "Draft").performClick()
        val controller = next(main, NoteDetailsActivity::class.java)
        waitUntil { controller.get().viewModel.noteData.value?.id == id }
        controller.get().findViewById<EditText>(R.id.title).setText("Final")
        // Back and destroy come right after Save, so the save must survive the screen going away.
        controller.get().findViewById<View>(R.id.toolbarSave).performClick()
        controller.get().findViewById<View>(R.id.imageBack).performClick()
        controller.pause().stop().destroy()
        waitUntil { stored(id)?.get("title") == "Final" }

        notes.findViewById<View>(R.id.headerLayout).performClick()
        noteRow(notes, R.id.archivedNotes, "Old").performClick()
        val old = next(main, NoteDetailsActivity::class.java).get()
        waitUntil { old.viewModel.noteData.value?.id == archived }
        // The archived note's title cannot take focus, Restore is visible and the menu is not, so
        // nothing but restoring is offered.
        assertFalse(old.findViewById<EditText>(R.id.title).isFocusable)
        assertEquals(View.VISIBLE, old.findViewById<View>(R.id.restoreButton).visibility)
        assertTrue(old.findViewById<View>(R.id.imageMenu).visibility != View.VISIBLE)
    }
}
