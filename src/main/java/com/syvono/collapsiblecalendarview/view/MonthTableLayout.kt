/*
 * Shows one page of calendar cells as rows of day views, bound to dates by a CalendarAdapter.
 * setUp works out the page's start date from the Unix epoch and the page position, builds the
 * adapter and gives it every cell view. It then attaches click handlers (update1), styles the
 * cells (update) and scrolls the parent LockScrollView to the row chosen by getSuitableRowIndex.
 * The cell rows must exist as children before setUp runs, and the parent must be a LockScrollView.
 */
package com.syvono.collapsiblecalendarview.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.view.children

import com.syvono.collapsiblecalendarview.R
import com.syvono.collapsiblecalendarview.data.CalendarAdapter
import com.syvono.collapsiblecalendarview.data.Day
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar
import com.syvono.collapsiblecalendarview.widget.UICalendar
import com.syvono.collapsiblecalendarview.widget.toPx

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

class MonthTableLayout(context: Context, val uiCalendar: CollapsibleCalendar) :
    TableLayout(context) {
    /**
     * Set only in setUp, so reading the positions or calling update or update1 before setUp
     * throws.
     */
    lateinit var mAdapter: CalendarAdapter
    private var mCurrentWeekIndex: Int = 0
    private var position = 0

    init {
        this.isScrollContainer = true
    }

    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    // The stored value is only written; reads always look the position up in the adapter.
    var selectedItemPosition = -1
        get() {
            val count = mAdapter.count
            var position = -1
            for (i in 0 until count) {
                val day = mAdapter.getItem(i)
                if (isSelectedWeekDay(day)) {
                    position = i
                    break
                }
            }
            // Falls back to today's cell, so -1 means that neither the selected date nor today is
            // on this page.
            if (position == -1) {
                position = todayItemPosition
            }
            return position
        }

    /**
     * Linear scan for the first cell whose date is the current device date; -1 if none.
     */
    val todayItemPosition: Int
        get() {
            val count = mAdapter.count
            var position = -1
            for (i in 0 until count) {
                val day = mAdapter.getItem(i)
                if (isToday(day)) {
                    position = i
                    break
                }
            }
            return position
        }

    fun getMCurrentWeekIndex(): Int {
        return mCurrentWeekIndex
    }

    fun setMCurrentWeekIndex(mCurrentWeekIndex: Int) {
        this.mCurrentWeekIndex = mCurrentWeekIndex
    }

    fun getSuitableRowIndex(): Int {
        if (uiCalendar.isMonthState) {
            if (selectedItemPosition != -1) {
                // indexOfChild gives this cell's row index within the table.
                val parent = mAdapter.getView(selectedItemPosition).parent as TableRow
                return indexOfChild(parent)
            } else if (todayItemPosition != -1) {
                val parent = mAdapter.getView(todayItemPosition).parent as TableRow
                return indexOfChild(parent)
            }
        } else {
            SimpleDateFormat("LLLL yyyy dd", Locale.US)

            // The epoch (Thursday 1970-01-01) moves back to Sunday 28 Dec or Monday 29 Dec 1969,
            // then forward by whole weeks, so dt is the first day of this page's week.
            val dt = MutableDateTime().apply {
                zone = DateTimeZone.UTC
                millis = 0
                addDays(if (uiCalendar.firstDayOfWeek == UICalendar.SUNDAY) -4 else -3)
                addDays(7 * position)
            }

            // If fewer than 6 days of dt's month follow dt, the week runs into the next month, so
            // the grid is based on that month. Example: dt is 28 Jan, 31 - 28 = 3, so trim becomes
            // 1 Feb.
            val trim = MutableDateTime(dt.year, dt.monthOfYear, 1, 0, 0, 0, 0, DateTimeZone.UTC)
            val days2: Int = dt.dayOfMonth().maximumValue - dt.dayOfMonth
            if (days2 < 6) {
                trim.addMonths(1)
            }
            // Joda numbers Monday 1 to Sunday 7. The net shift is -dow for a Sunday start and 1 -
            // dow for a Monday start. For a Wednesday (3) that is 3 or 2 days back, to the grid's
            // first cell.
            val dow: Int = trim.dayOfWeek
            var diff = 1
            if (uiCalendar.firstDayOfWeek == UICalendar.SUNDAY) {
                if (dow != 7) {
                    diff = 1 - dow
                }
            } else {
                if (dow != 1) {
                    diff = -dow + 2
                }
            }
            trim.addDays(diff - 1)

            // Both dates are UTC midnights on week starts, so the gap is a whole number of weeks.
            // A gap of 14 days gives row 2.
            val days: Long = TimeUnit.MILLISECONDS.toDays(dt.millis - trim.millis)
            Log.d("YYYY", "$dt   $trim   $days")
            return Math.abs(days).toInt() / 7
        }
        // Reached in month state when no cell on this page is selected or today.
        return 0
    }

    fun setUp(firstDayOfWeek: Int, position: Int, isWeekState: Boolean) {

        this.position = position

        // Week pages step by 7 days from the shifted epoch. Month pages step by position + 1
        // months, so page 0 lands in January 1970.
        val date = MutableDateTime().apply {
            zone = DateTimeZone.UTC
            millis = 0
            addDays(if (firstDayOfWeek == UICalendar.SUNDAY) -4 else -3)
            Log.d("TTTT3", toString())

            if (isWeekState) {
                addDays(7 * position)
            } else {
                addMonths(position + 1)
            }
            Log.d("TTTT5", toString())
        }

        mAdapter = CalendarAdapter(context, date, !isWeekState)


        // Cells are registered row by row, left to right, so adapter index i is the i-th cell on
        // screen. Every child must be a TableRow.
        for (parent in children) {
            for (child in (parent as TableRow).children) {
                mAdapter.addView(child)
            }
        }

        mAdapter.setFirstDayOfWeek(firstDayOfWeek)

        // The adapter must be refreshed before getSuitableRowIndex reads its items. update then
        // restyles the cells and computes the row index again.
        update1()
        mCurrentWeekIndex = getSuitableRowIndex()
        update()
        (parent as LockScrollView).scrollTo(
            0,
            getSuitableRowIndex() * 42.18182.toPx().toInt()
        )
        // Runs the same scroll again on a later main-thread message, after pending layout work.
        post {
            (parent as LockScrollView).scrollTo(
                0,
                getSuitableRowIndex() * 42.18182.toPx().toInt()
            )
        }
    }

    /**
     * In week state the selection is the adapter's own calendar date, not the user's pick.
     */
    fun isSelectedWeekDay(day: Day?): Boolean {
        val selectedItem = if (uiCalendar.isMonthState) uiCalendar.selectedItem else Day(
            mAdapter.calendar
        )
        return day != null && selectedItem != null && day.year == selectedItem.year && day.month == selectedItem.month && day.day == selectedItem.day
    }

    fun isSelectedDay(day: Day?): Boolean {
        val selectedItem = uiCalendar.selectedItem
        return day != null && selectedItem != null && day.year == selectedItem.year && day.month == selectedItem.month && day.day == selectedItem.day
    }

    /**
     * Builds a new Calendar in the default time zone on every call, so each scan does this once
     * per cell.
     */
    fun isToday(day: Day?): Boolean {
        val calendar = Calendar.getInstance()
        return day != null && day.year == calendar[Calendar.YEAR] && day.month == calendar[Calendar.MONTH] && day.day == calendar[Calendar.DAY_OF_MONTH]
    }

    fun update() {
        // Restores full opacity on every row.
        for (parent in children) {
            parent.alpha = 1f
        }

        mCurrentWeekIndex = getSuitableRowIndex()

        val count = mAdapter.count
        for (i in 0 until count) {
            val day = mAdapter.getItem(i)
            val rootView = mAdapter.getView(i)
            val title = rootView.findViewById<TextView>(R.id.txt_day)
            val eventDot = rootView.findViewById<View>(R.id.eventDot)
            val eventLayout = rootView.findViewById<View>(R.id.eventLayout)
            // Every cell is first reset to default colours, so styling from an earlier pass never
            // carries over.
            eventDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#B0B7C5"))
            title.setBackgroundColor(Color.TRANSPARENT)
            title.setTextColor(uiCalendar.textColor)

            if (isToday(day)) {
                val mCal = Calendar.getInstance()
                var weekDay = mCal[Calendar.DAY_OF_WEEK]
                weekDay = (weekDay + uiCalendar.firstDayOfWeek + 4) % 7
                title.background =
                    uiCalendar.todayItemBackgroundDrawable
                title.setTextColor(uiCalendar.todayItemTextColor)
            }

            // Runs after the today styling, so a cell that is both today and selected shows the
            // selected look.
            if (isSelectedDay(day)) {
                title.background =
                    uiCalendar.selectedItemBackgroundDrawable
                title.setTextColor(uiCalendar.selectedItemTextColor)
                eventDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0094FF"))
            }

            // INVISIBLE keeps the event area's space, so cells keep the same size with or without
            // events.
            eventLayout.visibility = if (uiCalendar.events.any { event ->
                    event.year == day.year && event.month == day.month && event.day == day.day
                }) View.VISIBLE else View.INVISIBLE
        }
    }


    fun update1() {
        val adapter = mAdapter
        adapter.refresh()

        val count = adapter.count
        for (i in 0 until count) {
            val rootView = adapter.getView(i)
            // The item is read at click time, so a later refresh changes what index i passes on.
            rootView.setOnClickListener { uiCalendar.onItemClicked(it, adapter.getItem(i)) }
        }
    }
}
