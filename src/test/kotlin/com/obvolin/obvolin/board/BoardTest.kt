package com.obvolin.obvolin.board

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.obvolin.obvolin.visibleTexts
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar
import com.telsanix.DragListView
import com.telsanix.TimeBlockItem
import com.telsanix.UserItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BoardTest : AppTest() {
    @Test
    fun dayViewShowsEachPersonsCardsAndCalendarDots() {
        signIn()
        addTask("Write report", at(0))
        addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayItems(main).any { it.text == "Standup" } }
        val items = dayItems(main)
        assertTrue(items.first() is UserItem && (items.first() as UserItem).name == "Ann Lee")
        assertEquals("2:00h", (items.first() as UserItem).duration)
        val page = dayList(main)!!
        assertTrue(visibleTexts(page).containsAll(listOf("Ann Lee", "Standup", "Write report")))

        val calendar = main.findViewById<CollapsibleCalendar>(R.id.collapsibleCalendarView)
        val now = org.joda.time.DateTime.now()
        waitUntil { calendar.events.any { it.year == now.year && it.month == now.monthOfYear - 1 && it.day == now.dayOfMonth } }
    }

    @Test
    fun waitingListShowsUnscheduledTasksAndSearchFiltersThem() {
        signIn()
        addTask("Plan trip", null)
        addTask("Buy paint", null)
        val main = startMain()
        val list = main.findViewById<DragListView>(R.id.drag_list_view)
        val count = main.findViewById<TextView>(R.id.taskCount)
        waitUntil { count.text.toString() == "2" }
        main.findViewById<View>(R.id.headerLayout).performClick()
        main.findViewById<View>(R.id.searchButton).performClick()
        val search = main.findViewById<EditText>(R.id.search)
        assertEquals(View.VISIBLE, search.visibility)
        search.setText("trip")
        waitUntil { count.text.toString() == "1" }
        assertEquals(listOf("Plan trip"), list.adapter.itemList.map { (it as TimeBlockItem).text })
        search.setText("nothing like it")
        waitUntil { count.text.toString() == "0" }
        assertEquals("Nothing has been found", main.findViewById<TextView>(R.id.emptyText).text.toString())
    }

    @Test
    fun clickingAPersonCollapsesAndExpandsTheRow() {
        signIn()
        addTask("Write report", at(0))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } }
        val header = dayList(main)!!.findViewHolderForAdapterPosition(0)!!.itemView
        header.performClick()
        waitUntil { dayItems(main).none { it.text == "Write report" } }
        assertTrue(dayItems(main).first() is UserItem)
        dayList(main)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { dayItems(main).any { it.text == "Write report" } }
    }

    @Test
    fun clickingACardOpensTaskOrEventDetails() {
        signIn()
        val (taskId, _) = addTask("Write report", at(0))
        val eventId = addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayItems(main).any { it.text == "Standup" } }
        val list = dayList(main)!!
        fun card(text: String) = list.findViewHolderForAdapterPosition(dayItems(main).indexOfFirst { it.text == text })!!.itemView
        card("Write report").performClick()
        val task = shadowOf(main).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, task.component?.className)
        assertEquals(taskId, task.getStringExtra("TaskId"))
        card("Standup").performClick()
        val event = shadowOf(main).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, event.component?.className)
        assertEquals(eventId, event.getStringExtra("EventId"))
    }
}
