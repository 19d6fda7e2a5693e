package com.obvolin.obvolin.task

import android.view.View
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest : AppTest() {
    private fun statusKind(task: Map<String, Any?>) = stored(stored(task["id"])!!["statusV2"])!!["kind"]

    @Test
    fun renameTask() {
        val (_, details) = openNewTask("Draft")
        details.binding.title.performClick()
        details.binding.title.setText("Final draft")
        waitUntil { serverTask("Final draft") != null }
    }

    @Test
    fun changeStatus() {
        val (_, details) = openNewTask("Paint the fence")
        clickText(details.window.decorView, "To do")
        val picker = dialog(details, "TaskStatus")
        clickText(picker.requireView(), "In progress")
        val task = serverTask("Paint the fence")!!
        waitUntil { statusKind(task) == "InProgress" }
    }

    @Test
    fun setDueDate() {
        val (_, details) = openNewTask("Pay the rent")
        clickRow(details.window.decorView, "Due date")
        val picker = dialog(details, "DayPicker")
        val month = visibleTexts(picker.requireView()).first()
        clickText(picker.requireView(), "20")
        val task = serverTask("Pay the rent")!!
        waitUntil { stored(task["id"])!!["dueDate"] != null }
        println(stored(task["id"])!!["dueDate"])
        println(visibleTexts(details.window.decorView))
    }
}
