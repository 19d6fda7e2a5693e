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
        waitUntil { tabs.tabCount == 3 && kanbanTitles(main, 0) == listOf("Draft plan") }
        assertEquals(listOf("To do", "In progress", "Done"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        settle()
        waitUntil { kanbanTitles(main, 1) == listOf("Paint wall") }
        tabs.getTabAt(2)!!.select()
        settle()
        waitUntil { kanbanTitles(main, 2) == listOf("Buy brushes") }
    }
}
