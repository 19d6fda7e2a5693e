/*
 * Robolectric tests of the add-event pickers, each opened from the fab's event button. The first
 * test chains the day picker, the repeat dialogs and the time-period picker, then names the event.
 * It checks the stored event's start, end and weekly rule in UTC. The second test clicks a blank
 * leading cell in a month grid and checks that no period picker follows. Dialogs are found by
 * fragment tag, and the month list is scrolled by an index counted in months.
 */
package com.obvolin.obvolin.board

import com.obvolin.obvolin.findText
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.NumberPicker
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog
import com.obvolin.obvolin.ui.event.AddEventDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PickersTest : AppTest() {
    @Test
    fun dayRepeatAndPeriodPickersGiveTheNewEventItsDayWeekdaysAndTimes() {
        signIn()
        val main = startMain()
        main.findViewById<View>(R.id.fab).performClick()
        main.findViewById<View>(R.id.eventButton).performClick()
        clickText(dialog(main, "EventDayTimePicker", DayPickerDialog::class.java).requireView(), "Set repeats")
        clickText(dialog(main, "RepeatPicker", RepeatTypeDialog::class.java).requireView(), "Every Week")
        val week = dialog(main, "RepeatPicker", RepeatEveryWeekDialog::class.java).requireView()
        // The start day's weekday comes ticked; Monday and Wednesday are left ticked.
        fun tick(day: String, on: Boolean) {
            // Walks up from the weekday's label until it reaches the row holding the checkbox, so
            // the click toggles that row.
            var row: View = findText(week, day)!!
            while (row.findViewById<android.widget.CheckBox>(R.id.checkbox) == null) row = row.parent as View
            // The row is clicked only when its state differs, so the start day's pre-ticked
            // weekday is cleared without touching days already right.
            if (row.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked != on) row.performClick()
            settle(100)
        }
        tick("Monday", true)
        tick("Wednesday", true)
        listOf("Tuesday", "Thursday", "Friday", "Saturday", "Sunday").forEach { tick(it, false) }
        week.findViewById<View>(R.id.done).performClick()

        val day = dialog(main, "EventDayTimePicker", DayPickerDialog::class.java).requireView()
        // The button text changes once a repeat is set, confirming the weekly choice reached the
        // day picker.
        assertEquals("Edit repeats", day.findViewById<TextView>(R.id.setRepeatsButton).text.toString())
        // The 20th of next month exists in every month, so the picked day is always valid.
        val next = DateTime.now().plusMonths(1).withDayOfMonth(20)
        val month = main.resources.getStringArray(R.array.months)[next.monthOfYear - 1] + " " + next.year
        val recycler = day.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        // Position 0 is taken as January 1970, so March 2030 gives 60 * 12 + 2 = 722.
        recycler.scrollToPosition((next.year - 1970) * 12 + next.monthOfYear - 1)
        settle()
        var row: View = findText(recycler, month)!!
        // Climbs to the month's row directly under the recycler, so "20" is searched only in that
        // month and not in a neighbour also on screen.
        while (row.parent != recycler) row = row.parent as View
        clickText(row, "20")

        val period = dialog(main, "PeriodPicker", TimePeriodPickerDialog::class.java).requireView()
        val start = period.findViewById<NumberPicker>(R.id.startHours)
        val end = period.findViewById<NumberPicker>(R.id.endHours)
        // A turn of a wheel ends in the picker setting its value and telling its listener.
        val turn = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        turn.invoke(start, 22, true)
        turn.invoke(end, 1, true)
        // Ending at 1 after starting at 22 wraps past midnight: 22 to 24 plus 0 to 1 gives 3
        // hours, which is why the end below is the next day.
        assertEquals("Duration: 3h", period.findViewById<TextView>(R.id.period).text.toString())
        clickText(period, "Continue")

        val add = dialog(main, "AddEvent", AddEventDialog::class.java).requireView()
        add.findViewById<EditText>(R.id.eventName).setText("Yoga")
        add.findViewById<View>(R.id.send).performClick()
        var event: Map<String, Any?>? = null
        waitUntil { event = synchronized(server.store.lock) { server.store.all("Event").firstOrNull { it["title"] == "Yoga" } }; event != null }
        // Both times are compared in UTC so the device zone does not affect the string comparison.
        assertEquals(next.withTime(22, 0, 0, 0).withZone(DateTimeZone.UTC).toString(), DateTime.parse(event!!["startAt"] as String).withZone(DateTimeZone.UTC).toString())
        assertEquals(next.plusDays(1).withTime(1, 0, 0, 0).withZone(DateTimeZone.UTC).toString(), DateTime.parse(event!!["endAt"] as String).withZone(DateTimeZone.UTC).toString())
        val rule = (event!!["recurrenceRule"] as Map<*, *>)["rrule"] as String
        // The raw rule is the failure message, so a wrong frequency shows the whole rule.
        assertEquals(rule, "Week", (event!!["recurrenceRule"] as Map<*, *>)["frequency"])
        // Only the BYDAY list is compared, as a set, so the order of MO and WE does not matter.
        assertEquals(rule, setOf("MO", "WE"), Regex("BYDAY=([A-Z,]+)").find(rule)!!.groupValues[1].split(",").toSet())
    }

    @Test
    fun aBlankCellBeforeTheFirstOfTheMonthPicksNoDay() {
        signIn()
        val main = startMain()
        main.findViewById<View>(R.id.fab).performClick()
        main.findViewById<View>(R.id.eventButton).performClick()
        val day = dialog(main, "EventDayTimePicker", DayPickerDialog::class.java).requireView()
        // A month whose 1st is neither a Monday nor a Sunday starts with a blank cell whatever the week start.
        val next = (1..12).map { DateTime.now().plusMonths(it).withDayOfMonth(1) }
            .first { it.dayOfWeek != DateTimeConstants.MONDAY && it.dayOfWeek != DateTimeConstants.SUNDAY }
        val month = main.resources.getStringArray(R.array.months)[next.monthOfYear - 1] + " " + next.year
        val recycler = day.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        recycler.scrollToPosition((next.year - 1970) * 12 + next.monthOfYear - 1)
        settle()
        var row: View = findText(recycler, month)!!
        while (row.parent != recycler) row = row.parent as View
        // The grid's first child is the cell before the 1st, which must be blank.
        val blank = row.findViewById<GridView>(R.id.grid_view_month).getChildAt(0)
        assertEquals("", blank.findViewById<TextView>(R.id.day).text.toString())
        blank.performClick()
        settle()
        // A blank cell picks no day, so the flow must not move on to the period picker.
        assertNull(main.supportFragmentManager.findFragmentByTag("PeriodPicker"))
    }
}
