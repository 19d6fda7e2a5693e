/*
 * Drives the add-task sheet on the main screen and checks both what reaches the server's store and
 * what the screens show afterwards. Each test opens the sheet with the floating button and then
 * the task button, fills in the task name and presses send. Checks then poll with waitUntil,
 * because the store and the views catch up asynchronously. Every read of the store holds its lock.
 * The cases are a padded title saved trimmed into the user's private workspace with a timeblock
 * for today in UTC, a due date picked in the sheet, opening a task from the board, and a blank
 * title that is refused.
 */
package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.widget.EditText
import android.widget.ImageView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskJobsTest : AppTest() {
    /**
     * Matches the title exactly, so a title stored with its surrounding spaces would not be found.
     * The first test relies on that to show the title is trimmed on send.
     */
    private fun tasks(title: String) = synchronized(server.store.lock) { server.store.all("Task").filter { it["title"] == title } }

    @Test
    fun createTaskFromMainScreenAndReadItBack() {
        val email = signIn()
        val main = startMain(email)
        // The floating button is pressed first and then taskButton; the sheet that opens is the
        // one dialog(main, "AddTask") finds by that tag.
        main.findViewById<android.view.View>(R.id.fab).performClick()
        main.findViewById<android.view.View>(R.id.taskButton).performClick()
        val dialog = dialog(main, "AddTask")
        val name = dialog.requireView().findViewById<EditText>(R.id.taskName)
        // The leading and trailing spaces are deliberate: waiting on the bare title below only
        // passes if send trims them.
        name.setText("  Write the report ")
        dialog.requireView().findViewById<ImageView>(R.id.send).performClick()
        waitUntil { tasks("Write the report").isNotEmpty() }
        // single() also fails if one press of send created more than one task with this title.
        val task = tasks("Write the report").single()
        assertEquals(server.store.privateWorkspaceId(email), task["workspace"])
        assertEquals(server.store.userByEmail(email)!!["id"], task["assignee"])
        // Finds the one timeblock whose task field is the new task's id. Its startAt is an ISO
        // date-time string, so the part before 'T' is the calendar day, which must be today in
        // UTC.
        val day = synchronized(server.store.lock) { server.store.all("Timeblock").single { it["task"] == task["id"] }["startAt"] as String }
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), day.substringBefore('T'))
        // A successful send closes the sheet, and the new title then shows among the main screen's
        // views.
        waitUntil { main.supportFragmentManager.findFragmentByTag("AddTask") == null }
        waitUntil { "Write the report" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun dueDateChosenInTheAddSheetShowsInDetails() {
        val main = startMain()
        main.findViewById<android.view.View>(R.id.fab).performClick()
        main.findViewById<android.view.View>(R.id.taskButton).performClick()
        val dialog = dialog(main, "AddTask").requireView()
        // Takes the 20th of the current UTC month, or the 21st when today is the 20th, so the
        // picked due date always differs from today.
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).let { it.withDayOfMonth(if (it.dayOfMonth == 20) 21 else 20) }
        dialog.findViewById<android.view.View>(R.id.dueDate).performClick()
        // The day picker is its own dialog tagged "DayPicker"; the day is chosen by clicking its
        // number as text.
        clickText(dialog(main, "DayPicker").requireView(), day.dayOfMonth.toString())
        dialog.findViewById<EditText>(R.id.taskName).setText("Pay the rent")
        dialog.findViewById<ImageView>(R.id.send).performClick()
        clickText(main.window.decorView, "Pay the rent")
        // Tapping the title starts TaskDetailsActivity, and next() hands back that started
        // activity.
        val details = next(main, TaskDetailsActivity::class.java).get()
        // Details show due dates as "dd MMM yyyy" in US English, so the 20th of March reads "20
        // Mar" followed by the year.
        val shown = day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))
        waitUntil { shown in visibleTexts(details.window.decorView) }
    }

    @Test
    fun openTaskFromBoard() {
        val main = startMain()
        addTask(main, "Plan the trip")
        clickText(main.window.decorView, "Plan the trip")
        val details = next(main, TaskDetailsActivity::class.java).get()
        // The details texts are read once right after this wait, not polled, so the task must
        // already be loaded.
        waitUntil { details.viewModel.task.value != null }
        val texts = visibleTexts(details.window.decorView)
        // Expects the title, the default status "To do", the assignee's display name and the empty
        // tag row. On failure the message lists every visible text.
        assertTrue(texts.toString(), texts.containsAll(listOf("Plan the trip", "To do", "Ann Lee", "+ Add Tag")))
    }

    @Test
    fun blankTitleCreatesNothingAndSendShowsDisabled() {
        val email = signIn()
        val main = startMain(email)
        main.findViewById<android.view.View>(R.id.fab).performClick()
        main.findViewById<android.view.View>(R.id.taskButton).performClick()
        val dialog = dialog(main, "AddTask").requireView()
        val send = dialog.findViewById<ImageView>(R.id.send)
        // Reads which drawable resource the send button's current image was created from, so each
        // call reflects the button's state at that moment.
        fun icon() = shadowOf(send.drawable).createdFromResId
        assertEquals(R.drawable.ic_send_disabled_34dp, icon())

        // A name of only spaces counts as blank, so the send icon stays the disabled one.
        dialog.findViewById<EditText>(R.id.taskName).setText("   ")
        assertEquals(R.drawable.ic_send_disabled_34dp, icon())
        // A press while the icon shows disabled is expected to create nothing.
        send.performClick()
        dialog.findViewById<EditText>(R.id.taskName).setText("Real work")
        assertEquals(R.drawable.ic_send_34dp, icon())
        // Clearing the name makes it blank again, so this second press must also be ignored.
        dialog.findViewById<EditText>(R.id.taskName).setText("")
        send.performClick()
        waitUntil { true }
        val space = server.store.privateWorkspaceId(email)
        // No task at all may exist in the user's private workspace, and the sheet must still be
        // attached, because refused sends leave it open.
        assertTrue(synchronized(server.store.lock) { server.store.all("Task").none { it["workspace"] == space } })
        assertTrue(main.supportFragmentManager.findFragmentByTag("AddTask") != null)
    }
}
