package com.obvolin.obvolin.task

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

/** Subtasks, time blocks and completing a task with its time blocks, on the task details screen. */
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
    fun addTickAndDeleteSubtasks() {
        val (_, details) = openNewTask("Pack for the trip")
        val task = serverTask("Pack for the trip")!!
        details.binding.addSubtasks.performClick()
        val list = details.binding.subtasksList.recyclerView
        waitUntil { list.childCount == 1 }
        val title = list.getChildAt(0).findViewById<EditText>(R.id.title)
        title.requestFocus()
        title.setText("Passport")
        title.clearFocus()
        waitUntil { all("Subtask", task["id"]).any { it["title"] == "Passport" } }

        list.getChildAt(0).findViewById<CheckBox>(R.id.status).performClick()
        waitUntil { all("Subtask", task["id"]).single()["status"] == "Completed" }

        list.getChildAt(0).findViewById<View>(R.id.item_right).performClick()
        waitUntil { all("Subtask", task["id"]).isEmpty() }
        waitUntil { details.binding.subtasksCount.text == "0" }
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

    @Test
    fun createLinkAndUnlinkTags() {
        val (_, details) = openNewTask("Fix the sink")
        val task = serverTask("Fix the sink")!!
        clickRow(details.window.decorView, "Tags")
        clickText(dialog(details, "SelectTags").requireView(), "Create new tag")
        val add = dialog(details, "AddTag").requireView()
        add.findViewById<EditText>(R.id.projectName).setText("Plumbing")
        add.findViewById<View>(R.id.send).performClick()
        waitUntil { synchronized(server.store.lock) { server.store.all("Tag").any { it["name"] == "Plumbing" } } }
        val tag = synchronized(server.store.lock) { server.store.all("Tag").single { it["name"] == "Plumbing" }["id"] }

        clickText(dialog(details, "SelectTags").requireView(), "Plumbing")
        dialog(details, "SelectTags").requireView().findViewById<View>(R.id.done).performClick()
        waitUntil { stored(task["id"])!!["tags"] == listOf(tag) }
        waitUntil { "Plumbing" in visibleTexts(details.window.decorView) }

        clickRow(details.window.decorView, "Tags")
        clickText(dialog(details, "SelectTags").requireView(), "Plumbing")
        dialog(details, "SelectTags").requireView().findViewById<View>(R.id.done).performClick()
        waitUntil { stored(task["id"])!!["tags"] == emptyList<Any>() }
        waitUntil { "+ Add Tag" in visibleTexts(details.window.decorView) }
    }
}
