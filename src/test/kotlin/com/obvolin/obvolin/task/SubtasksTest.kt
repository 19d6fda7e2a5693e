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

/** Subtasks on the task details screen (a class of its own: a subtask without a title lives only in the
 * cache, and other tests' apps in the same JVM would make the board reload over it). */
@RunWith(RobolectricTestRunner::class)
class SubtasksTest : AppTest() {
    private fun all(kind: String, taskId: Any?) =
        synchronized(server.store.lock) { server.store.all(kind).filter { it["task"] == taskId }.map { LinkedHashMap(it) } }

    @Test
    fun addTickAndDeleteSubtasks() {
        val (_, details) = openNewTask("Pack for the trip")
        val task = serverTask("Pack for the trip")!!
        // a board reload still under way would write the task over the new subtask, which only the cache holds
        waitQuiet()
        details.binding.addSubtasks.performClick()
        val list = details.binding.subtasksList.recyclerView
        waitUntil { list.childCount == 1 }
        // one new subtask at a time: a second tap while the first has no title adds nothing
        details.binding.addSubtasks.performClick()
        waitUntil { true }
        assertEquals(1, list.childCount)
        val title = list.getChildAt(0).findViewById<EditText>(R.id.title)
        title.requestFocus()
        title.setText("Passport")
        title.clearFocus()
        waitUntil { all("Subtask", task["id"]).any { it["title"] == "Passport" } }

        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<CheckBox>(R.id.status).performClick()
        waitUntil { all("Subtask", task["id"]).single()["status"] == "Completed" }

        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.item_right).performClick()
        waitUntil { all("Subtask", task["id"]).isEmpty() }
        waitUntil { details.binding.subtasksCount.text == "0" }
    }

    @Test
    fun dragASubtaskToAnotherPlace() {
        val (_, details) = openNewTask("Move house")
        val task = serverTask("Move house")!!
        for (title in listOf("Pack", "Load", "Drive")) gql("mutation(\$i: CreateSubtaskInput!) { createSubtask(input: \$i) }",
            mapOf("i" to mapOf("id" to "${com.obvolin.obvolin.core.ObjectId.get().toHexString()}_${task["id"]}", "title" to title)))
        val rows = details.binding.subtasksList.recyclerView
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<EditText>(R.id.title).text.toString() }
        waitUntil { shown() == listOf("Pack", "Load", "Drive") }
        val finger = com.obvolin.obvolin.board.Finger(details.binding.subtasksList)
        val (x, y) = finger.centreOf(rows.getChildAt(2))
        finger.pressAndHold(rows.getChildAt(0)).moveTo(x, y + 10).release()
        val moved = listOf("Load", "Drive", "Pack")
        waitUntil { all("Subtask", task["id"]).sortedBy { it["order"] as Double }.map { it["title"] } == moved }
        waitQuiet()
        assertEquals(moved, shown())
    }
}
