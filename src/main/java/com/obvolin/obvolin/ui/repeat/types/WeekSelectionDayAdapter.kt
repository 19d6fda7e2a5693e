/*
 * A grid adapter draws one cell per weekday and lets the user toggle days on and off. The cells
 * run from Sunday or from Monday, depending on firstDayOfWeek. Each cell maps its position to a
 * Calendar day-of-week value and styles itself from selectedDays. On click it edits that same list
 * in place before reporting the day to onDayClick, so the caller's list holds the current
 * selection.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obvolin.obvolin.R
import java.util.Calendar

class WeekSelectionDayAdapter(
    screenWidth: Int,
    private var selectedDays: MutableList<Int>,
    private val firstDayOfWeek: Int,
    private val onDayClick: (Int) -> Unit
) : BaseAdapter() {

    /**
     * This is each cell's share of the screen width. getView pads a cell by half the difference
     * between this share and the layout's width.
     */
    private val itemWidth = screenWidth / 7
    private val dayCount = 7 // Number of days in a week
    private val startOffset = 0

    override fun getCount(): Int {
        // Always 7, since startOffset is 0.
        return dayCount + startOffset
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.day_item, parent, false)
        // Calculate margin to center the view within itemWidth
        val margin = (itemWidth - view.layoutParams.width) / 2

        // Set padding to achieve the margin effect
        view.setPadding(margin, view.paddingTop, margin, view.paddingBottom)

        // Map the position to the correct day number
        val dayNumber = positionToCalendarDay(position, firstDayOfWeek)

        if (dayNumber > 0) {
            view.findViewById<TextView>(R.id.day).text = RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(dayNumber).title.take(1)
        }
        // Check if the day number is in the selected days list
        if (selectedDays.contains(dayNumber)) {
            view.findViewById<TextView>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_selected)
            view.findViewById<TextView>(R.id.day).setTextColor(Color.WHITE)
        } else {
            view.findViewById<TextView>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_grey)
            view.findViewById<TextView>(R.id.day).setTextColor(Color.BLACK)
        }

        // Handle the click event to select/deselect the day
        view.setOnClickListener {
            if (selectedDays.contains(dayNumber)) {
                // At least one day stays selected. Clicking the only selected day changes nothing
                // and does not call onDayClick.
                if (selectedDays.size > 1) {
                    selectedDays.remove(dayNumber)
                    view.findViewById<TextView>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_grey)
                    view.findViewById<TextView>(R.id.day).setTextColor(Color.BLACK)
                    onDayClick(dayNumber)
                }
            } else {
                selectedDays.add(dayNumber)
                view.findViewById<TextView>(R.id.day).setBackgroundResource(R.drawable.bg_calendar_selected)
                view.findViewById<TextView>(R.id.day).setTextColor(Color.WHITE)
                onDayClick(dayNumber)
            }
        }

        return view
    }

    /**
     * Returns Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday is 7. With a Sunday
     * start, position 0 maps to 1 and position 6 to 7. Otherwise position 0 maps to 2 (Monday)
     * through position 5 to 7, and position 6 gives 8, which wraps through % 7 to 1, so Sunday
     * comes last.
     */
    private fun positionToCalendarDay(position: Int, firstDayOfWeek: Int): Int {
        return if (firstDayOfWeek == Calendar.SUNDAY) {
            position + 1
        } else {
            // Any other first day is laid out starting from Monday
            val dayNumber = (position + 2)
            if (dayNumber >= 8) {
                dayNumber % 7
            } else {
                dayNumber
            }
        }
    }
}
