/*
 * Hosts a bottom sheet for building a custom recurrence rule: every N days, weeks, months or
 * years, with an optional end date. The constructor's Configuration seeds the mutable selection
 * fields once. onViewCreated binds pickers, grids and tab buttons so that each edit writes one of
 * those fields and usually calls updateViews, which recomputes visibility, selector positions and
 * summary text from them alone. Done turns the fields for the chosen unit into one CustomRepeat,
 * hands it to the callback and closes the sheet. The week-ordinal and weekday fields are shared by
 * the monthly and yearly day-of-week modes.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment
import com.obvolin.obvolin.databinding.RepeatCustomDialogBinding
import com.obvolin.obvolin.extensions.addOrdinalSuffix
import com.obvolin.obvolin.extensions.fixFormatting
import com.obvolin.obvolin.extensions.getMonthNumberString
import com.obvolin.obvolin.extensions.getWeekNumberString
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The configuration is held only as a constructor field. When it is null, every selection stays at
 * its default and onViewCreated dismisses the sheet before binding anything.
 */
class RepeatCustomDialog(
    private val configuration: Configuration? = null
) : BaseBottomSheetDialogFragment<RepeatCustomDialogBinding>() {

    /**
     * startDate seeds the default weekday, day of month and month, and is also the lower bound for
     * the end date. onRepeatSelected receives the built rule when Done is tapped.
     * calendarStartDayOfWeek is passed only to the week grid.
     */
    class Configuration(
        val selectedRepeat: CustomRepeat? = null,
        val startDate: Calendar,
        val onRepeatSelected: (CustomRepeat) -> (Unit),
        val title: String? = null,
        val showDim: Boolean = false,
        val calendarStartDayOfWeek: Int
    )

    /**
     * Interval count; the picker limits it to 1..100 and it is shared by all four units.
     */
    private var repeatEveryNumber = 1
    /**
     * Weekdays for the weekly rule. The grid callback toggles entries by dayNumber, so the list
     * may end up empty.
     */
    private var selectedWeekDays = mutableListOf(RepeatEveryWeekDialog.MONDAY)
    /**
     * Days of the month for the fixed-date monthly rule. The month grid adapter receives this same
     * list object rather than a copy.
     */
    private var selectedMonthlyDates = mutableListOf<Int>()
    private var selectedYearlyDayNumber = 1
    private var selectedYearlyMonthNumber: Int = 1

    /**
     * Week ordinal 1..5, where 5 stands for "last". Both the monthly and the yearly day-of-week
     * pickers read and write it, so a change on one tab carries over to the other.
     */
    private var selectedWeekNumber = 1
    private var selectedWeekDay = RepeatEveryWeekDialog.MONDAY
    /**
     * Unit code used by the picker, updateViews and Done: 0 day, 1 week, 2 month, 3 year.
     */
    private var repeatEveryType = 0
    /**
     * End of the repetition; null means it never ends and is shown as "Never".
     */
    private var until: Calendar? = null
    private var skipWeekends = false

    /**
     * For both tab fields, 0 selects the fixed-date mode and 1 selects the day-of-week mode.
     */
    private var selectedMonthlyTab = 0
    private var selectedYearlyTab = 0

    /**
     * Runs when the object is constructed, before any view exists. It first fills every field from
     * startDate, then overwrites only the fields that belong to the existing rule's type.
     */
    init {
        configuration?.let {
            repeatEveryType = when (it.selectedRepeat) {
                is CustomRepeat.Daily -> 0
                is CustomRepeat.Weekly -> 1
                is CustomRepeat.Monthly -> 2
                is CustomRepeat.Yearly -> 3
                null -> 0
            }
            // With no existing rule, the interval falls back to 1 and the end date stays null.
            repeatEveryNumber = it.selectedRepeat?.repeatEvery ?: 1
            until = it.selectedRepeat?.endRepeat
            skipWeekends = false
            selectedWeekDays = mutableListOf(
                RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it.startDate.get(Calendar.DAY_OF_WEEK))
            )
            // Appended to the initially empty list. A fixed-date monthly rule clears it below, so
            // only that rule's dates remain.
            selectedMonthlyDates.add(it.startDate.get(Calendar.DAY_OF_MONTH))
            selectedWeekDay =
                RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it.startDate.get(Calendar.DAY_OF_WEEK))
            selectedYearlyDayNumber = it.startDate.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, matching the 0..11 range of the yearly month picker.
            selectedYearlyMonthNumber = it.startDate.get(Calendar.MONTH)

            when (val repeat = it.selectedRepeat) {
                is CustomRepeat.Daily -> skipWeekends = repeat.skipWeekends
                is CustomRepeat.Weekly -> {
                    selectedWeekDays = repeat.weekDays.toMutableList()
                }

                is CustomRepeat.Monthly -> {
                    selectedMonthlyTab =
                        if (repeat.monthlyRepeat is RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek) 1 else 0
                    val monthlyRepeat = repeat.monthlyRepeat
                    if (monthlyRepeat is RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek) {
                        // A stored weekNumber of -1 ("last") is kept here. The pickers translate
                        // it to 5 when they set their initial value.
                        selectedWeekNumber = monthlyRepeat.weekNumber
                        selectedWeekDay = monthlyRepeat.weekDay
                    } else if (monthlyRepeat is RepeatEveryMonthDialog.MonthlyRepeat.FixedDate) {
                        selectedMonthlyDates.clear()
                        selectedMonthlyDates.addAll(monthlyRepeat.dateList)
                    }
                }

                is CustomRepeat.Yearly -> {
                    selectedYearlyTab =
                        if (repeat.yearlyRepeat is RepeatEveryYearDialog.YearRepeat.DayOfWeek) 1 else 0
                    when (val yearlyRepeat = repeat.yearlyRepeat) {
                        is RepeatEveryYearDialog.YearRepeat.DayOfWeek -> {
                            selectedYearlyMonthNumber = yearlyRepeat.monthNumber
                            selectedWeekNumber = yearlyRepeat.weekNumber
                            selectedWeekDay = yearlyRepeat.weekDay
                        }

                        is RepeatEveryYearDialog.YearRepeat.FixedDate -> {
                            selectedYearlyDayNumber = yearlyRepeat.dayNumber
                            selectedYearlyMonthNumber = yearlyRepeat.monthNumber
                        }
                    }
                }

                null -> { /*nothing*/
                }
            }
        }

    }

    override fun shouldDim(): Boolean {
        return configuration?.showDim == true
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        RepeatCustomDialogBinding.inflate(inflater, container, false)

    /**
     * The views can only be set up after the binding exists, so all listeners are attached here
     * and not in init.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }
        // The first refresh passes false so the tab selectors jump to their positions instead of
        // animating in.
        updateViews(false)
        binding.done.setOnClickListener {
            // Only the fields for the current unit and tab are read. For example, with unit 2 and
            // monthly tab 1, week 5 and the stored weekday, the result is Monthly(n, DayOfWeek(-1,
            // day), until).
            configuration.onRepeatSelected(
                when (repeatEveryType) {
                    0 -> CustomRepeat.Daily(repeatEveryNumber, skipWeekends, until)
                    1 -> CustomRepeat.Weekly(repeatEveryNumber, selectedWeekDays, until)
                    2 -> CustomRepeat.Monthly(
                        repeatEveryNumber,
                        if (selectedMonthlyTab == 0) {
                            RepeatEveryMonthDialog.MonthlyRepeat.FixedDate(selectedMonthlyDates.toList())
                        } else {
                            // The picker's 5 ("Last") is stored as -1. Init and the pickers map
                            // any negative value back to 5.
                            RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek(
                                if (selectedWeekNumber == 5) -1 else selectedWeekNumber,
                                selectedWeekDay
                            )
                        },
                        until
                    )

                    3 -> CustomRepeat.Yearly(
                        repeatEveryNumber,
                        if (selectedYearlyTab == 0) {
                            RepeatEveryYearDialog.YearRepeat.FixedDate(
                                selectedYearlyDayNumber,
                                selectedYearlyMonthNumber
                            )
                        } else {
                            RepeatEveryYearDialog.YearRepeat.DayOfWeek(
                                if (selectedWeekNumber == 5) -1 else selectedWeekNumber,
                                selectedWeekDay,
                                selectedYearlyMonthNumber
                            )
                        },
                        until
                    )

                    else -> error("Repeat type is not supported")
                }
            )
            // The callback runs before the dismiss, so the caller has the rule by the time the
            // sheet closes.
            dismissAllowingStateLoss()
        }
        binding.title.text = configuration.title
        binding.repeatEveryNumber.apply {
            maxValue = 100
            minValue = 1
            value = repeatEveryNumber
            setOnValueChangedListener { _, _, newVal ->
                repeatEveryNumber = newVal
                updateViews()
            }
        }
        binding.endRepeat.setOnClickListener {
            openEndRepeatPickerDialog()
        }
        binding.repeatEveryType.apply {
            // Only the displayed label is formatted; the picker value stays the numeric unit code
            // used everywhere else.
            setFormatter {
                when (it) {
                    0 -> "Day"
                    1 -> "Week"
                    2 -> "Month"
                    else -> "Year"
                }
            }
            maxValue = 3
            minValue = 0
            value = repeatEveryType
            setOnValueChangedListener { _, _, newVal ->
                repeatEveryType = newVal
                updateViews()
            }
            fixFormatting()
        }
        binding.skipWeekendsSwitch.apply {
            isChecked = skipWeekends
            setOnCheckedChangeListener { _, isChecked ->
                skipWeekends = isChecked
                updateViews()
            }
        }

        val screenWidth = resources.displayMetrics.widthPixels
        // The adapter gets a separate list of day numbers, while the dialog keeps selectedWeekDays
        // current on its own in the click callback.
        binding.gridViewWeek.adapter = WeekSelectionDayAdapter(
            screenWidth = screenWidth,
            selectedDays = selectedWeekDays.map { it.dayNumber }.toMutableList(),
            firstDayOfWeek = configuration.calendarStartDayOfWeek
        ) { clicked ->
            if (selectedWeekDays.map { it.dayNumber }.toMutableList().contains(clicked)) {
                selectedWeekDays.removeAll { it.dayNumber == clicked }
            } else {
                selectedWeekDays.add(RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(clicked))
            }
            updateViews()
        }

        binding.monthlyFirstTab.setOnClickListener {
            selectedMonthlyTab = 0
            updateViews()
        }
        binding.monthlySecondTab.setOnClickListener {
            selectedMonthlyTab = 1
            updateViews()
        }
        binding.gridViewMonth.apply {
            // Passing selectedMonthlyDates itself lets Done read whatever the grid has done to
            // that list; the callback only refreshes the summary.
            adapter = MonthSelectionDayAdapter(
                screenWidth = this@RepeatCustomDialog.resources.displayMetrics.widthPixels,
                selectedDays = selectedMonthlyDates
            ) { updateViews() }
            val itemCount = adapter.count

            // Thiết lập số cột và số hàng
            val columns = 7
            // Ceiling division into 7-column rows. For example, 31 items give 31 / 7 = 4 with
            // remainder 3, so 5 rows.
            val rows = if (itemCount % columns == 0) {
                itemCount / columns
            } else {
                itemCount / columns + 1
            }

            val spacingDp = 51f
            // Converts 51dp per row into pixels using the system display metrics. The grid height
            // is then fixed to rows times that value, e.g. 5 × 51dp.
            val spacingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spacingDp,
                Resources.getSystem().displayMetrics
            ).toInt()

            val gridHeight = spacingPx * rows
            val params = binding.gridViewMonth.layoutParams
            params.height = gridHeight
            binding.gridViewMonth.layoutParams = params
        }
        binding.monthlyWeekNumber.apply {
            setFormatter {
                getWeekNumberString(it)
            }
            maxValue = 5
            minValue = 1
            // A stored -1 ("last") is shown as 5, the position labelled "Last".
            value = if(selectedWeekNumber < 0) 5 else selectedWeekNumber
            setOnValueChangedListener { _, _, newVal ->
                selectedWeekNumber = newVal
                updateViews()
            }
            fixFormatting()
        }
        binding.monthlyWeekDay.apply {
            setFormatter {
                // Chuyển số thứ trong tuần (Calendar.DAY_OF_WEEK)
                updateViews()
                RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it).title
            }
            maxValue = 7
            minValue = 1
            value = selectedWeekDay.dayNumber
            // This listener only records the weekday. The summary is refreshed by the formatter,
            // which calls updateViews.
            setOnValueChangedListener { _, _, newVal ->
                selectedWeekDay = RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(newVal)
            }
            fixFormatting()
        }

        binding.yearlyFirstTab.setOnClickListener {
            selectedYearlyTab = 0
            updateViews()
        }
        binding.yearlySecondTab.setOnClickListener {
            selectedYearlyTab = 1
            updateViews()
        }
        // Starts with a fixed maximum of 31. It is narrowed only when the month picker changes, so
        // the initial month does not limit it.
        binding.yearlyDayNumber.apply {
            maxValue = 31
            minValue = 1
            value = selectedYearlyDayNumber
            setOnValueChangedListener { _, _, newVal ->
                selectedYearlyDayNumber = newVal
                updateViews()
            }
        }
        binding.yearlyWeekNumber.apply {
            setFormatter {
                it.getWeekNumberString()
            }
            maxValue = 5
            minValue = 1
            value = if (selectedWeekNumber < 0) 5 else selectedWeekNumber
            setOnValueChangedListener { _, _, newVal ->
                selectedWeekNumber = newVal
                updateViews()
            }
            fixFormatting()
        }
        binding.yearlyWeekDay.apply {
            setFormatter {
                // Chuyển số thứ trong tuần (Calendar.DAY_OF_WEEK)
                updateViews()
                RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it).title
            }
            maxValue = 7
            minValue = 1
            value = this@RepeatCustomDialog.selectedWeekDay.dayNumber
            setOnValueChangedListener { _, _, newVal ->
                this@RepeatCustomDialog.selectedWeekDay =
                    RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(newVal)
                updateViews()
            }
            fixFormatting()
        }
        binding.yearlyMonth.apply {
            setFormatter {
                it.getMonthNumberString()
            }
            // Zero-based month indices, as returned by Calendar.MONTH.
            maxValue = 11
            minValue = 0
            value = selectedYearlyMonthNumber
            setOnValueChangedListener { numberPicker, oldValue, newValue ->
                selectedYearlyMonthNumber = newValue
                // A scratch calendar in a leap year measures the chosen month's length, and the
                // selected day is clamped to it. For example, moving from day 31 to index 1 gives
                // maxDay 29 and clamps the day to 29.
                val calendar = Calendar.getInstance()
                // Start at the first day so the month does not roll over into the next one
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, 2024)
                calendar.set(Calendar.MONTH, selectedYearlyMonthNumber)

                // Since Feb in Leap Year has only 29 days
                val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                binding.yearlyDayNumber.maxValue = maxDay
                selectedYearlyDayNumber = minOf(maxDay, selectedYearlyDayNumber)
                updateViews()
            }
            fixFormatting()
        }
    }

    /**
     * Rebuilds every derived piece of UI from the fields alone, so it is safe to call after any
     * edit. animate only affects how the two tab selectors move.
     */
    private fun updateViews(animate: Boolean = true) {
        // Exactly one unit section is visible at a time, chosen by repeatEveryType 0..3.
        listOf(binding.yearlyContent).forEach{
            it.visibility = if (repeatEveryType == 3) View.VISIBLE else View.GONE
        }
        listOf(binding.monthlyContent).forEach{
            it.visibility = if (repeatEveryType == 2) View.VISIBLE else View.GONE
        }
        listOf(binding.gridViewWeek).forEach{
            it.visibility = if (repeatEveryType == 1) View.VISIBLE else View.GONE
        }
        listOf(binding.skipWeekendsText, binding.skipWeekendsSwitch).forEach {
            it.visibility = if (repeatEveryType == 0) View.VISIBLE else View.GONE
        }

        // Formats with a fixed US locale and pattern, so month abbreviations are English whatever
        // the device locale is.
        binding.repeatEndValue.text =
            until?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).format(it.time) } ?: "Never"

        // Slides the selector 124dp (converted to pixels) to sit under the second tab; the yearly
        // selector below uses the same offset.
        val targetX = if (selectedMonthlyTab == 0) 0f else 124.toPx()
        if (animate) {
            binding.monthlyTabsSelector.animate().translationX(targetX)
        } else {
            binding.monthlyTabsSelector.translationX = targetX
        }

        // Singular for an interval of 1, so the text reads "every month" rather than "every 1
        // months".
        val repeatMonth = if (repeatEveryNumber == 1) "month" else "${repeatEveryNumber} months"
        // Fixed dates are sorted numerically before the ordinal suffixes are added, whatever order
        // they were tapped in.
        binding.description.text = if (selectedMonthlyTab == 0) {
            "Repeat every $repeatMonth on the ${
                selectedMonthlyDates.sorted().joinToString(", ") { it.addOrdinalSuffix() }
            }"
        } else {
            "Repeat every $repeatMonth on the ${
                getWeekNumberString(selectedWeekNumber).lowercase()
            } ${
                selectedWeekDay.title
            }"
        }

        // The date grid and the week-ordinal/weekday controls are mutually exclusive, switched by
        // selectedMonthlyTab.
        listOf(binding.gridViewMonth).forEach {
            it.visibility = if (selectedMonthlyTab == 0) View.VISIBLE else View.GONE
        }
        listOf(
            binding.monthlyWeekDay,
            binding.monthlyWeekNumber,
            binding.weekNumberBackground,
            binding.weekDayBackground
        ).forEach {
            it.visibility = if (selectedMonthlyTab == 0) View.GONE else View.VISIBLE
        }

        val targetX1 = if (selectedYearlyTab == 0) 0f else 124.toPx()
        if (animate) {
            binding.yearlyTabsSelector.animate().translationX(targetX1)
        } else {
            binding.yearlyTabsSelector.translationX = targetX1
        }

        val repeatYear = if (repeatEveryNumber == 1) "year" else "${repeatEveryNumber} years"
        binding.yearlyDescription.text = if (selectedYearlyTab == 0) {
            "Repeat every $repeatYear on the ${selectedYearlyDayNumber.addOrdinalSuffix()} of ${
                selectedYearlyMonthNumber.getMonthNumberString()
            }"
        } else {
            "Repeat every $repeatYear on the ${
                selectedWeekNumber.getWeekNumberString().lowercase()
            } ${
                selectedWeekDay.title
            } of ${
                selectedYearlyMonthNumber.getMonthNumberString()
            }"
        }

        listOf(binding.yearlyDayNumber, binding.yearlyDayNumberBackground).forEach {
            it.visibility = if (selectedYearlyTab == 0) View.VISIBLE else View.GONE
        }
        listOf(
            binding.yearlyWeekNumber,
            binding.yearlyWeekNumberBackground,
            binding.yearlyWeekDay,
            binding.yearlyWeekDayBackground
        ).forEach {
            it.visibility = if (selectedYearlyTab == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Opens a date picker for the end date, limited to dates after startDate. A picked date is
     * accepted only if it is strictly later than the start in milliseconds; otherwise a toast is
     * shown and the picker stays open. The "Never ends" button clears until and refreshes the
     * label.
     */
    private fun openEndRepeatPickerDialog() {
        val dialog = DayPickerDialog(
            DayPickerDialog.Configuration(
                selectedDate = until,
                selectableAfter = configuration?.startDate,
                greyDate = configuration?.startDate,
                onDateClicked = { start, dialog ->
                    if (start.timeInMillis > (configuration?.startDate?.timeInMillis ?: 0L)) {
                        dialog.dismissAllowingStateLoss()
                        until = start
                        updateViews()
                    } else {
                        Toast.makeText(
                            context,
                            "End date must be later than the event start date",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                onButtonClicked = {
                    until = null
                    updateViews()
                },
                buttonModel = if (until == null) {
                    // Default button style when no end date is set; once an end date exists,
                    // explicit colors are passed instead.
                    ButtonModel(text = "Never ends")
                } else {
                    ButtonModel(Color.parseColor("#E8EBEF"), Color.BLACK, "Never ends")
                }
            )
        )
        dialog.show(childFragmentManager, "DayPicker")
    }

    /**
     * Values 1..4 map to ordinal words. Any other value, including 5 and -1, yields "Last". It is
     * used for the monthly picker and the monthly summary.
     */
    private fun getWeekNumberString(weekNumber: Int): String {
        return when (weekNumber) {
            1 -> "First"
            2 -> "Second"
            3 -> "Third"
            4 -> "Fourth"
            else -> "Last"
        }
    }

    /**
     * The result type handed to onRepeatSelected. Each variant carries the shared interval and an
     * optional end, where null means no end.
     */
    sealed class CustomRepeat {
        /**
         * Taken from the 1..100 picker.
         */
        abstract val repeatEvery: Int
        abstract val endRepeat: Calendar?

        data class Daily(
            override val repeatEvery: Int,
            val skipWeekends: Boolean,
            override val endRepeat: Calendar?
        ) : CustomRepeat()

        /**
         * weekDays is the dialog's own list object, passed without copying.
         */
        data class Weekly(
            override val repeatEvery: Int,
            val weekDays: List<RepeatEveryWeekDialog.WeekDay>,
            override val endRepeat: Calendar?
        ) : CustomRepeat()

        /**
         * For a DayOfWeek rule, weekNumber is 1..4, or -1 for "last".
         */
        data class Monthly(
            override val repeatEvery: Int,
            val monthlyRepeat: RepeatEveryMonthDialog.MonthlyRepeat,
            override val endRepeat: Calendar?
        ) : CustomRepeat()

        /**
         * monthNumber is a zero-based Calendar month; in a DayOfWeek rule, weekNumber is 1..4 or
         * -1.
         */
        data class Yearly(
            override val repeatEvery: Int,
            val yearlyRepeat: RepeatEveryYearDialog.YearRepeat,
            override val endRepeat: Calendar?
        ) : CustomRepeat()
    }
}
