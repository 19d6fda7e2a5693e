/*
 * Robolectric tests of the tasks board on a tall 360dp screen, each starting from a signed-in user
 * with tasks seeded into the test server before the main screen opens. Each test opens the tasks
 * tab and then drives the UI through tab selection, a held drag, a left swipe, navigation away and
 * back, or the fab. Checks poll with waitUntil on two sides: what the server's store holds for a
 * task, and which titles each column shows. The status map from statuses is keyed by name, and its
 * values are what a stored task carries as statusV2.
 */
package com.obvolin.obvolin.board

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.kanban.KanbanView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class KanbanTest : AppTest() {
    @Test
    fun tasksTabShowsAColumnPerStatus() {
        signIn()
        val status = statuses(me().second)
        addTask("Draft plan", null, status = status["New"])
        addTask("Paint wall", at(0), status = status["InProgress"])
        addTask("Buy brushes", null, status = status["Completed"], done = true)
        val main = startMain()
        openTasksTab(main)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Both conditions are awaited together because the tabs and the first column's cards can
        // appear at different times.
        waitUntil { tabs.tabCount == 3 && kanbanTitles(main, 0) == listOf("Draft plan") }
        assertEquals(listOf("To do", "In progress", "Done"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting a tab pages the board, and settle lets that change finish before the column is
        // read.
        tabs.getTabAt(1)!!.select()
        settle()
        waitUntil { kanbanTitles(main, 1) == listOf("Paint wall") }
        tabs.getTabAt(2)!!.select()
        settle()
        waitUntil { kanbanTitles(main, 2) == listOf("Buy brushes") }
    }

    @Test
    fun draggingACardToTheNextColumnChangesItsStatus() {
        signIn()
        val status = statuses(me().second)
        val (taskId, _) = addTask("Draft plan", null, status = status["New"])
        addTask("Paint wall", null, status = status["InProgress"])
        val main = startMain()
        openTasksTab(main)
        waitUntil { kanbanTitles(main, 0) == listOf("Draft plan") }
        val kanban = main.findViewById<KanbanView>(R.id.boardView)
        // Pressing and holding starts the drag; the card's centre gives the row the drag keeps
        // while it crosses columns.
        val finger = Finger(kanbanHolder(main)).pressAndHold(kanbanCard(main, 0, "Draft plan"))
        val (_, y) = finger.centreOf(kanbanCard(main, 0, "Draft plan"))
        finger.moveTo(kanban.width - 2f, y, restMs = 1500)
        waitUntil { kanban.currentPosition == 1 }
        // The drop point is mid-column and lower than the start, so the card lands inside column 1
        // and not back on its edge.
        finger.moveTo(kanban.width / 2f, y + 400).release()
        // The server must record the InProgress id before the columns are checked, so a card that
        // moved only on screen fails here.
        waitUntil { stored(taskId)?.get("statusV2") == status["InProgress"] }
        waitUntil { kanbanTitles(main, 1).toSet() == setOf("Draft plan", "Paint wall") && kanbanTitles(main, 0).isEmpty() }
    }

    @Test
    fun swipingACardLeftAndTappingDeleteDeletesTheTask() {
        signIn()
        val (taskId, _) = addTask("Draft plan", null, status = statuses(me().second)["New"])
        val main = startMain()
        openTasksTab(main)
        waitUntil { kanbanTitles(main, 0) == listOf("Draft plan") }
        // Swiping 250px left reveals the card's delete button, which is clicked next.
        swipe(kanbanList(main, 0)!!, kanbanCard(main, 0, "Draft plan"), -250f)
        kanbanCard(main, 0, "Draft plan").findViewById<View>(R.id.item_delete).performClick()
        waitUntil { stored(taskId) == null }
        waitUntil { kanbanTitles(main, 0).isEmpty() }
    }

    @Test
    fun tappingTheCardUnderAJustDeletedOneOpensThatCard() {
        signIn()
        val status = statuses(me().second)
        val ids = listOf("Draft plan", "Paint wall").associateWith { addTask(it, null, status = status["New"]).first }
        val main = startMain()
        openTasksTab(main)
        waitUntil { kanbanTitles(main, 0).toSet() == ids.keys }
        // Titles are taken in the order the column shows them, since creation order need not be
        // display order.
        val (first, second) = kanbanTitles(main, 0)
        // The lower card's view is captured before the delete, so the click goes to the view that
        // was on screen under the deleted card.
        val below = kanbanCard(main, 0, second)
        swipe(kanbanList(main, 0)!!, kanbanCard(main, 0, first), -250f)
        kanbanCard(main, 0, first).findViewById<View>(R.id.item_delete).performClick()
        below.performClick()
        // The opened details must carry the lower card's own task id, not the id of the card
        // deleted from that position.
        assertEquals(ids[second], shadowOf(main).nextStartedActivity.getStringExtra("TaskId"))
    }

    @Test
    fun backFromNotesShowsTheTasksColumnsAgain() {
        signIn()
        addTask("Draft plan", null, status = statuses(me().second)["New"])
        val main = startMain()
        openTasksTab(main)
        waitUntil { kanbanTitles(main, 0) == listOf("Draft plan") }
        main.findViewById<View>(R.id.nav_notes).performClick()
        settle()
        waitUntil { main.findViewById<View>(R.id.boardView) == null }
        main.onBackPressed()
        settle()
        waitUntil { main.findViewById<View>(R.id.boardView) is KanbanView }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount == 3 && kanbanTitles(main, 0) == listOf("Draft plan") }
    }

    @Test
    fun newTaskFromTheFabGoesIntoTheShownColumn() {
        signIn()
        val status = statuses(me().second)
        val main = startMain()
        openTasksTab(main)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        settle()
        // Column 1 is shown when the fab is pressed, so the new task should take the InProgress
        // status.
        main.findViewById<View>(R.id.fab).performClick()
        var dialog: androidx.fragment.app.DialogFragment? = null
        waitUntil { dialog = main.supportFragmentManager.findFragmentByTag("AddTask") as? androidx.fragment.app.DialogFragment; dialog?.view != null }
        dialog!!.requireView().findViewById<EditText>(R.id.taskName).setText("Sand the door")
        dialog!!.requireView().findViewById<ImageView>(R.id.send).performClick()
        // The store is read under its lock because the server changes it from another thread.
        waitUntil { synchronized(server.store.lock) { server.store.all("Task").any { it["title"] == "Sand the door" && it["statusV2"] == status["InProgress"] } } }
        waitUntil { kanbanTitles(main, 1) == listOf("Sand the door") }
    }
}
