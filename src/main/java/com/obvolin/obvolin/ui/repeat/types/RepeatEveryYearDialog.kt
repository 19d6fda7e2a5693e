/*
 * A bottom sheet that lets the user choose a yearly repetition and hands it to a callback. The
 * repetition is either a fixed day of a month or a numbered weekday of a month. The configuration
 * constructor seeds the selected fields from an existing repeat or from the start date.
 * onCreateView wires the pickers, and their listeners write back into those fields and call
 * setUpTabs to refresh the selector, the description and which pickers are visible. The done
 * button builds a YearRepeat from the selected tab, passes it to onRepeatSelected and dismisses
 * the sheet.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.obvolin.obvolin.databinding.RepeatEveryYearDialogBinding
import com.obvolin.obvolin.extensions.addOrdinalSuffix
import com.obvolin.obvolin.extensions.fixFormatting
import com.obvolin.obvolin.extensions.getMonthNumberString
import com.obvolin.obvolin.extensions.getWeekNumberString
import com.obvolin.obvolin.extensions.toPx
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import kotlin.math.min

class RepeatEveryYearDialog : BottomSheetDialogFragment {

    /**
     * The constructor keeps these arguments in memory rather than in a Bundle. When showDim is
     * false, onStart removes the background dim.
     */
    class Configuration(
        val selectedRepeat: YearRepeat? = null,
        val startDate: Calendar,
        val onRepeatSelected: (YearRepeat) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false,
    )

    /**
     * Month numbers in both variants use the zero-based Calendar.MONTH range of 0 to 11, which is
     * the range the month picker uses.
     */
    sealed class YearRepeat {
        data class FixedDate(val dayNumber: Int, val monthNumber: Int) : YearRepeat()
        data class DayOfWeek(val weekNumber: Int, val weekDay: RepeatEveryWeekDialog.WeekDay, val monthNumber: Int) : YearRepeat()
    }

    private var _binding: RepeatEveryYearDialogBinding? = null
    private val binding get() = _binding!!

    private var selectedDayNumber: Int = 1
    private var selectedWeekNumber: Int = 1
    private var selectedWeekDay: RepeatEveryWeekDialog.WeekDay = RepeatEveryWeekDialog.MONDAY
    private var selectedMonthNumber: Int = 1
    private val configuration: Configuration?
    private var selectedTab: Int = 0

    /**
     * The system recreates fragments through this constructor. That leaves configuration null, and
     * onCreateView responds by dismissing the sheet at once.
     */
    constructor() : super() {
        configuration = null
    }

    /**
     * A FixedDate repeat supplies the day and month; otherwise both come from startDate. A
     * DayOfWeek repeat then overwrites the month, week and weekday. The week number stays at 1
     * unless a DayOfWeek repeat supplies one. Example: with no repeat and a 14 March start date,
     * the day is 14, the month is 2 and the weekday is the start date's weekday.
     */
    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
        selectedTab = if (configuration.selectedRepeat is YearRepeat.DayOfWeek) 1 else 0

        selectedDayNumber = if (configuration.selectedRepeat is YearRepeat.FixedDate) {
            configuration.selectedRepeat.dayNumber
        } else {
            configuration.startDate.get(Calendar.DAY_OF_MONTH)
        }
        selectedMonthNumber = if (configuration.selectedRepeat is YearRepeat.FixedDate) {
            configuration.selectedRepeat.monthNumber
        } else {
            configuration.startDate.get(Calendar.MONTH)
        }
        if (configuration.selectedRepeat is YearRepeat.DayOfWeek) {
            selectedMonthNumber = configuration.selectedRepeat.monthNumber
            selectedWeekNumber = configuration.selectedRepeat.weekNumber
            selectedWeekDay = configuration.selectedRepeat.weekDay
        } else {
            selectedWeekDay = RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(configuration.startDate.get(Calendar.DAY_OF_WEEK))
        }
    }

    override fun onStart() {
        super.onStart()
        // The dim is cleared only when there is a configuration and its showDim is false.
        if (configuration != null && !configuration.showDim) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RepeatEveryYearDialogBinding.inflate(inflater, container, false)
        val rootView = binding.root

        if (configuration == null) {
            dismissAllowingStateLoss()
            return rootView
        }

        // This call comes before any listener is set, and animate false places the selector
        // without animating it on first display.
        setUpTabs(animate = false)

        binding.done.setOnClickListener {
            configuration.onRepeatSelected(
                if (selectedTab == 0) {
                    YearRepeat.FixedDate(
                        dayNumber = selectedDayNumber,
                        monthNumber = selectedMonthNumber,
                    )
                } else {
                    YearRepeat.DayOfWeek(
                        weekNumber = if (selectedWeekNumber == 5) -1 else selectedWeekNumber,
                        weekDay = selectedWeekDay,
                        monthNumber = selectedMonthNumber
                    )
                }
            )
            dismissAllowingStateLoss()
        }
        binding.title.setText(configuration.title)

        binding.firstTab.setOnClickListener {
            selectedTab = 0
            setUpTabs()
        }
        binding.secondTab.setOnClickListener {
            selectedTab = 1
            setUpTabs()
        }
        // The day picker starts with a maximum of 31 whatever the start month is. It is narrowed
        // only when the month picker changes.
        binding.dayNumber.maxValue = 31
        binding.dayNumber.minValue = 1
        binding.dayNumber.value = selectedDayNumber
        binding.dayNumber.setOnValueChangedListener { _, _, newValue ->
            selectedDayNumber = newValue
            setUpTabs()
        }
        binding.weekNumber.setFormatter {
            it.getWeekNumberString()
        }
        binding.weekNumber.maxValue = 5
        binding.weekNumber.minValue = 1
        binding.weekNumber.value = if (selectedWeekNumber >= 0) selectedWeekNumber else 5
        binding.weekNumber.setOnValueChangedListener { _, _, newValue ->
            selectedWeekNumber = newValue
            setUpTabs()
        }
        binding.weekNumber.fixFormatting()

        binding.weekDay.setFormatter {
            RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it).title
        }
        binding.weekDay.maxValue = 7
        binding.weekDay.minValue = 1
        binding.weekDay.value = selectedWeekDay.dayNumber
        binding.weekDay.setOnValueChangedListener { _, _, newValue ->
            selectedWeekDay = RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(newValue)
            setUpTabs()
        }
        binding.weekDay.fixFormatting()

        binding.month.setFormatter {
            it.getMonthNumberString()
        }
        // Zero-based like Calendar.MONTH, so 0 is January and 11 is December.
        binding.month.maxValue = 11
        binding.month.minValue = 0
        binding.month.value = selectedMonthNumber
        binding.month.setOnValueChangedListener { _, _, newValue ->
            selectedMonthNumber = newValue
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // The year is fixed to a leap year, so February yields 29 days and a chosen 29th
            // survives the clamp below.
            calendar.set(Calendar.YEAR, 2024)
            calendar.set(Calendar.MONTH, selectedMonthNumber)
            val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            binding.dayNumber.maxValue = lastDay
            // Example: day 31 with month 3 (April) is clamped to 30.
            selectedDayNumber = min(lastDay, selectedDayNumber)
            setUpTabs()
        }
        binding.month.fixFormatting()

        return rootView
    }

    /**
     * Runs after every tab or picker change, so the selector position, the description and the
     * visible pickers follow selectedTab and the selected fields.
     */
    private fun setUpTabs(animate: Boolean = true) {
        val offset =  if (selectedTab == 0) 0f else (124.toPx()).toFloat()
        if (animate) {
            binding.tabsSelector.animate().translationX(offset)
        } else {
            binding.tabsSelector.translationX = offset
        }

        binding.description.text = if (selectedTab == 0) {
            "Repeat every year on the ${selectedDayNumber.addOrdinalSuffix()} of ${selectedMonthNumber.getMonthNumberString()}"
        } else {
            // Uses selectedWeekNumber as held. This can be -1 when it was seeded from a DayOfWeek
            // repeat, and it is not the converted value sent on done.
            val weekString = selectedWeekNumber.getWeekNumberString()
            "Repeat every year on the ${weekString.lowercase()} ${selectedWeekDay.title} of ${selectedMonthNumber.getMonthNumberString()}"
        }

        // Tab 0 shows only the day picker and tab 1 only the week and weekday pickers. The month
        // picker stays visible on both tabs.
        listOf(binding.dayNumber, binding.dayNumberBackground).forEach {
            it.isVisible = selectedTab == 0
        }
        listOf(binding.weekNumber, binding.weekNumberBackground, binding.weekDay, binding.weekDayBackground).forEach {
            it.isVisible = selectedTab != 0
        }
    }
}
