/*
 * Shows a list of repeat options for a start date and reports the chosen Repeat through the
 * configuration's onRepeatItemSelected callback. Plain options are reported at once. Week, month,
 * year and custom options open a second dialog. That dialog's callback wraps its result in a
 * Repeat with Details, marks it selected here and then reports it. Repeat equality uses only its
 * name, so a Repeat carrying details equals the bare list entry of the same name. Its title getter
 * turns those details into readable text.
 */
package com.obvolin.obvolin.ui.repeat

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog
import com.obvolin.obvolin.extensions.addOrdinalSuffix
import com.obvolin.obvolin.extensions.getMonthNumberString
import com.obvolin.obvolin.extensions.getWeekNumberString
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.repeat.types.RepeatCustomDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryMonthDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog.WeekDay
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryYearDialog
import java.util.Calendar

class RepeatTypeDialog: TextItemPickerDialog<RepeatTypeDialog.Repeat> {

    constructor() : super()

    constructor(configuration: Configuration) : super(configuration)

    private val activityViewModel: MainViewModel by activityViewModels()

    override fun onItemSelected(item: Repeat) {
        // The hard cast throws if the base configuration is not this class's Configuration;
        // onDismiss below uses a safe cast instead.
        val configuration = configuration as Configuration

        // The when branches match through Repeat.equals, which compares only names, so any Repeat
        // named Every Week goes to the week picker whatever details it holds.
        when(item) {
            EVERY_WEEK -> openEveryWeekRepeatPicker(configuration)
            EVERY_MONTH -> openEveryMonthRepeatPicker(configuration)
            EVERY_YEAR -> openEveryYearRepeatPicker(configuration)
            CUSTOM -> openCustomRepeatPicker(configuration)

            else -> configuration.onRepeatItemSelected(item)
        }
    }

    override fun dismissOnSelected(): Boolean {
        return true
    }

    private fun openEveryWeekRepeatPicker(configuration: Configuration) {
        // Preselected days come from the base dialog's selectedItem. A selected Repeat with no
        // stored days falls back to the start date's weekday; the list is empty only when nothing
        // is selected.
        RepeatEveryWeekDialog(
            configuration = RepeatEveryWeekDialog.Configuration(
                startDate = configuration.startDate,
                selectedItems = selectedItem?.getSelectedWeekDays(configuration.startDate) ?: emptyList(),
                onItemsSelected = { days ->
                    val repeat = Repeat(EVERY_WEEK_TITLE, details = Repeat.Details.EveryWeekDetails(days))
                    selectItem(repeat)
                    configuration.onRepeatItemSelected(repeat)
                }
            )
        ).show(parentFragmentManager, "RepeatPicker")
    }

    private fun openEveryMonthRepeatPicker(configuration: Configuration) {
        // A stored monthly type is restored only when the selected item holds EveryMonthDetails. A
        // null start date becomes the current time.
        RepeatEveryMonthDialog(
            configuration = RepeatEveryMonthDialog.Configuration(
                selectedRepeat = configuration.selectedItem?.monthlyRepeat,
                startDate = configuration.startDate ?: Calendar.getInstance(),
                onRepeatSelected = { type ->
                    val repeat = Repeat(EVERY_MONTH_TITLE, details = Repeat.Details.EveryMonthDetails(type))
                    selectItem(repeat)
                    configuration.onRepeatItemSelected(repeat)
                },
                title = "Monthly repeat",
                showDim = true
            )
        ).show(parentFragmentManager, "RepeatPicker")
    }

    private fun openEveryYearRepeatPicker(configuration: Configuration) {
        RepeatEveryYearDialog(
            configuration = RepeatEveryYearDialog.Configuration(
                selectedRepeat = configuration.selectedItem?.yearRepeat,
                startDate = configuration.startDate ?: Calendar.getInstance(),
                onRepeatSelected = { type ->
                    val repeat = Repeat(EVERY_YEAR_TITLE, details = Repeat.Details.EveryYearDetails(type))
                    selectItem(repeat)
                    configuration.onRepeatItemSelected(repeat)
                },
                title = "Yearly repeat",
                showDim = true
            )
        ).show(parentFragmentManager, "RepeatPicker")
    }

    private fun openCustomRepeatPicker(configuration: Configuration) {
        // The viewer setting is compared as a Double: exactly 1.0 gives Monday, and any other
        // value, including a missing viewer or settings, gives Sunday.
        val firstDayOfWeek = if (activityViewModel.viewer.value?.settings?.firstDayOfWeek == 1.0) Calendar.MONDAY else Calendar.SUNDAY

        RepeatCustomDialog(
            configuration = RepeatCustomDialog.Configuration(
                selectedRepeat = configuration.selectedItem?.customRepeat,
                startDate = configuration.startDate ?: Calendar.getInstance(),
                onRepeatSelected = { type ->
                    val repeat = Repeat(CUSTOM_TITLE, details = Repeat.Details.CustomDetails(type))
                    selectItem(repeat)
                    configuration.onRepeatItemSelected(repeat)
                },
                title = "Custom repeat",
                showDim = true,
                calendarStartDayOfWeek = firstDayOfWeek
            )
        ).show(parentFragmentManager, "RepeatPicker")
    }

    /**
     * The safe cast means a foreign configuration type silently skips the callback instead of
     * throwing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (configuration as? Configuration)?.onDismiss?.invoke()
    }

    /**
     * Holds the start date and current selection and builds the option list once, when it is
     * constructed.
     */
    data class Configuration constructor(
        val startDate: Calendar?,
        override val selectedItem: Repeat?,
        val onRepeatItemSelected: (Repeat) -> Unit,
        val onDismiss: (() -> Unit)? = null,
        override val showDim: Boolean = false,
        val showNeverOption: Boolean = true
    ): TextItemPickerDialog.Configuration<Repeat>() {

        /**
         * apply mutates the shared EVERY_WORKDAY companion instance, so its selectable flag
         * reflects the start date of the most recently built Configuration. filterNotNull drops
         * NEVER when showNeverOption is false, leaving six entries.
         */
        override val items: List<Repeat> = listOf(
            if (showNeverOption) NEVER else null,
            EVERY_DAY,
            EVERY_WORKDAY.apply { selectable = !isWeekend() },
            EVERY_WEEK,
            EVERY_MONTH,
            EVERY_YEAR,
            CUSTOM
        ).filterNotNull()

        /**
         * Selection handling lives in the dialog's onItemSelected override, so this callback does
         * nothing.
         */
        override val onItemSelected: (Repeat) -> Unit = {}

        override val title: String = "Repeat"

        override val allowSelectSelectedItem: Boolean = true

        /**
         * Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7. A null start date makes both
         * comparisons false, so Every Workday stays selectable.
         */
        private fun isWeekend(): Boolean {
            return startDate?.get(Calendar.DAY_OF_WEEK) == 1 || startDate?.get(Calendar.DAY_OF_WEEK) == 7
        }
    }

    /**
     * The name identifies the repeat kind. Details carries the sub-dialog's choice and is null for
     * the plain options and the shared companion entries.
     */
    data class Repeat (
        val name: String,
        override var selectable: Boolean = true,
        val details: Details? = null
    ) : TextItemPickerDialog.TextType() {

        override val title: String
            get() {
                // Details are shown only when their subtype matches the name; a mismatch or null
                // details falls back to the bare name.
                return when (name) {
                    EVERY_WEEK_TITLE -> {
                        // An empty day list also falls back to the name. Two days give "Every Week
                        // on " followed by the two day titles joined by ", ".
                        if (details is Details.EveryWeekDetails && details.selectedDays.isNotEmpty()) {
                            "$EVERY_WEEK_TITLE on ${details.selectedDays.map { it.title }.joinToString(", ")}"
                        } else {
                            name
                        }
                    }
                    EVERY_MONTH_TITLE -> {
                        // The inner when over the monthly type has no else branch, so it has to
                        // cover every MonthlyRepeat subtype.
                        if (details is Details.EveryMonthDetails) {
                            "$EVERY_MONTH_TITLE on ${
                                when (val repeat = details.type) {
                                    is RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek -> {
                                        "${repeat.weekNumber.getWeekNumberString().lowercase()} ${repeat.weekDay.title}"
                                    }
                                    is RepeatEveryMonthDialog.MonthlyRepeat.FixedDate -> {
                                        repeat.dateList.sorted().joinToString(", ") { date ->
                                            date.addOrdinalSuffix()
                                        }
                                    }
                                }
                            }"
                        } else {
                            name
                        }
                    }
                    EVERY_YEAR_TITLE -> {
                        // Yearly text names the month too: either a week number with weekday, or a
                        // fixed day number, followed by " of " and the month string.
                        if (details is Details.EveryYearDetails) {
                            "$EVERY_YEAR_TITLE on ${
                                when (val repeat = details.type) {
                                    is RepeatEveryYearDialog.YearRepeat.DayOfWeek -> {
                                        "${repeat.weekNumber.getWeekNumberString().lowercase()} ${repeat.weekDay.title} of ${repeat.monthNumber.getMonthNumberString()}"
                                    }
                                    is RepeatEveryYearDialog.YearRepeat.FixedDate -> {
                                        "${repeat.dayNumber.addOrdinalSuffix()} of ${repeat.monthNumber.getMonthNumberString()}"
                                    }
                                }
                            }"
                        } else {
                            name
                        }
                    }
                    else -> name
                }
            }

        /**
         * Yields the monthly choice only for EveryMonthDetails and null otherwise; the open*Picker
         * methods use these getters to restore the previous choice.
         */
        val monthlyRepeat: RepeatEveryMonthDialog.MonthlyRepeat?
            get() {
                return if (details is Details.EveryMonthDetails) {
                    details.type
                } else {
                    null
                }
            }

        val yearRepeat: RepeatEveryYearDialog.YearRepeat?
            get() {
                return if (details is Details.EveryYearDetails) {
                    details.type
                } else {
                    null
                }
            }

        val customRepeat: RepeatCustomDialog.CustomRepeat?
            get() {
                return if (details is Details.CustomDetails) {
                    details.type
                } else {
                    null
                }
            }

        /**
         * The date's DAY_OF_WEEK, or null when there is no date, is mapped to a WeekDay that
         * serves as the fallback selection.
         */
        fun getSelectedWeekDays(date: Calendar?): List<WeekDay> {
            val defaultDay = WeekDay.fromCalendarDayInt(date?.get(Calendar.DAY_OF_WEEK))
            return getSelectedWeekDays(defaultDay)
        }

        fun getSelectedWeekDays(defaultDay: WeekDay): List<WeekDay> {
            // A non-empty stored list is returned as is. Otherwise the result is a single-element
            // list holding the default day.
            return (details as? Details.EveryWeekDetails)?.selectedDays
                ?.takeIf { it.isNotEmpty() } ?: listOf(defaultDay)
        }

        /**
         * One subtype per sub-dialog, each wrapping that dialog's result type.
         */
        sealed class Details {
            data class EveryWeekDetails(val selectedDays: List<WeekDay>): Details()
            data class EveryMonthDetails(val type: RepeatEveryMonthDialog.MonthlyRepeat): Details()
            data class EveryYearDetails(val type: RepeatEveryYearDialog.YearRepeat): Details()
            data class CustomDetails(val type: RepeatCustomDialog.CustomRepeat): Details()
        }

        /**
         * selectable and details are ignored. Two Repeats named Every Month with different monthly
         * types are therefore equal, which lets a detailed selection match its list entry.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Repeat

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses the name alone, matching equals, so hashed collections treat Repeats
            // of the same name as one key.
            return name.hashCode()
        }
    }

    /**
     * The title constants are shared by the list entries and the title getter, so renaming one
     * changes both the display text and which branch of title and onItemSelected matches.
     */
    companion object {
        private const val EVERY_DAY_TITLE = "Every Day"
        private const val EVERY_WORKDAY_TITLE = "Every Workday (Monday - Friday)"
        private const val EVERY_WEEK_TITLE = "Every Week"
        private const val EVERY_MONTH_TITLE = "Every Month"
        private const val EVERY_YEAR_TITLE = "Every Year"
        private const val CUSTOM_TITLE = "Custom"

        val NEVER = Repeat("Never")
        val EVERY_DAY = Repeat(EVERY_DAY_TITLE)
        val EVERY_WORKDAY = Repeat(EVERY_WORKDAY_TITLE)
        val EVERY_WEEK = Repeat(EVERY_WEEK_TITLE)
        val EVERY_MONTH = Repeat(EVERY_MONTH_TITLE)
        val EVERY_YEAR = Repeat(EVERY_YEAR_TITLE)
        val CUSTOM = Repeat(CUSTOM_TITLE)
    }
}
