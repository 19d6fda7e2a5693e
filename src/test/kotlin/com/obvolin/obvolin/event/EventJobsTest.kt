package com.obvolin.obvolin.event

import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventJobsTest : AppTest() {
    @Test
    fun createEventThroughDateRepeatAndTime() {
        val main = startMain()
        main.findViewById<android.view.View>(R.id.eventButton).performClick()
        val day = dialog(main, "EventDayTimePicker")
        println(visibleTexts(day.requireView()))
        clickText(day.requireView(), "Set repeats")
        val repeat = dialog(main, "RepeatPicker")
        println(visibleTexts(repeat.requireView()))
        clickText(repeat.requireView(), "Every Day")
        val day2 = dialog(main, "EventDayTimePicker")
        println(visibleTexts(day2.requireView()))
        clickText(day2.requireView(), "Continue")
        val period = dialog(main, "PeriodPicker")
        println(visibleTexts(period.requireView()))
        clickText(period.requireView(), "Continue")
        val add = dialog(main, "AddEvent")
        println(visibleTexts(add.requireView()))
        add.requireView().findViewById<EditText>(R.id.eventName).setText("Standup")
        add.requireView().findViewById<android.view.View>(R.id.send).performClick()
        waitUntil { synchronized(server.store.lock) { server.store.all("Event").isNotEmpty() } }
        val e = synchronized(server.store.lock) { server.store.all("Event").single() }
        println(e)
        assertEquals("Standup", e["title"])
    }

    @Test
    fun viewEventFromBoard() {
        val email = newEmail("view")
        val other = Client(server, newEmail("guest"))
        val me = Client(server, email)
        me.createEvent("Team sync", participants = listOf(mapOf("user" to other.userId)))
        val main = startMain(email)
        clickText(main.window.decorView, "Team sync")
        val details = next(main, EventDetailsActivity::class.java).get()
        waitUntil { "Bob Stone" in visibleTexts(details.window.decorView) }
        println(visibleTexts(details.window.decorView))
    }
}
