// Stand-in for the collapsible calendar library's CalendarAdapter (package
// com.syvono.collapsiblecalendarview, the project's copy of that calendar view): the days of one
// month grid, bound to the day cells registered with addView (row by row). The grid starts on the
// first day of the week on or before the 1st of its month. A month page shows the month of date;
// a week page (date is the week's first day) shows the grid that the week belongs to, which is the
// next month's when the week runs into it.
package com.syvono.collapsiblecalendarview.data

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvono.collapsiblecalendarview.R
import com.syvono.collapsiblecalendarview.widget.UICalendar
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import java.util.Calendar

class CalendarAdapter(
    context: Context,
    date: MutableDateTime,
    private val isMonthPage: Boolean
) {
    /**
     * The page's date (UTC).
     */
    val calendar: Calendar = date.toGregorianCalendar()

    private val date: MutableDateTime = date.copy()
    private var firstDayOfWeek = UICalendar.MONDAY
    private val views = mutableListOf<View>()
    private val items = mutableListOf<Day>()

    val count: Int
        get() = items.size

    fun getItem(position: Int): Day = items[position]

    fun getView(position: Int): View = views[position]

    fun addView(view: View) {
        views.add(view)
    }

    fun setFirstDayOfWeek(firstDayOfWeek: Int) {
        this.firstDayOfWeek = firstDayOfWeek
    }

    /**
     * Recomputes the grid's days and writes them into the cells; on a month page, days of other months are dimmed.
     */
    fun refresh() {
        val month = MutableDateTime(date.year, date.monthOfYear, 1, 0, 0, 0, 0, DateTimeZone.UTC)
        if (!isMonthPage && date.dayOfMonth().maximumValue - date.dayOfMonth < 6) {
            month.addMonths(1)
        }
        val shownMonth = month.monthOfYear
        // Joda's dayOfWeek runs Monday = 1 to Sunday = 7.
        val back = if (firstDayOfWeek == UICalendar.SUNDAY) month.dayOfWeek % 7 else month.dayOfWeek - 1
        val day = month.copy().apply { addDays(-back) }

        items.clear()
        for (view in views) {
            items.add(Day(day.year, day.monthOfYear - 1, day.dayOfMonth))
            view.findViewById<TextView>(R.id.txt_day)?.text = day.dayOfMonth.toString()
            view.alpha = if (!isMonthPage || day.monthOfYear == shownMonth) 1f else 0.4f
            day.addDays(1)
        }
    }
}
