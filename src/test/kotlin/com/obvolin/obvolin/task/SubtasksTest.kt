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
}
