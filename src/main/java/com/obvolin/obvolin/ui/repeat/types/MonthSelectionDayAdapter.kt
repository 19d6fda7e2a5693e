/*
 * Shows day numbers 1 to 31 in a seven-column grid and lets the user toggle them. The selectedDays
 * list passed in is changed in place, so the caller sees every toggle; after each click onDayClick
 * receives the day number.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.obvolin.obvolin.R
import android.widget.TextView

private val View.day: TextView get() = findViewById(R.id.day)

class MonthSelectionDayAdapter(
    screenWidth: Int,
    private var selectedDays: MutableList<Int>,
    private val onDayClick: ((selectedDayNumber: Int) -> Unit)
) : BaseAdapter() {

    // One seventh of the screen width per column; 1080 px gives 154 px, with the remainder dropped
    // by integer division.
    private val itemWidth = screenWidth / 7
    private val dayCount = 31
    private val startOffset = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.day_item, parent, false)!!

        // Splits leftover column space evenly: a 154 px column with a 100 px item gives 27 px on
        // each side.
        val paddingHorizontal = (itemWidth - view.layoutParams.width) / 2

        view.setPadding(
            paddingHorizontal,
            view.paddingTop,
            paddingHorizontal,
            view.paddingBottom
        )
        val day = position - startOffset + 1
        if (day > 0) {
            view.day.text = (day).toString()
        }

        // Reset the style first because a recycled view may still show a previous selection.
        view.day.setTextColor(Color.BLACK)
        view.day.setBackgroundResource(0)

        if (selectedDays.contains(day)) {
            view.day.setBackgroundResource(R.drawable.bg_calendar_selected)
            view.day.setTextColor(Color.WHITE)
        }

        view.setOnClickListener {
            if (selectedDays.contains(day)) {
                // A last remaining selected day cannot be cleared, yet onDayClick still fires.
                if (selectedDays.size > 1) {
                    selectedDays.remove(day)
                    view.day.setBackgroundResource(0)
                    view.day.setTextColor(Color.BLACK)
                }
            } else {
                selectedDays.add(day)
                view.day.setBackgroundResource(R.drawable.bg_calendar_selected)
                view.day.setTextColor(Color.WHITE)
            }

            onDayClick.invoke(day)
        }

        return view
    }

    override fun getCount(): Int {
        return dayCount + startOffset
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
