/*
 * Robolectric tests of comment rules on an event's details screen. The tests check paging back
 * through a long thread, turning a bare link into an https link, and limiting actions on another
 * user's comment to replying. Each test seeds comments through a Client on the test server, opens
 * the event, switches to the comments tab, and then inspects the adapter, the text spans, or the
 * stored ChatMessage records.
 */
package com.obvolin.obvolin.comments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import com.obvolin.obvolin.findText
import com.obvolin.obvolin.startMain
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsRulesTest : AppTest() {
    @Test
    fun olderCommentsLoadWhenScrolledBack() {
        val email = newEmail("history")
        val me = Client(server, email)
        val id = me.createEvent("Long thread")
        (1..55).forEach { me.comment(id, "Message $it") }
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.toolbarComments).performClick()
        val list = details.findViewById<RecyclerView>(R.id.commentsList)
        listItem(list, "Message 55")
        // Reads the adapter's item ids each time it is called, to count what is loaded so far.
        val texts = { (list.adapter as com.obvolin.obvolin.ui.comments.CommentsRecyclerAdapter).let { a -> (0 until a.itemCount).map { a.getItemId(it) } } }
        // The first load shows roughly one page (50 to 52 items), not all 55.
        waitUntil { texts().size in 50..52 }

        // Scrolling to the adapter's last position reaches the oldest loaded comment and asks for
        // the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { texts().size >= 55 }
        // A second scroll reaches the new end, so Message 1 gets bound and can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        listItem(list, "Message 1")
    }

    @Test
    fun bareLinkStartingWithHttpOpensOverHttps() {
        val email = newEmail("linker")
        val me = Client(server, email)
        val id = me.createEvent("Docs")
        // The domain starts with the letters "http" but has no scheme, so it must not be read as
        // already carrying one.
        me.comment(id, "See httpbin.org")
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.toolbarComments).performClick()
        val text = findText(listItem(details.findViewById(R.id.commentsList), "See httpbin.org"), "See httpbin.org")!!

        (text.text as android.text.Spanned).getSpans(0, text.length(), android.text.style.ClickableSpan::class.java).single().onClick(text)
        assertEquals("https://httpbin.org", org.robolectric.Shadows.shadowOf(details).nextStartedActivity.data.toString())
    }

    @Test
    fun othersCommentsCanOnlyBeRepliedTo() {
        val email = newEmail("replier")
        val me = Client(server, email, "Ann", "Lee")
        val bob = Client(server, newEmail("asker"))
        val id = bob.createEvent("Planning", participants = listOf(mapOf("user" to me.userId, "status" to "Accepted")))
        val question = bob.comment(id, "Who takes notes?")
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.toolbarComments).performClick()
        val list = details.findViewById<View>(R.id.commentsList)

        listItem(list, "Who takes notes?").performLongClick()
        val options = dialog(details, "CommentOptions").requireView()
        // Delete is offered only for one's own comments.
        assertFalse("Delete message" in visibleTexts(options))
        clickText(options, "Reply to message")
        // The reply bar shows the name of the quoted comment's author.
        waitUntil { "Bob Stone" in visibleTexts(details.findViewById(R.id.replyLayout)) }

        details.findViewById<android.view.ViewGroup>(R.id.bottomLayout).findViewById<EditText>(R.id.message).setText("I will")
        details.findViewById<View>(R.id.send).performClick()
        val answer = { synchronized(server.store.lock) { server.store.all("ChatMessage").firstOrNull { it["message"] == "I will" } } }
        // The reply bar hides once the answer is sent.
        waitUntil { answer() != null && details.findViewById<View>(R.id.replyLayout).visibility == View.GONE }
        // The stored answer's reply field holds the id of the comment it answers.
        assertEquals(question, answer()!!["reply"])
    }
}
