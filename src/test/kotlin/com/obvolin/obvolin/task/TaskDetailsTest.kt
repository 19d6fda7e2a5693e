/*
 * Tests edits made on the task details screen and checks that each one reaches the server's store.
 * Most tests open a fresh task with `openNewTask`. Those needing an organisation, a team, a
 * project or a second person start with `startInStudio`, which returns the main screen and Bob's
 * user id. Edits go through pickers found by fragment tag, then the test waits for the stored
 * field to change. Some tests cover harder cases: an edit hidden by a picker's search, two edits
 * at once, a save after a refused one, an update from another client, and an expired workspace
 * that blocks editing.
 */
package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.view.View
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.AlertDialog
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest : AppTest() {
    /**
     * The task's `statusV2` holds the id of a separate stored status object, so two lookups are
     * needed to read its kind.
     */
    private fun statusKind(task: Map<String, Any?>) = stored(stored(task["id"])!!["statusV2"])!!["kind"]

    @Test
    fun renameTask() {
        val (_, details) = openNewTask("Draft")
        // The title is saved from typing alone, with no save button; the server task under the new
        // title shows this.
        details.binding.title.performClick()
        details.binding.title.setText("Final draft")
        waitUntil { serverTask("Final draft") != null }
    }

    @Test
    fun changeStatus() {
        val (_, details) = openNewTask("Paint the fence")
        // "To do" is a new task's status label, and tapping it opens the "TaskStatus" picker.
        clickText(details.window.decorView, "To do")
        val picker = dialog(details, "TaskStatus")
        clickText(picker.requireView(), "In progress")
        val task = serverTask("Paint the fence")!!
        waitUntil { statusKind(task) == "InProgress" }
    }

    @Test
    fun setAndClearDueDate() {
        val (_, details) = openNewTask("Pay the rent")
        clickRow(details.window.decorView, "Due date")
        val picker = dialog(details, "DayPicker")
        clickText(picker.requireView(), "20")
        // The picker offers days of the current month, so day 20 is taken in UTC. The server
        // stores it as that day at midnight UTC with milliseconds, for example
        // "…-20T00:00:00.000Z".
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(20)
        waitUntil { (serverTask("Pay the rent")!!["dueDate"] as Map<*, *>?)?.get("value") == "${day}T00:00:00.000Z" }
        // The screen shows the date as "dd MMM yyyy" with English month names, so a day 20 reads
        // "20" followed by the short month and the year.
        assertTrue(visibleTexts(details.window.decorView).contains(day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))))

        clickRow(details.window.decorView, "Due date")
        clickText(dialog(details, "DayPicker").requireView(), "No due date")
        waitUntil { serverTask("Pay the rent")!!["dueDate"] == null }
    }

    @Test
    fun changeColourType() {
        val (main, _) = startInStudio()
        val details = openNewTask(main, "Fix the roof")
        clickRow(details.window.decorView, "Type")
        // "Urgent" is the colour type `startInStudio` gives the organisation, with the colour
        // "green", which is why the stored colour is checked against it.
        clickText(dialog(details, "ColorTypePicker").requireView(), "Urgent")
        val task = serverTask("Fix the roof")!!
        waitUntil { stored(task["id"])!!["color"] == "green" }
    }

    @Test
    fun aTaskInATeamOffersItsOrganisationsTypes() {
        val (main, _) = startInStudio()
        val details = openNewTask(main, "Mend the gate")
        clickRow(details.window.decorView, "Created in")
        // Moving the task into the team first checks that the colour types offered still come from
        // the team's organisation.
        clickText(dialog(details, "WorkspacePicker").requireView(), "Crew")
        // Waits until the task's space is the team before opening the type picker, so the picker
        // is built for the team.
        waitUntil { details.viewModel.taskUserSpace.value?.team != null }
        clickRow(details.window.decorView, "Type")
        clickText(dialog(details, "ColorTypePicker").requireView(), "Urgent")
        waitUntil { stored(serverTask("Mend the gate")!!["id"])!!["color"] == "green" }
    }

    @Test
    fun moveTaskToAnotherSpace() {
        val (main, _) = startInStudio()
        val details = openNewTask(main, "Plant tulips")
        clickRow(details.window.decorView, "Created in")
        val picker = dialog(details, "WorkspacePicker")
        // "Garden" is the project `startInStudio` made in the private workspace; the task's
        // project field must then name it.
        clickText(picker.requireView(), "Garden")
        val task = serverTask("Plant tulips")!!
        waitUntil { stored(stored(task["id"])!!["project"])?.get("name") == "Garden" }
    }

    @Test
    fun assignPeople() {
        val (main, bob) = startInStudio()
        val details = openNewTask(main, "Order paint")
        clickRow(details.window.decorView, "Assignee")
        val picker = dialog(details, "AssigneePicker")
        clickText(picker.requireView(), "Bob Stone")
        picker.requireView().findViewById<View>(R.id.done).performClick()
        val task = serverTask("Order paint")!!
        // `responsible` is a list of maps, each with a `user` id, so the check looks for Bob's id
        // among them.
        waitUntil { (stored(task["id"])!!["responsible"] as List<*>).any { (it as Map<*, *>)["user"] == bob } }
    }

    @Test
    fun assigneeHiddenBySearchStaysChosen() {
        val (main, bob) = startInStudio()
        val details = openNewTask(main, "Order tiles")
        clickRow(details.window.decorView, "Assignee")
        val picker = dialog(details, "AssigneePicker")
        clickText(picker.requireView(), "Bob Stone")
        // The search text hides Bob from the list, but the choice already made must still be sent
        // on done.
        picker.requireView().findViewById<android.widget.EditText>(R.id.search).setText("Ann")
        picker.requireView().findViewById<View>(R.id.done).performClick()
        val task = serverTask("Order tiles")!!
        waitUntil { (stored(task["id"])!!["responsible"] as List<*>).any { (it as Map<*, *>)["user"] == bob } }
    }

    @Test
    fun makeTaskRepeat() {
        val (_, details) = openNewTask("Water the plants")
        details.binding.imageMenu.performClick()
        val menu = dialog(details, "TaskDetailsMenu")
        clickText(menu.requireView(), "Set Repeats")
        val picker = dialog(details, "RepeatPicker")
        clickText(picker.requireView(), "Every Day")
        waitUntil { (serverTask("Water the plants")?.get("recurrenceRule") as Map<*, *>?)?.get("frequency") == "Day" }
    }

    @Test
    fun makeTaskRepeatAndRenameItAtOnce() {
        val (_, details) = openNewTask("Feed the cat")
        val id = serverTask("Feed the cat")!!["id"]
        details.binding.imageMenu.performClick()
        clickText(dialog(details, "TaskDetailsMenu").requireView(), "Set Repeats")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Day")
        details.binding.title.performClick()
        details.binding.title.setText("Feed the cats")
        // The repeat rule and the rename are sent close together. The repeat rule must still be
        // stored, so the rename does not write over it.
        waitUntil { (stored(id)?.get("recurrenceRule") as Map<*, *>?)?.get("frequency") == "Day" }
    }

    @Test
    fun renameSavedAfterAFailedSave() {
        val (_, details) = openNewTask("Wash the car")
        val id = serverTask("Wash the car")!!["id"] as String
        // the server loses the task for a moment, so making it repeat is refused
        val task = synchronized(server.store.lock) { server.store.remove(id)!! }
        details.binding.imageMenu.performClick()
        clickText(dialog(details, "TaskDetailsMenu").requireView(), "Set Repeats")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Day")
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("TaskDetailsViewModel").any { "Task Update Error" in it.msg } }
        synchronized(server.store.lock) { server.store.objects[id] = task }

        details.binding.title.performClick()
        details.binding.title.setText("Wash the van")
        // A rename after the failed save must still reach the server, so the failure does not
        // block later edits.
        waitUntil { stored(id)!!["title"] == "Wash the van" }
    }

    @Test
    fun duplicateTask() {
        val (_, details) = openNewTask("Bake bread")
        details.binding.imageMenu.performClick()
        clickText(dialog(details, "TaskDetailsMenu").requireView(), "Duplicate task")
        waitUntil { details.isFinishing }
        // Duplicating keeps the title, so two stored tasks with "Bake bread" prove a copy was
        // made.
        waitUntil { synchronized(server.store.lock) { server.store.all("Task").count { it["title"] == "Bake bread" } } == 2 }
    }

    @Test
    fun deleteTask() {
        val (_, details) = openNewTask("Old chore")
        val task = serverTask("Old chore")!!
        details.binding.imageMenu.performClick()
        clickText(dialog(details, "TaskDetailsMenu").requireView(), "Delete task")
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Deleting asks for confirmation first; the dialog's title is checked before it is
        // accepted.
        assertEquals("Delete Task", shadowOf(confirm).title)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { details.isFinishing }
        waitUntil { stored(task["id"]) == null }
    }

    @Test
    fun openTaskShowsAnotherClientsUpdate() {
        val (_, details) = openNewTask("Shared chore")
        val task = serverTask("Shared chore")!!
        // The update comes from another client of the same account, so the open screen can learn
        // of it only from the server.
        gql("mutation(\$i: UpdateTaskInput!) { updateTask(input: \$i) }", mapOf("i" to mapOf("id" to task["id"], "title" to "Chore renamed elsewhere")))
        waitUntil { details.binding.title.text.toString() == "Chore renamed elsewhere" }
    }

    @Test
    fun expiredWorkspaceBlocksEditing() {
        val email = signIn()
        val main = startMain(email)
        addTask(main, "Frozen task")
        // The billing state is changed in the store. The next wait makes sure the app has seen
        // "Expired" before the task is opened.
        server.store.setBillingState(server.store.privateWorkspaceId(email)!!, "Expired")
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.billingState == WorkspaceSubscriptionState.Expired }
        clickText(main.window.decorView, "Frozen task")
        val details = next(main, TaskDetailsActivity::class.java).get()
        waitUntil { details.viewModel.task.value != null && details.viewModel.taskUserSpace.value != null }
        clickText(details.window.decorView, "To do")
        val blocked = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Organization disabled", shadowOf(blocked).title)
        assertTrue(shadowOf(blocked).message.toString().contains("trial period has expired"))
        // Instead of the status picker an "Organization disabled" alert appears, and no
        // "TaskStatus" fragment is ever added.
        assertEquals(null, details.supportFragmentManager.findFragmentByTag("TaskStatus"))
    }
}
