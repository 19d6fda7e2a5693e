/*
 * Exercises timeblocks on the task details screen. The tests add an undated timeblock, date it
 * through the day picker, delete it with its swipe action, and complete the task through the
 * status picker's complete dialog. Each test starts from openNewTask, whose task begins with one
 * timeblock, and looks up the task's record with serverTask. Completing needs every listed
 * timeblock to have a date, so the tests delete the undated one in the dialog before pressing its
 * bottom button. Store reads hold the store lock and copy each record into a new map, so the
 * asserts work on copies taken at that moment.
 */
package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Time blocks and completing a task with its time blocks, on the task details screen. */
@RunWith(RobolectricTestRunner::class)
class TaskPartsTest : AppTest() {
    /**
     * Returns the records of the given kind whose task field equals taskId. Each is copied into a
     * LinkedHashMap while the lock is held, so callers can read the copies after the lock is
     * released.
     */
    private fun all(kind: String, taskId: Any?) =
        synchronized(server.store.lock) { server.store.all(kind).filter { it["task"] == taskId }.map { LinkedHashMap(it) } }

    /**
     * Only lists the rows currently attached to the RecyclerView, which is why callers first wait
     * until childCount reaches the expected number.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Adds an undated time block to the task and opens its complete dialog from the status picker, once both blocks are listed. */
    private fun openCompleteDialog(details: TaskDetailsActivity, taskId: Any?): DialogFragment {
        details.binding.addTimeBlock.performClick()
        // Waits until both the store holds two timeblocks and the counter reads "2", so the
        // complete dialog opened next can list both.
        waitUntil { all("Timeblock", taskId).size == 2 && details.binding.timeBlocksCount.text == "2" }
        // Tapping the status text opens the picker tagged "TaskStatus". Choosing "Done" there
        // opens "TaskCompleteDialog" rather than changing the status at once.
        clickText(details.window.decorView, "To do")
        clickText(dialog(details, "TaskStatus").requireView(), "Done")
        val complete = dialog(details, "TaskCompleteDialog")
        // The dialog's list fills asynchronously; returning before both rows are bound would let
        // rows() miss one.
        waitUntil { complete.requireView().findViewById<RecyclerView>(R.id.recycler).childCount == 2 }
        return complete
    }

    @Test
    fun completeTaskSettlesItsTimeblocks() {
        val (_, details) = openNewTask("Write thesis")
        val task = serverTask("Write thesis")!!
        val complete = openCompleteDialog(details, task["id"]).requireView()
        val button = complete.findViewById<View>(R.id.bottomButton)
        val list = complete.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("a time block without a date blocks completing", !button.isEnabled)
        // The undated timeblock is the row with an empty title. Its delete icon removes it from
        // the dialog, and that enables the bottom button.
        rows(list).first { it.findViewById<TextView>(R.id.title).text.isEmpty() }.findViewById<View>(R.id.deleteIcon).performClick()
        waitUntil { button.isEnabled }
        button.performClick()
        // statusV2 holds the id of a separate status record, so stored() is applied twice: first
        // to get the task, then to get that status record, whose kind must become "Completed".
        waitUntil { stored(stored(task["id"])!!["statusV2"])!!["kind"] == "Completed" }
        val left = all("Timeblock", task["id"])
        // Completing left a single timeblock, the dated original, and marked it Completed. The
        // undated one deleted in the dialog is gone from the store.
        assertEquals(1, left.size)
        assertEquals("Completed", left.single()["status"])
        waitUntil { "Done" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun failedCompletionIsReported() {
        val (_, details) = openNewTask("Paint the fence")
        val id = serverTask("Paint the fence")!!["id"] as String
        val complete = openCompleteDialog(details, id)
        val button = complete.requireView().findViewById<View>(R.id.bottomButton)
        val list = complete.requireView().findViewById<RecyclerView>(R.id.recycler)
        rows(list).first { it.findViewById<TextView>(R.id.title).text.isEmpty() }.findViewById<View>(R.id.deleteIcon).performClick()
        waitUntil { button.isEnabled }
        // the server loses the task for a moment, so completing it is refused
        val task = synchronized(server.store.lock) { server.store.remove(id)!! }
        button.performClick()
        // The failure is reported with this toast, and the dialog stays added so completing can be
        // tried again.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error occurred while completing task" }
        assertTrue(complete.isAdded)
        // Puts the record back under the same id, so the store holds the task again.
        synchronized(server.store.lock) { server.store.objects[id] = task }
    }

    @Test
    fun addMoveAndDeleteTimeblocks() {
        val (_, details) = openNewTask("Build a shed")
        val task = serverTask("Build a shed")!!
        details.binding.addTimeBlock.performClick()
        waitUntil { details.binding.timeBlockList.childCount == 2 }
        // The new block is the only one of this task without a startAt.
        val added = all("Timeblock", task["id"]).single { it["startAt"] == null }

        val row = (0 until details.binding.timeBlockList.childCount).map { details.binding.timeBlockList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == "Waiting list" }
        // Clicking an undated block's title opens the day picker, and "20" picks the 20th of the
        // month the picker shows.
        row.findViewById<View>(R.id.title).performClick()
        clickText(dialog(details, "DayPicker").requireView(), "20")
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(20)
        // startAt is an ISO string, so its prefix is the day. The null-safe chain keeps the poll
        // running while the record or the field is still missing.
        waitUntil { (stored(added["id"])?.get("startAt") as String?)?.startsWith(day.toString()) == true }

        // Waits for the list to rebind after the move before rows are read again.
        waitUntil { details.binding.timeBlockList.childCount == 2 }
        val moved = (0 until details.binding.timeBlockList.childCount).map { details.binding.timeBlockList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) }
        // item_right is the row's swipe action; pressing it deletes the block, so its record
        // disappears and only the original timeblock is left.
        moved.findViewById<View>(R.id.item_right).performClick()
        waitUntil { stored(added["id"]) == null }
        assertEquals(1, all("Timeblock", task["id"]).size)
    }

}
