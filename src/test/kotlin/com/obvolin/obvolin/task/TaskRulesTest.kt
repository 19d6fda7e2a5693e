/*
 * Covers rules and failure paths the task details screen keeps. The cases are a failed file upload
 * and its retry, a refused duplicate tag name, billing states that block or allow status changes,
 * and the title length warning. They also cover the limits on recurring tasks, the swipe and
 * completion limits on timeblocks, and the monthly repeat picker for a recurring task whose only
 * block has no date. Most tests start from openNewTask and drive the views directly. They then
 * check toasts through ShadowToast, dialogs through their fragment tags, or the server store read
 * under its lock. Billing state is changed straight in the store to see how the open screens
 * react.
 */
package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.norvino.smartsky.data.downloads.DownloadState
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryMonthDialog
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Rules and error paths the task jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class TaskRulesTest : AppTest() {
    @Test
    fun failedUploadShowsErrorAndRetrySendsIt() {
        val (_, details) = openNewTask("Scan the receipts")
        val task = serverTask("Scan the receipts")!!
        details.binding.addFiles.performClick()
        // Adding files opens an alert with a list; clicking the entry at index 1 leads to the file
        // pick below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The file is only written after the first failure, so the first upload is expected to
        // fail and the retry to succeed.
        val file = java.io.File(app.cacheDir, "receipt.txt")
        pick(details, Uri.fromFile(file))
        waitUntil { ShadowToast.getTextOfLatestToast() == "File uploading failed" }
        // The single attachment's state must be Error while its row stays in the list, because the
        // retry control lives on that row.
        waitUntil { details.viewModel.attachmentStatuses.value!!.values.single() == DownloadState.Error && details.binding.filesList.childCount == 1 }

        file.writeText("total 12.50")
        details.binding.filesList.getChildAt(0).findViewById<View>(R.id.retry).performClick()
        // The retry succeeded once an Attachment record tied to this task carries the file's name.
        waitUntil { synchronized(server.store.lock) { server.store.all("Attachment").any { it["task"] == task["id"] && it["name"] == "receipt.txt" } } }
    }

    @Test
    fun sameTagNameTwiceIsRefused() {
        val (_, details) = openNewTask("Label the boxes")
        // Goes from the Tags row to the "SelectTags" dialog, then through "Create new tag" to the
        // "AddTag" sheet. It types the name into that sheet's projectName field and presses send.
        fun addTag(name: String) {
            clickRow(details.window.decorView, "Tags")
            clickText(dialog(details, "SelectTags").requireView(), "Create new tag")
            val add = dialog(details, "AddTag").requireView()
            add.findViewById<EditText>(R.id.projectName).setText(name)
            add.findViewById<View>(R.id.send).performClick()
        }
        addTag("Fragile")
        // After the first tag is saved the AddTag sheet closes. SelectTags is dismissed at once so
        // the second addTag opens it anew.
        waitUntil { details.supportFragmentManager.findFragmentByTag("AddTag") == null }
        details.supportFragmentManager.findFragmentByTag("SelectTags")!!.let { (it as androidx.fragment.app.DialogFragment).dismissNow() }
        addTag("Fragile")
        // The second create with the same name is refused and reported with this toast text. The
        // AddTag sheet stays open with its send button visible, and the store still holds one tag
        // with that name.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Network error occurred while creating a project" }
        val add = dialog(details, "AddTag").requireView()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.send).visibility)
        assertEquals(1, synchronized(server.store.lock) { server.store.all("Tag").count { it["name"] == "Fragile" } })
    }

    @Test
    fun unpaidWorkspaceBlocksEditingButAFailedPaymentDoesNot() {
        val email = signIn()
        val main = startMain(email)
        addTask(main, "Quarterly report")
        val space = server.store.privateWorkspaceId(email)!!
        // Waits until the main view model sees the given billing state, then opens the task's
        // details. It waits for both the task and its space to load, and then taps the status.
        fun open(state: WorkspaceSubscriptionState): TaskDetailsActivity {
            waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.billingState == state }
            clickText(main.window.decorView, "Quarterly report")
            val details = next(main, TaskDetailsActivity::class.java).get()
            waitUntil { details.viewModel.task.value != null && details.viewModel.taskUserSpace.value != null }
            clickText(details.window.decorView, "To do")
            return details
        }
        // With billing Canceled, tapping the status shows a non-payment alert and no status picker
        // is added.
        server.store.setBillingState(space, "Canceled")
        val blocked = open(WorkspaceSubscriptionState.Canceled)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains("disabled due to non-payment"))
        assertEquals(null, blocked.supportFragmentManager.findFragmentByTag("TaskStatus"))
        // Finishing this screen makes the next open start a new details activity.
        blocked.finish()

        server.store.setBillingState(space, "Failed")
        val allowed = open(WorkspaceSubscriptionState.Failed)
        // With a failed payment the picker still opens; dialog() finding "TaskStatus" is the
        // check.
        dialog(allowed, "TaskStatus")
    }

    @Test
    fun longTitleShowsTheLengthWarning() {
        val (_, details) = openNewTask("Short")
        details.binding.title.requestFocus()
        // typed, as the keyboard edits the text
        details.binding.title.text!!.append("a".repeat(154 - 5))
        assertEquals(View.GONE, details.binding.lengthWarning.visibility)
        details.binding.title.text!!.append("a")
        assertEquals(View.VISIBLE, details.binding.lengthWarning.visibility)
    }

    @Test
    fun recurringTaskKeepsOneTimeblockAndItsSpace() {
        val (_, details) = openNewTask("Water the garden")
        details.binding.imageMenu.performClick()
        clickText(dialog(details, "TaskDetailsMenu").requireView(), "Set Repeats")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Day")
        // Choosing Every Day turns this task into a recurrence instance.
        waitUntil { details.viewModel.taskF.value?.type == com.obvolin.obvolin.type.RecurrenceType.RecurrenceInstance }
        details.binding.addTimeBlock.performClick()
        // A second timeblock on a recurring task is refused with a toast.
        assertEquals("You can't create multiple time blocks in recurring tasks", ShadowToast.getTextOfLatestToast())
        // Changing the workspace is refused the same way, and no picker is added.
        clickRow(details.window.decorView, "Created in")
        assertEquals("You can't change workspace for recurring tasks", ShadowToast.getTextOfLatestToast())
        assertEquals(null, details.supportFragmentManager.findFragmentByTag("WorkspacePicker"))
        // Counts the blocks whose task id begins with the original task's id, so blocks under ids
        // built from it are counted too; exactly one must exist.
        assertEquals(1, synchronized(server.store.lock) { server.store.all("Timeblock").count { (it["task"] as String).startsWith(serverTask("Water the garden")!!["id"] as String) } })
    }

    @Test
    fun onlyTimeblockCannotBeSwipedAndUndatedOneCannotBeCompleted() {
        val (_, details) = openNewTask("Clean the attic")
        val task = serverTask("Clean the attic")!!
        // With a single timeblock, its row's right swipe is turned off.
        val only = details.binding.timeBlockList.getChildAt(0) as ru.rambler.libs.swipe_layout.SwipeLayout
        assertTrue(!only.isRightSwipeEnabled)
        details.binding.addTimeBlock.performClick()
        waitUntil { details.binding.timeBlockList.childCount == 2 }
        val undated = (0 until 2).map { details.binding.timeBlockList.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.title).text == "Waiting list" }
        // Once there are two blocks, the undated one can be swiped.
        assertTrue((undated as ru.rambler.libs.swipe_layout.SwipeLayout).isRightSwipeEnabled)
        // Tapping the undated block's status must change nothing; every block of the task stays
        // Active.
        undated.findViewById<View>(R.id.status).performClick()
        waitUntil { true }
        assertTrue(synchronized(server.store.lock) { server.store.all("Timeblock").filter { it["task"] == task["id"] }.all { it["status"] == "Active" } })
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun repeatOfARecurringTaskWithNoDateOpensTheMonthlyPicker() {
        val email = signIn()
        val main = startMain(email)
        val user = synchronized(server.store.lock) { server.store.userByEmail(email)!!["id"] }
        // The id is made here so the intent below can open this exact task.
        val id = server.store.newId()
        // A daily task whose only time block has no date.
        gql("mutation(\$i: CreateTaskInput!) { createTask(input: \$i) }", mapOf("i" to mapOf(
            "id" to id, "title" to "Feed the cat", "color" to "blue", "refId" to server.store.privateWorkspaceId(email), "refType" to "WORKSPACE",
            "assignee" to user, "recurrenceRule" to mapOf("frequency" to "Day", "rrule" to "FREQ=DAILY"),
            "timeblocks" to listOf(mapOf("id" to "${server.store.newId()}_$id", "duration" to 3600.0, "assignee" to user, "status" to "Active")))))
        // Opens the details straight from an intent carrying "TaskId" instead of going through the
        // board.
        main.startActivity(Intent(main, TaskDetailsActivity::class.java).putExtra("TaskId", id))
        val details = next(main, TaskDetailsActivity::class.java).get()
        waitUntil { details.viewModel.task.value != null && details.viewModel.taskUserSpace.value != null }
        clickRow(details.window.decorView, "Repeat")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Month")
        // Choosing Every Month when no block has a date still has to open RepeatEveryMonthDialog;
        // the wait lasts until its view exists.
        waitUntil { details.supportFragmentManager.fragments.any { it is RepeatEveryMonthDialog && it.view != null } }
    }
}
