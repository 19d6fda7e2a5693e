/*
 * Tests the rich description editor of a task. It types text, attaches an image through the media
 * picker, saves, and checks the description both in the store and on the details screen. The image
 * counts as uploaded once the editor's HTML holds an `<img` whose address contains "/files/".
 */
package com.obvolin.obvolin.task

import android.net.Uri
import android.view.View
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity
import com.obvolin.obvolin.ui.description.task.TaskDescriptionActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDescriptionTest : AppTest() {
    @Test
    fun writeRichDescriptionWithImage() {
        val (_, details) = openNewTask("Plan the party")
        val task = serverTask("Plan the party")!!
        details.binding.eventDescription.performClick()
        val editor = next(details, TaskDescriptionActivity::class.java).get()
        // The editor is an `AztecText`, whose `toFormattedHtml` is read below to see the inserted
        // image.
        val text = editor.findViewById<org.wordpress.aztec.AztecText>(com.obvolin.obvolin.R.id.eventDescription)
        waitUntil { text.isShown }
        text.requestFocus()
        text.setText("Bring a cake")
        // The cursor is put at the end so the image goes after the typed text instead of replacing
        // it.
        text.setSelection(text.text.length)

        // The attach button is found by its content description. `single` fails if none or more
        // than one view matches.
        val attach = ArrayList<View>().also { editor.window.decorView.findViewsWithText(it, "Attach", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        attach.performClick()
        val picker = next(editor, MediaPickerActivity::class.java).get()
        val f = pictureFile("cake.png")
        pick(picker, Uri.fromFile(f))
        waitUntil { picker.isFinishing }
        // An image address with "/files/" shows the upload reached the server, not just a local
        // file reference.
        waitUntil { text.toFormattedHtml().let { "<img" in it && "/files/" in it } }

        editor.findViewById<View>(com.obvolin.obvolin.R.id.toolbarSave).performClick()
        waitUntil { editor.isFinishing }
        // The saved description must keep both the text and the uploaded image's address.
        waitUntil { (stored(task["id"])!!["description"] as String?)?.let { "Bring a cake" in it && "/files/" in it } == true }
        waitUntil { "Bring a cake" in visibleTexts(details.window.decorView).joinToString(" ") }
    }
}
