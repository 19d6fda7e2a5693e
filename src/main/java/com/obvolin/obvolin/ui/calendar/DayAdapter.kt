/*
 * Adapter for a grid that shows the days of one month, one cell per day. Blank cells at the start
 * line day 1 up under its weekday column. Each cell then gets styles in a fixed order, where later
 * steps override earlier ones: weekend text colour, the today background, the repeat highlight,
 * the selected-day background, dimming before a cutoff, and finally the grey marker day. Computing
 * startOffset sets monthCalendar to day 1 of its month. A click stores the tapped day as the
 * selection and reports it through onDateClick.
 */
package com.obvolin.obvolin.ui.calendar

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.extensions.isDayIncludedIntoRepeat
import com.obvolin.obvolin.extensions.toRrule
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatCustomDialog
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.TimeZone
import org.jresearch.ical.iter.RecurrenceIteratorFactory
import org.jresearch.ical.values.DateTimeValueImpl
import org.jresearch.ical.values.DateValue
import org.jresearch.ical.values.RRule

class DayAdapter(
    screenWidth: Int,
    private val monthCalendar: Calendar,
    private val currentDayCalendar: Calendar,
    private var selectedDayCalendar: Calendar?,
    private val greyDayCalendar: Calendar?,
    private val selectableAfterDayCalendar: Calendar?,
    private val onDateClick: CalendarRecycleAdapter.OnDateClick,
    private val selectedRepeatType: RepeatTypeDialog.Repeat?
) : BaseAdapter() {
    /**
     * One column per weekday, using integer division, e.g. a 1080 px screen gives 154 px cells.
     */
    private val itemWidth = screenWidth / 7
    /**
     * Days in the shown month, e.g. 30 for a 30-day month.
     */
    private val dayCount = monthCalendar.getActualMaximum(Calendar.DATE)
    /**
     * Number of blank leading cells. For a Monday-first calendar (firstDayOfWeek 2) and a month
     * starting on Sunday (1), 1 < 2 gives 1 + 7 - 2 = 6 blanks. A month starting on Wednesday (4)
     * gives 4 - 2 = 2.
     */
    private val startOffset: Int =
        when {
            // Set the calendar's day to the first day of the month
            // and get number of day of the week from it
            monthCalendar
                .also { calendar -> calendar.set(Calendar.DAY_OF_MONTH, 1) }
                // returns number in a range from 1 to 7
                .let { calendar -> calendar.get(Calendar.DAY_OF_WEEK)} < monthCalendar.firstDayOfWeek -> {
                    monthCalendar.get(Calendar.DAY_OF_WEEK) + 7 - monthCalendar.firstDayOfWeek

            }
            else -> monthCalendar.get(Calendar.DAY_OF_WEEK) - monthCalendar.firstDayOfWeek
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.day_item,
            parent,
            false
        )
        // Splits the spare width equally on both sides, so the cell's fixed-width layout sits
        // centred in its column.
        val padding = (itemWidth - view.layoutParams.width) / 2
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
        // Leading cells get day <= 0 and show no number, e.g. with startOffset 2, position 2 is
        // day 1.
        val day = position - startOffset + 1
        view.findViewById<TextView>(R.id.day).text = if (day > 0) day.toString() else ""

        // Column within the week row: 0 is the first day of the week.
        val dayOfTheWeek = position % 7
        // With Monday first, columns 5 and 6 hold Saturday and Sunday. Otherwise columns 0 and 6
        // count as weekend.
        val isThisDayWeekend = when (monthCalendar.firstDayOfWeek) {
            Calendar.MONDAY -> dayOfTheWeek >= 5
            else -> dayOfTheWeek >= 6 || dayOfTheWeek == 0
        }
        view.findViewById<TextView>(R.id.day).setTextColor(
            if (isThisDayWeekend) Color.parseColor("#B0B7C5") else Color.BLACK
        )

        // Blank cells have day <= 0, so they never match today.
        val isToday =
            currentDayCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && currentDayCalendar.get(
                Calendar.MONTH
            ) == monthCalendar.get(
                Calendar.MONTH
            ) && currentDayCalendar.get(Calendar.DATE) == day

        // Recycled views keep their old background, so it is reset explicitly when the cell is not
        // today.
        if (isToday) {
            view.findViewById<View>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_today)
        } else {
            view.findViewById<View>(R.id.day).background = null
        }

        // For blank cells, day <= 0 rolls into the previous month because GregorianCalendar is
        // lenient. That is why the checks below also test day > 0.
        val checkingDate = GregorianCalendar(
            monthCalendar.get(Calendar.YEAR),
            monthCalendar.get(Calendar.MONTH),
            day
        )

        // Calendar.after(null) is false, so this branch, and the !! inside it, only runs while a
        // day is selected. Only days strictly after the selected day can be highlighted as
        // repeats.
        if (checkingDate.after(selectedDayCalendar) && day > 0) {
            val isRepeatDay =
                selectedRepeatType?.let {
                    // The repeat check looks one month past the shown month.
                    it.isDayIncludedIntoRepeat(
                        checkingDate,
                        selectedDayCalendar!!,
                        monthCalendar.firstDayOfWeek,
                        (monthCalendar.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
                    )
                } ?: false
            if (isRepeatDay) {
                view.findViewById<View>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_repeated)
                view.findViewById<TextView>(R.id.day).setTextColor(Color.WHITE)
            }
        }

        // Applied after the repeat styling, so the selected day shows the selected background even
        // when it also repeats.
        if (selectedDayCalendar != null) {
            if (selectedDayCalendar!!.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR)) {
                if (selectedDayCalendar!!.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)) {
                    if (selectedDayCalendar!!.get(Calendar.DATE) == day) {
                        view.findViewById<View>(R.id.day)
                            .setBackgroundResource(R.drawable.bg_calendar_selected)
                        view.findViewById<TextView>(R.id.day).setTextColor(Color.WHITE)
                    }
                }
            }
        }

        // A cutoff makes only days strictly after it selectable. With no cutoff, every day is
        // selectable. The comparison uses milliseconds, with checkingDate at local midnight.
        val isSelectable = selectableAfterDayCalendar?.let {
            checkingDate.timeInMillis > it.timeInMillis
        } ?: true

        view.findViewById<View>(R.id.day).alpha = if (isSelectable) 1f else 0.4f

        // Matches only when greyDayCalendar is exactly at local midnight of that day. This step
        // overrides both the dimming and any earlier background.
        greyDayCalendar?.let {
            if (checkingDate.timeInMillis == it.timeInMillis) {
                view.findViewById<View>(R.id.day).alpha = 1f
                view.findViewById<View>(R.id.day)
                    .setBackgroundResource(
                        if (isToday) R.drawable.bg_calendar_grey_today
                        else R.drawable.bg_calendar_grey
                    )
            }
        }

        view.setOnClickListener {
            // Weekend days can't be picked for the "every workday" repeat
            if (day > 0 && (selectedRepeatType != RepeatTypeDialog.EVERY_WORKDAY || !isThisDayWeekend)) {
                // The local copy is updated so later getView calls style the new selection. The
                // adapter does not trigger a redraw itself.
                selectedDayCalendar = checkingDate
                onDateClick.onDateClicked(checkingDate)
            }
        }
        return view
    }

    /**
     * Returns true when dayCalendar is one of the recurrence dates of the repeat rule, starting
     * from the selected day. It returns false early when the custom end date lies before
     * dayCalendar.
     */
    @Throws(ParseException::class)
    private fun isRruleRepeatDay(selectedRepeatType: RepeatTypeDialog.Repeat, dayCalendar: Calendar): Boolean {
        // Если выбран tailDate и он раньше текущего дня, то рекьюреенс не должен подсвечиваться
        if (selectedRepeatType.customRepeat?.endRepeat?.let { it.timeInMillis < dayCalendar.timeInMillis } == true)
            return false

        // With no rule string for this repeat type, no day is a repeat day.
        val rrule = selectedRepeatType.toRrule(selectedDayCalendar, monthCalendar.firstDayOfWeek, false, true) ?: return false

        // Предполагаем, что рекьюренс закончится через месяц, и переопределяем UNTIL
        val rRule1MonthAhead = (monthCalendar.clone() as Calendar).apply { add(Calendar.MONTH, 1) }

        // DateTimeValueImpl takes a 1-based month, hence the +1. The trailing Z marks the value as
        // UTC in iCal text.
        val rRule1MonthAheadDateTimeValue = rRule1MonthAhead.run { DateTimeValueImpl(get(Calendar.YEAR), get(Calendar.MONTH)+1, get(Calendar.DAY_OF_MONTH), 0 , 0, 0) }.toString() + "Z"

        // В некоторых рекьюренсах отсутствует UNTIL,
        // поэтому мы добавляем его сами
        
        val constructedRRule =
            if (!rrule.contains("UNTIL")) "$rrule;UNTIL=$rRule1MonthAheadDateTimeValue" else rrule
        
        Log.d("QQQQ", constructedRRule)
        
        // setUntil replaces any UNTIL already in the string, so expansion always stops one month
        // after the shown month.
        val rRule = RRule(constructedRRule).apply {
            setUntil(rRule1MonthAhead.run { DateTimeValueImpl(get(Calendar.YEAR), get(Calendar.MONTH)+1, get(Calendar.DAY_OF_MONTH), 0 , 0, 0) })
        }
        
        // Expansion starts at midnight of the selected day. This requires selectedDayCalendar to
        // be set.
        val startRecDate = selectedDayCalendar!!.run { DateTimeValueImpl(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH) + 1,
                    get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                ) }

        val recurrenceDates1 = getRecurrenceDates(rRule, startRecDate)
        
        // Sorting does not change the result of any() below. Only the logging sees the order.
        val sortedRecurrenceDates = recurrenceDates1?.sortedBy {
            Date(it.year(), it.month() - 1, it.day()).time
        }
        var recurrenceDates = sortedRecurrenceDates
        
        // Daily rules that skip weekends drop every Saturday and Sunday from the expanded dates.
        if (selectedRepeatType.customRepeat is RepeatCustomDialog.CustomRepeat.Daily &&
            (selectedRepeatType.customRepeat as RepeatCustomDialog.CustomRepeat.Daily).skipWeekends == true
        ) {
            recurrenceDates = recurrenceDates?.filter {
                !isWeekend(GregorianCalendar(it.year(), it.month() - 1, it.day()).get(Calendar.DAY_OF_WEEK))
            }
        }
        
        // Logs the expanded dates before the weekend filter is applied.
        sortedRecurrenceDates.orEmpty().let { calendarDays ->
            val dateList = calendarDays.map { date ->
                "Rec Days: ${date.day()}.${date.month()}.${date.year()}"
            }
            Log.d("QQQQ", dateList.toString())
        }
        
        Log.d("QQQQ", "Calendar Day:  ${dayCalendar.get(Calendar.DAY_OF_MONTH)}.${dayCalendar.get(Calendar.MONTH)+1}.${dayCalendar.get(Calendar.YEAR)}")
        
        // month() is 1-based and Calendar.MONTH is 0-based, hence the -1.
        return recurrenceDates?.any {
            it.year() == dayCalendar.get(Calendar.YEAR)
                    && it.month() - 1 == dayCalendar.get(Calendar.MONTH)
                    && it.day() == dayCalendar.get(Calendar.DAY_OF_MONTH)
        } ?: false
    }
    
    /**
     * Saturday and Sunday count as weekend whatever the first day of the week is.
     */
    fun isWeekend(weekDay: Int) =
        weekDay == Calendar.SUNDAY || weekDay == Calendar.SATURDAY

    /**
     * Drains the iterator into a set, which drops duplicates and keeps no order. The loop only
     * ends when the rule carries an end such as UNTIL.
     */
    fun getRecurrenceDates(rRule: RRule, startDate: DateValue): Set<DateValue> {
        val dates = HashSet<DateValue>()
        val recurrenceIterator = RecurrenceIteratorFactory.createRecurrenceIterator(
            rRule,
            startDate,
            TimeZone.getTimeZone("UTC")
        )

        while (recurrenceIterator.hasNext()) {
            val date = recurrenceIterator.next()!!
            dates.add(date)
        }
        return dates
    }

    /**
     * Blank cells plus month days, e.g. 6 + 31 = 37 cells. The last row can be shorter than 7.
     */
    override fun getCount(): Int = dayCount + startOffset

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()
}
