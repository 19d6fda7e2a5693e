/*
 * Bottom sheet for picking a monthly repeat rule, either a set of days of the month or an nth
 * weekday of the month. The initializer seeds the selection state once from the optional
 * Configuration. After that the day grid adapter, the tab buttons and the two number pickers edit
 * that state, and each routes through setUpTabs to refresh the selector, the description and which
 * controls are visible. Pressing done builds a MonthlyRepeat from the active tab, passes it to the
 * configuration callback and dismisses. Without a configuration the sheet dismisses itself right
 * after inflating.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import com.obvolin.obvolin.databinding.RepeatEveryMonthDialogBinding
import com.obvolin.obvolin.extensions.addOrdinalSuffix
import com.obvolin.obvolin.extensions.fixFormatting
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog.WeekDay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class RepeatEveryMonthDialog(
    private val configuration: Configuration? = null
) : BottomSheetDialogFragment() {

    sealed class MonthlyRepeat {
        data class DayOfWeek(
            val weekNumber: Int,
            val weekDay: WeekDay
        ) : MonthlyRepeat()

        data class FixedDate(
            val dateList: List<Int>
        ) : MonthlyRepeat()
    }

    private var _binding: RepeatEveryMonthDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Tab 0 is fixed dates and tab 1 is day of week; the sheet opens on tab 1 only when the
     * configured repeat is DayOfWeek.
     */
    private var selectedTab = if (configuration?.selectedRepeat is MonthlyRepeat.DayOfWeek) 1 else 0
    /**
     * This same list object is handed to the day adapter, while done sends a copy made with
     * toList.
     */
    private val selectedDates = mutableListOf<Int>()
    private var selectedWeekNumber = 1
    private var selectedWeekDay: WeekDay = RepeatEveryWeekDialog.MONDAY

    init {
        if (configuration != null) {
            if (configuration.selectedRepeat is MonthlyRepeat.FixedDate) {
                selectedDates.addAll(configuration.selectedRepeat.dateList)
            } else {
                // For a null or DayOfWeek repeat, the fixed-date tab preselects the start date's
                // day, so a start on the 14th gives [14].
                selectedDates.add(configuration.startDate.get(Calendar.DAY_OF_MONTH))
            }

            if (configuration.selectedRepeat is MonthlyRepeat.DayOfWeek) {
                // A stored weekNumber of -1 means last and is mapped back to picker value 5
                // further down.
                selectedWeekNumber = configuration.selectedRepeat.weekNumber
                selectedWeekDay = configuration.selectedRepeat.weekDay

            } else {
                // Without a stored DayOfWeek, the weekday defaults to the start date's weekday.
                selectedWeekDay = WeekDay.fromCalendarDayInt(configuration.startDate[Calendar.DAY_OF_WEEK])
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Dimming is cleared only when showDim is false, which is its default.
        if (configuration?.showDim == false) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * A configuration class to hold the configuration for the month selection dialog.
     *
     * @param selectedRepeat The selected repeat option.
     * @param startDate The start date.
     * @param onRepeatSelected A callback function when a repeat option is selected.
     * @param title The title of the dialog.
     * @param showDim Whether to show the dim background. Defaults to false.
     */
    class Configuration(
        val selectedRepeat: MonthlyRepeat? = null,
        val startDate: Calendar,
        val onRepeatSelected: (MonthlyRepeat) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            RepeatEveryMonthDialogBinding.inflate(inflater, container, false)
        val rootView = binding.root

        if (configuration == null) {
            dismissAllowingStateLoss()
            return rootView
        }


        /**
         * Without animation the selector is placed at its starting tab immediately.
         */
        setUpTabs(false)

        binding.done.setOnClickListener {
            // Picker value 5 ("Last") is reported as weekNumber -1, so Last plus Friday gives
            // DayOfWeek(-1, Friday).
            configuration.onRepeatSelected(
                if (selectedTab == 0) MonthlyRepeat.FixedDate(dateList = selectedDates.toList())
                else MonthlyRepeat.DayOfWeek(
                    weekNumber = if (selectedWeekNumber == 5) -1 else selectedWeekNumber,
                    weekDay = selectedWeekDay
                )
            )
            dismissAllowingStateLoss()
        }

        binding.title.setText(configuration.title)

        binding.monthlyFirstTab.setOnClickListener {
            selectedTab = 0
            setUpTabs()
        }

        binding.monthlySecondTab.setOnClickListener {
            selectedTab = 1
            setUpTabs()
        }

        val adapter = MonthSelectionDayAdapter(
            screenWidth = resources.displayMetrics.widthPixels,
            selectedDays = selectedDates,
            onDayClick = { setUpTabs() }
        )

        binding.gridViewMonth.adapter = adapter

        /**
         * Ceiling division of the item count by 7: 31 items give 4 + 1 = 5 rows.
         */
        val rows = (binding.gridViewMonth.adapter.count / 7) + (if (binding.gridViewMonth.adapter.count % 7 != 0) 1 else 0)

        /**
         * Each row gets 51dp, converted with the system display metrics, so the grid's height fits
         * every row.
         */
        binding.gridViewMonth.layoutParams = binding.gridViewMonth.layoutParams.apply {
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                51f,
                Resources.getSystem().displayMetrics
            ).toInt() * rows
        }

        binding.monthlyWeekNumber.apply {
            setFormatter(NumberPicker.Formatter { getWeekNumberString(it) })
            maxValue = 5
            minValue = 1
            // Negative stored week numbers, such as -1, show as 5.
            value = if (selectedWeekNumber >= 0) selectedWeekNumber else 5
            setOnValueChangedListener { _, _, i2 ->
                selectedWeekNumber = i2
                setUpTabs()
            }
            fixFormatting()
        }

        binding.monthlyWeekDay.apply {
            setFormatter(NumberPicker.Formatter {
                // setUpTabs runs whenever a day is formatted, which refreshes the description for
                // weekday changes because the value listener below does not call it.
                setUpTabs()
                // Picker values 1 to 7 are read as Calendar DAY_OF_WEEK ints.
                RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it).title
            })
            maxValue = 7
            minValue = 1
            value = selectedWeekDay.dayNumber
            setOnValueChangedListener { _, _, i2 ->
                selectedWeekDay = RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(i2)
            }
            fixFormatting()
        }

        return rootView
    }

    /**
     * Any value outside 1 to 4, including 5 and -1, returns "Last".
     */
    private fun getWeekNumberString(weekNumber: Int): String {
        return when (weekNumber) {
            1 -> "First"
            2 -> "Second"
            3 -> "Third"
            4 -> "Fourth"
            5 -> "Last"
            else -> "Last"
        }
    }

    private fun setUpTabs(animate: Boolean = true) {

        // The tab selector sits at 0 for the first tab and slides 124dp for the second.
        val translation = if (selectedTab == 0) 0f else 124.toPx()

        if (animate) {
            binding.tabsSelector.animate().translationX(translation)
        } else {
            binding.tabsSelector.translationX = translation
        }

        // Dates are sorted before joining, so a selection of [15, 1] lists 1 before 15.
        binding.description.text = if (selectedTab == 0) {
            "Repeat every month on the " + selectedDates.sorted().joinToString(", ") { it.addOrdinalSuffix() }
        } else {
            "Repeat every month on the " + getWeekNumberString(selectedWeekNumber).lowercase() + " ${selectedWeekDay.title}"
        }

        binding.gridViewMonth.visibility = if (selectedTab == 0) View.VISIBLE else View.GONE

        listOf(
            binding.monthlyWeekDay,
            binding.monthlyWeekNumber,
            binding.weekNumberBackground,
            binding.weekDayBackground
        ).forEach {
            // The pickers and their backgrounds show only on the day-of-week tab, while the grid
            // above shows only on the fixed-date tab.
            it.visibility = if (selectedTab != 0) View.VISIBLE else View.GONE
        }

    }
}
