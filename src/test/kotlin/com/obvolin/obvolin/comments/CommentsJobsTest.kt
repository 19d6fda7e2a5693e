/*
 * Robolectric tests of an event's comment thread, with Client objects acting as other users or
 * devices through the test server. Each test creates an event and comments through a Client, opens
 * the event's details on the main screen, and switches to the comments toolbar tab. The checks
 * cover listing and counting, live arrival, empty-message rejection, posting, and deleting. They
 * are made both on the visible list and on the ChatMessage records in the server's store.
 */
package com.obvolin.obvolin.comments

import android.view.View
import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.event.Client
import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.event.comment
import com.obvolin.obvolin.event.createEvent
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.event.listItem
import com.obvolin.obvolin.event.newEmail
import com.obvolin.obvolin.event.openEvent
import com.obvolin.obvolin.startMain
import com.obvolin.obvolin.event.stored
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest : AppTest() {
    /**
     * Texts of every ChatMessage stored for the event, read under the store lock because the
     * server writes from another thread.
     */
    private fun messages(eventId: String) =
        synchronized(server.store.lock) { server.store.all("ChatMessage").filter { it["refId"] == eventId }.map { it["message"] as String } }

    @Test
    fun readCommentsOfAnEvent() {
        val email = newEmail("reader")
        val me = Client(server, email, "Ann", "Lee")
        val bob = Client(server, newEmail("writer"))
        // Ann is an accepted participant of Bob's event, so she can read its comments without
        // owning it.
        val id = bob.createEvent("Retro", participants = listOf(mapOf("user" to me.userId, "status" to "Accepted")))
        bob.comment(id, "What went well?")
        me.comment(id, "The release")
        val details = openEvent(startMain(email), id)

        details.findViewById<View>(R.id.toolbarComments).performClick()
        val list = details.findViewById<View>(R.id.commentsList)
        listItem(list, "What went well?")
        listItem(list, "The release")
        // The header count includes comments from both authors.
        assertEquals("2", (details.findViewById<android.widget.TextView>(R.id.commentsCount)).text.toString())

        // a participant of someone else's event gets new comments live
        waitUntil { server.subscribed(me.userId, "chatMessageCreated") }
        bob.comment(id, "What could be better?")
        listItem(list, "What could be better?")
    }

    @Test
    fun postCommentAndNothingSentForAnEmptyMessage() {
        val email = newEmail("poster")
        val id = Client(server, email).createEvent("Demo")
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.toolbarComments).performClick()
        val input = details.findViewById<android.view.ViewGroup>(R.id.bottomLayout).findViewById<EditText>(R.id.message)
        val send = details.findViewById<View>(R.id.send)

        // A message of only spaces counts as empty, and sending it must store nothing.
        input.setText("   ")
        send.performClick()
        waitUntil { true }
        assertEquals(emptyList<String>(), messages(id))

        input.setText("Slides are ready")
        send.performClick()
        // A successful send both stores the message and clears the input.
        waitUntil { messages(id) == listOf("Slides are ready") && input.text.isEmpty() }
        listItem(details.findViewById(R.id.commentsList), "Slides are ready")
    }

    @Test
    fun deleteOwnComment() {
        val email = newEmail("deleter")
        val me = Client(server, email)
        val id = me.createEvent("Sync")
        val comment = me.comment(id, "Typo here")
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.toolbarComments).performClick()
        val list = details.findViewById<View>(R.id.commentsList)

        // A long press on a comment opens the CommentOptions dialog.
        listItem(list, "Typo here").performLongClick()
        clickText(dialog(details, "CommentOptions").requireView(), "Delete message")
        // The comment must be gone from the server before the list is checked.
        waitUntil { stored(comment) == null }
        waitUntil { "Typo here" !in visibleTexts(list) }
    }
}
