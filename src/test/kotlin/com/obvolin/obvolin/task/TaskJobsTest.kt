package com.obvolin.obvolin.task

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

@RunWith(RobolectricTestRunner::class)
class TaskJobsTest : AppTest() {
    private fun tasks(title: String) = synchronized(server.store.lock) { server.store.all("Task").filter { it["title"] == title } }

    @Test
    fun createTaskFromMainScreenAndReadItBack() {
        val main = startMain()
        main.findViewById<android.view.View>(R.id.taskButton).performClick()
        val dialog = dialog(main, "AddTask")
        val name = dialog.requireView().findViewById<EditText>(R.id.taskName)
        name.setText("Write the report")
        dialog.requireView().findViewById<ImageView>(R.id.send).performClick()
        waitUntil { tasks("Write the report").isNotEmpty() }
        waitUntil { main.supportFragmentManager.findFragmentByTag("AddTask") == null }
        waitUntil { "Write the report" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun openTaskFromBoard() {
        val main = startMain()
        addTask(main, "Plan the trip")
        clickText(main.window.decorView, "Plan the trip")
        val details = next(main, TaskDetailsActivity::class.java).get()
        waitUntil { details.viewModel.task.value != null }
        val texts = visibleTexts(details.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Plan the trip", "To do", "Ann Lee", "+ Add Tag")))
    }
}
