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

/** Time blocks and completing a task with its time blocks, on the task details screen. */
@RunWith(RobolectricTestRunner::class)
class TaskPartsTest : AppTest() {
    private fun all(kind: String, taskId: Any?) =
        synchronized(server.store.lock) { server.store.all(kind).filter { it["task"] == taskId }.map { LinkedHashMap(it) } }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun completeTaskSettlesItsTimeblocks() {
        val (_, details) = openNewTask("Write thesis")
        val task = serverTask("Write thesis")!!
        details.binding.addTimeBlock.performClick()
        waitUntil { all("Timeblock", task["id"]).size == 2 && details.binding.timeBlocksCount.text == "2" }
        clickText(details.window.decorView, "To do")
        clickText(dialog(details, "TaskStatus").requireView(), "Done")
        val complete = dialog(details, "TaskCompleteDialog").requireView()
        val button = complete.findViewById<View>(R.id.bottomButton)
        val list = complete.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { list.childCount == 2 }
        assertTrue("a time block without a date blocks completing", !button.isEnabled)
        rows(list).first { it.findViewById<TextView>(R.id.title).text.isEmpty() }.findViewById<View>(R.id.deleteIcon).performClick()
        waitUntil { button.isEnabled }
        button.performClick()
        waitUntil { stored(stored(task["id"])!!["statusV2"])!!["kind"] == "Completed" }
        val left = all("Timeblock", task["id"])
        assertEquals(1, left.size)
        assertEquals("Completed", left.single()["status"])
        waitUntil { "Done" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun addMoveAndDeleteTimeblocks() {
        val (_, details) = openNewTask("Build a shed")
        val task = serverTask("Build a shed")!!
        details.binding.addTimeBlock.performClick()
        waitUntil { details.binding.timeBlockList.childCount == 2 }
        val added = all("Timeblock", task["id"]).single { it["startAt"] == null }

        val row = (0 until details.binding.timeBlockList.childCount).map { details.binding.timeBlockList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == "Waiting list" }
        row.findViewById<View>(R.id.title).performClick()
        clickText(dialog(details, "DayPicker").requireView(), "20")
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(20)
        waitUntil { (stored(added["id"])?.get("startAt") as String?)?.startsWith(day.toString()) == true }

        waitUntil { details.binding.timeBlockList.childCount == 2 }
        val moved = (0 until details.binding.timeBlockList.childCount).map { details.binding.timeBlockList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) }
        moved.findViewById<View>(R.id.item_right).performClick()
        waitUntil { stored(added["id"]) == null }
        assertEquals(1, all("Timeblock", task["id"]).size)
    }

}
