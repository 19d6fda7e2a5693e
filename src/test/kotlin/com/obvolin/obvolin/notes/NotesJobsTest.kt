/*
 * Robolectric tests of the notes list and note screen, run against the stub server. The tests
 * cover listing a space's notes, creating and editing notes, adding an image, a save after a
 * timed-out one, moving a note between spaces, archiving, restoring and deleting, and live updates
 * sent from another Client signed in to the same account. Data is seeded with Client GraphQL
 * mutations, and the notes tab is reached through openNotes. The note screen is taken with next()
 * and checked against the store through stored() or under the store lock. Several waits depend on
 * timing: the list reloads at most once per 300 ms, so tests settle or repeat, and some steps wait
 * for NoteDetailsViewModel log lines.
 */
package com.obvolin.obvolin.notes

import android.view.View
import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.ui.settle
import com.obvolin.obvolin.R
import com.obvolin.obvolin.event.Client
import com.obvolin.obvolin.event.answerAlert
import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.event.createNote
import com.obvolin.obvolin.event.createWorkspace
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.event.newEmail
import com.obvolin.obvolin.event.noteRow
import com.obvolin.obvolin.event.openNotes
import com.obvolin.obvolin.event.repeatUntil
import com.obvolin.obvolin.startMain
import com.obvolin.obvolin.event.stored
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity
import org.robolectric.Shadows.shadowOf
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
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
        // Two notes go into the private workspace and one into Acme; only the first two must be
        // listed for the space the main screen opens in.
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
        // the list reloads at most once per 300 ms; the reload after the create must not fall into the first window
        settle(400)
        // The floating button opens an empty NoteDetailsActivity for a new note.
        main.findViewById<View>(R.id.fab).performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()

        details.findViewById<EditText>(R.id.title).setText("Packing")
        details.findViewById<EditText>(R.id.eventDescription).setText("Tent and rope")
        details.findViewById<View>(R.id.toolbarSave).performClick()
        // A successful save closes the screen, so finishing is the sign that the create went
        // through.
        waitUntil { details.isFinishing }
        // single() also proves that exactly one note was stored with that title.
        val note = synchronized(server.store.lock) { server.store.all("Note").single { it["title"] == "Packing" } }
        assertTrue((note["content"] as String).contains("Tent and rope"))
        assertTrue(note["workspace"] == server.store.privateWorkspaceId(email))
        noteRow(notes, R.id.notes, "Packing")
    }

    @Test
    fun editNoteWithAnImage() {
        val email = newEmail("image")
        val id = Client(server, email).createNote("Trip", "<p>Day one</p>")
        val main = startMain(email)
        noteRow(openNotes(main).requireView(), R.id.notes, "Trip").performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()
        // Edits wait for the view model to load this note, so the save applies to it.
        waitUntil { details.viewModel.noteData.value?.id == id }

        details.findViewById<EditText>(R.id.title).setText("Trip to the lake")
        details.findViewById<View>(R.id.toolbarSave).performClick()
        waitUntil { stored(id)?.get("title") == "Trip to the lake" }

        // An 8×8 PNG written to the cache directory stands as the file the user picks.
        val picture = java.io.File(app.cacheDir, "lake.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        clickText(details.findViewById(R.id.eventToolbar), "+")
        val picker = next(details, MediaPickerActivity::class.java)
        // The picker starts an activity for a result; the test answers it with RESULT_OK and the
        // file's URI, as a gallery would.
        waitUntil { shadowOf(picker.get()).peekNextStartedActivityForResult() != null }
        val request = shadowOf(picker.get()).nextStartedActivityForResult
        shadowOf(picker.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))

        // After the upload the content holds a link under the server's /files/ path; the longer
        // wait covers the upload.
        waitUntil(20_000) { (stored(id)?.get("content") as String?)?.contains(server.baseUrl + "/files/") == true }
        // Adding the image keeps the text that was already there.
        assertTrue((stored(id)!!["content"] as String).contains("Day one"))
    }

    @Test
    fun aSaveAfterAFailedSaveIsStillSent() {
        val email = newEmail("resave")
        val id = Client(server, email).createNote("Trip")
        val main = startMain(email)
        noteRow(openNotes(main).requireView(), R.id.notes, "Trip").performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()
        waitUntil { details.viewModel.noteData.value?.id == id }

        // the server is stuck past the app's 10 s read timeout, so the first save fails
        val busy = java.util.concurrent.CountDownLatch(1)
        // The latch makes sure the thread already holds the store lock before the save is tapped;
        // 12.5 s of sleeping is longer than the 10 s timeout.
        val stuck = kotlin.concurrent.thread { synchronized(server.store.lock) { busy.countDown(); Thread.sleep(12_500) } }
        busy.await()
        details.findViewById<EditText>(R.id.title).setText("Trip to the lake")
        details.findViewById<View>(R.id.toolbarSave).performClick()
        // The second save is made only once the lock is free again, and its title must still reach
        // the store.
        waitUntil(20_000) { !stuck.isAlive }
        details.findViewById<EditText>(R.id.title).setText("Trip to the sea")
        details.findViewById<View>(R.id.toolbarSave).performClick()
        waitUntil { stored(id)?.get("title") == "Trip to the sea" }
    }

    /** A new user's note "Budget" open, with the organisation Acme offered in its "Move to" picker. */
    private class MovePicker(val email: String, val acme: String, val id: String, val details: NoteDetailsActivity, val picker: View)

    /**
     * Sets up a user with an Acme workspace and a note "Budget", opens the note, chooses "Move to"
     * in its menu and waits until the workspace picker has a view. The prefix only makes the
     * account's e-mail distinct per test.
     */
    private fun openMovePicker(prefix: String): MovePicker {
        val email = newEmail(prefix)
        val me = Client(server, email)
        val (acme, _) = me.createWorkspace("Acme", "Launch")
        val id = me.createNote("Budget")
        val main = startMain(email)
        noteRow(openNotes(main).requireView(), R.id.notes, "Budget").performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()
        waitUntil { details.viewModel.noteData.value?.id == id }

        details.findViewById<View>(R.id.imageMenu).performClick()
        val menu = dialog(details, "NoteDetailsMenu")
        clickText(menu.requireView(), "Move to")
        var picker: androidx.fragment.app.DialogFragment? = null
        /**
         * The picker is a child of the menu dialog, so it is found in the menu's
         * childFragmentManager, not the activity's.
         */
        waitUntil { picker = menu.childFragmentManager.findFragmentByTag("WorkspacePicker") as androidx.fragment.app.DialogFragment?; picker?.view != null }
        return MovePicker(email, acme, id, details, picker!!.requireView())
    }

    @Test
    fun moveNoteToAnotherSpace() {
        val move = openMovePicker("movenote")
        clickText(move.picker, "Acme")
        waitUntil { stored(move.id)?.get("workspace") == move.acme }
    }

    @Test
    fun aNoteMovedAwayAndBackElsewhereIsFollowedAgain() {
        val move = openMovePicker("movedback")
        clickText(move.picker, "Acme")
        // the screen hears that the note has left the space's list
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("NoteDetailsViewModel").any { it.type == android.util.Log.ERROR } }
        val laptop = Client(server, move.email)
        // A second client on the same account moves the note back into the private workspace and
        // renames it, away from the app.
        laptop.gql("mutation(\$input: UpdateNoteInput!) { updateNote(input: \$input) }",
            mapOf("input" to mapOf("id" to move.id, "title" to "Budget 2025", "refId" to laptop.workspaceId, "refType" to "WORKSPACE")))
        // a note new to the app makes it reload the space's notes
        laptop.createNote("Ideas")
        // The open screen shows the new title, so it follows the note again.
        waitUntil { move.details.findViewById<EditText>(R.id.title).text.toString() == "Budget 2025" }
    }

    @Test
    fun aRejectedMoveLeavesTheNoteInItsSpace() {
        val move = openMovePicker("nomovenote")
        // Acme is removed before it is picked, so the server rejects the move.
        synchronized(server.store.lock) { server.store.remove(move.acme) }
        clickText(move.picker, "Acme")
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("NoteDetailsViewModel").any { it.msg.startsWith("Note User Space Update Error") } }
        // After the rejection the view model still places the note in the private workspace.
        assertEquals(server.store.privateWorkspaceId(move.email), move.details.viewModel.noteData.value!!.workspace.id)
    }

    @Test
    fun archiveRestoreAndDeleteForever() {
        val email = newEmail("archive")
        val me = Client(server, email)
        val keep = me.createNote("Keep me")
        val drop = me.createNote("Drop me")
        val main = startMain(email)
        val notes = openNotes(main).requireView()

        // The row's right-hand control archives an active note, which the store marks with
        // archivedAt.
        noteRow(notes, R.id.notes, "Keep me").findViewById<View>(R.id.item_right).performClick()
        waitUntil { stored(keep)?.get("archivedAt") != null }
        noteRow(notes, R.id.notes, "Drop me").findViewById<View>(R.id.item_right).performClick()
        waitUntil { stored(drop)?.get("archivedAt") != null }
        // The count in the header reads 2 once both notes are archived.
        waitUntil { notes.findViewById<android.widget.TextView>(R.id.taskCount).text.toString() == "2" }

        // Tapping the header reveals the archived list.
        notes.findViewById<View>(R.id.headerLayout).performClick()
        // On an archived row the same control deletes forever, after a confirmation answered with
        // "Delete".
        noteRow(notes, R.id.archivedNotes, "Drop me").findViewById<View>(R.id.item_right).performClick()
        answerAlert("Delete")
        waitUntil { stored(drop) == null }

        noteRow(notes, R.id.archivedNotes, "Keep me").performClick()
        val details = next(main, NoteDetailsActivity::class.java).get()
        // the screen shows the cached note at once and the server's answer to its own reload after; tapped before that
        // answer is back, Restore would be undone by it (it was read before the restore), so the test waits as a user does
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("NoteDetailsViewModel").count { "Note data found: NoteF(id=$keep," in it.msg } >= 2 }
        // Restore clears archivedAt, and the note shows up in the active list again.
        details.findViewById<View>(R.id.restoreButton).performClick()
        waitUntil { stored(keep)?.get("archivedAt") == null }
        noteRow(notes, R.id.notes, "Keep me")
    }

    @Test
    fun noteDeletedForeverOnAnotherDeviceLeavesTheList() {
        val email = newEmail("gone")
        val otherDevice = Client(server, email)
        val id = otherDevice.createNote("Old list")
        val notes = openNotes(startMain(email)).requireView()
        noteRow(notes, R.id.notes, "Old list")
        // The app must have subscribed to noteDeleted for this user before the delete is sent, or
        // the event would not reach the list.
        waitUntil { server.subscribed(otherDevice.userId, "noteDeleted") }
        // the list reloads at most once per 300 ms
        settle(400)
        // Without the soft flag this is a permanent delete on the other device.
        otherDevice.gql("mutation(\$input: DeleteNoteInput!) { deleteNote(input: \$input) }", mapOf("input" to mapOf("id" to id)))
        waitUntil { "Old list" !in visibleTexts(notes) }
    }

    @Test
    fun liveUpdatesOfNotes() {
        val email = newEmail("livenote")
        val main = startMain(email)
        val notes = openNotes(main).requireView()
        val otherDevice = Client(server, email)
        // Both subscriptions must be in place before the other device makes changes.
        waitUntil { server.subscribed(otherDevice.userId, "noteCreated") && server.subscribed(otherDevice.userId, "noteUpdated") }

        val id = otherDevice.createNote("From the laptop")
        val rename = { title: String ->
            otherDevice.gql("mutation(\$input: UpdateNoteInput!) { updateNote(input: \$input) }", mapOf("input" to mapOf("id" to id, "title" to title)))
        }
        // A refresh asked for within 300 ms of the list's previous one is dropped (throttleFirst): the next change brings it.
        repeatUntil({ rename("From the laptop") }) { runCatching { noteRow(notes, R.id.notes, "From the laptop", 1_500) }.isSuccess }
        rename("Edited on the laptop")
        // Once the list follows the note, a single rename is enough to update its row.
        noteRow(notes, R.id.notes, "Edited on the laptop")
    }
}
