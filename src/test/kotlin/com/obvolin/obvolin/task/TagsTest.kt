/*
 * Tests a task's tags through the "SelectTags" dialog opened from the task details screen. One
 * test creates a tag from that dialog, links it by ticking it, and unlinks it by ticking it again.
 * After each step it checks both the task's tag ids in the store and the text the screen shows.
 * The other test hides the signed-in token from the server to check how a failed tag load is
 * reported.
 */
package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Tags of a task, from the task details screen. */
@RunWith(RobolectricTestRunner::class)
class TagsTest : AppTest() {
    private fun all(kind: String, taskId: Any?) =
        synchronized(server.store.lock) { server.store.all(kind).filter { it["task"] == taskId }.map { LinkedHashMap(it) } }

    @Test
    fun createLinkAndUnlinkTags() {
        val (_, details) = openNewTask("Fix the sink")
        val task = serverTask("Fix the sink")!!
        // `clickRow` taps the clickable part of the "Tags" row, which opens the "SelectTags"
        // dialog.
        clickRow(details.window.decorView, "Tags")
        clickText(dialog(details, "SelectTags").requireView(), "Create new tag")
        val add = dialog(details, "AddTag").requireView()
        add.findViewById<EditText>(R.id.projectName).setText("Plumbing")
        add.findViewById<View>(R.id.send).performClick()
        waitUntil { synchronized(server.store.lock) { server.store.all("Tag").any { it["name"] == "Plumbing" } } }
        // `single` fails if more than one "Plumbing" tag was made, so a double create is caught
        // here.
        val tag = synchronized(server.store.lock) { server.store.all("Tag").single { it["name"] == "Plumbing" }["id"] }

        clickText(dialog(details, "SelectTags").requireView(), "Plumbing")
        dialog(details, "SelectTags").requireView().findViewById<View>(R.id.done).performClick()
        // The task stores tag ids, so linking must leave exactly this one id.
        waitUntil { stored(task["id"])!!["tags"] == listOf(tag) }
        waitUntil { "Plumbing" in visibleTexts(details.window.decorView) }

        clickRow(details.window.decorView, "Tags")
        val again = dialog(details, "SelectTags")
        clickText(again.requireView(), "Plumbing")
        again.requireView().findViewById<View>(R.id.done).performClick()
        // Ticking a linked tag again unlinks it, leaving an empty list rather than a missing
        // field.
        waitUntil { stored(task["id"])!!["tags"] == emptyList<Any>() }
        // With no tags the row shows its add prompt again.
        waitUntil { "+ Add Tag" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun failedTagLoadIsReported() {
        val (_, details) = openNewTask("Sort the mail")
        // the server no longer knows the stored token for a moment, so loading the tags is refused
        val token = app.getSharedPreferences("USER_DETAILS", android.content.Context.MODE_PRIVATE).getString("Token", null)!!
        // Removing the token makes the server refuse the next request. The user it mapped to is
        // kept so the same token can be put back afterwards.
        val user = synchronized(server.store.lock) { server.store.tokens.remove(token)!! }
        clickRow(details.window.decorView, "Tags")
        val select = dialog(details, "SelectTags").requireView()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Network error occurred while loading tags" }
        // After the failure the dialog must not stay stuck showing its loading view.
        assertEquals(View.GONE, select.findViewById<View>(R.id.loading).visibility)
        synchronized(server.store.lock) { server.store.tokens[token] = user }
    }
}
