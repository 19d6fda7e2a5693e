package com.obvolin.obvolin.notes

import android.view.View
import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.event.Client
import com.obvolin.obvolin.event.answerAlert
import com.obvolin.obvolin.event.clickText
import com.obvolin.obvolin.event.createNote
import com.obvolin.obvolin.event.createWorkspace
import com.obvolin.obvolin.event.dialog
import com.obvolin.obvolin.event.newEmail
import com.obvolin.obvolin.event.noteRow
import com.obvolin.obvolin.event.openNotes
import com.obvolin.obvolin.event.startMain
import com.obvolin.obvolin.event.stored
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesJobsTest : AppTest() {
    @Test
    fun browseNotesOfTheSpace() {
        val email = newEmail("browse")
        val me = Client(server, email)
        val (acme, _) = me.createWorkspace("Acme", "Launch")
        me.createNote("Shopping list")
        me.createNote("Ideas")
        me.createNote("Acme plans", workspace = acme)
        val main = startMain(email)

        val notes = openNotes(main).requireView()
        noteRow(notes, R.id.notes, "Shopping list")
        noteRow(notes, R.id.notes, "Ideas")
        assertFalse("Acme plans" in visibleTexts(notes))
    }

    @Test
    fun createNote() {
        val email = newEmail("newnote")
        val main = startMain(email)
        val notes = openNotes(main).requireView()
        main.findViewById<View>(R.id.fab).performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()

        details.findViewById<EditText>(R.id.title).setText("Packing")
        details.findViewById<EditText>(R.id.eventDescription).setText("Tent and rope")
        details.findViewById<View>(R.id.toolbarSave).performClick()
        waitUntil { details.isFinishing }
        val note = synchronized(server.store.lock) { server.store.all("Note").single { it["title"] == "Packing" } }
        assertTrue((note["content"] as String).contains("Tent and rope"))
        assertTrue(note["workspace"] == server.store.privateWorkspaceId(email))
        noteRow(notes, R.id.notes, "Packing")
    }
}
