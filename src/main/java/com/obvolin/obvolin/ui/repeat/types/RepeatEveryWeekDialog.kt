/*
 * Presents a multiple-choice picker of weekdays for a weekly repeat, on top of
 * TextItemMultipleSelectionDialog. Configuration supplies the current selection, callbacks and a
 * fixed Monday-to-Sunday list made of the shared WeekDay values from the companion object. The two
 * lookup functions map a two-letter code or a Calendar day constant back to those same values.
 */
package com.obvolin.obvolin.ui.repeat.types

import android.content.DialogInterface
import com.obvolin.obvolin.core.dialog.picker.TextItemMultipleSelectionDialog
import java.util.Calendar
import java.util.Locale

class RepeatEveryWeekDialog : TextItemMultipleSelectionDialog<RepeatEveryWeekDialog.WeekDay> {
    constructor(configuration: Configuration) : super(configuration)
    constructor() : super()

    /**
     * Base dismissal runs first; the extra callback runs only when the configuration is this
     * dialog's Configuration and has onDismiss set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (configuration as? Configuration)?.onDismiss?.invoke()
    }

    data class Configuration(
        val startDate: Calendar?,
        override val selectedItems: List<WeekDay>,
        override val onItemsSelected: (items: List<WeekDay>) -> Unit,
        val onDismiss: (() -> Unit)? = null,
        override val showDim: Boolean = false,
        val showNeverOption: Boolean = true
    ) : TextItemMultipleSelectionDialog.Configuration<WeekDay>() {
        override var allowUnselectLastItem = false
            private set
        override val title = "Repeat"
        override val items: List<WeekDay> = listOfNotNull(
            MONDAY,
            TUESDAY,
            WEDNESDAY,
            THURSDAY,
            FRIDAY,
            SATURDAY,
            SUNDAY,
        )
    }

    class WeekDay(override val title: String, override var selectable: Boolean = true, var dayNumber: Int) : TextType() {
        companion object {

            /**
             * Any unmatched input falls back to MONDAY, including null or lowercase codes; for
             * example "TU" gives TUESDAY, while "tu" gives MONDAY.
             */
            fun fromShort(shortTitle: String?): WeekDay {
                return when(shortTitle) {

                    MONDAY.short -> MONDAY
                    TUESDAY.short-> TUESDAY
                    WEDNESDAY.short -> WEDNESDAY
                    THURSDAY.short -> THURSDAY
                    FRIDAY.short -> FRIDAY
                    SATURDAY.short -> SATURDAY
                    SUNDAY.short -> SUNDAY
                    else -> MONDAY
                }
            }

            /**
             * Calendar numbers Sunday as 1, so 1 gives SUNDAY, while null or an out-of-range value
             * gives MONDAY.
             */
            fun fromCalendarDayInt(weekDay: Int?): WeekDay {
                return when(weekDay) {
                    Calendar.MONDAY -> MONDAY
                    Calendar.TUESDAY-> TUESDAY
                    Calendar.WEDNESDAY -> WEDNESDAY
                    Calendar.THURSDAY -> THURSDAY
                    Calendar.FRIDAY -> FRIDAY
                    Calendar.SATURDAY -> SATURDAY
                    Calendar.SUNDAY -> SUNDAY
                    else -> MONDAY
                }
            }
        }

        /**
         * Locale.ROOT keeps the code independent of device locale; "Thursday" becomes "TH", which
         * stays distinct from "TU".
         */
        val short = title.take(2).toUpperCase(Locale.ROOT)

        /**
         * Equality and hashing use the title alone, so selectable and dayNumber do not affect
         * matching selected items against the list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as WeekDay
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }
    }

    companion object {
        /**
         * dayNumber stores the Calendar constant, so fromCalendarDayInt(day.dayNumber) returns the
         * same instance.
         */
        val MONDAY = WeekDay("Monday", dayNumber = Calendar.MONDAY)
        val TUESDAY = WeekDay("Tuesday", dayNumber = Calendar.TUESDAY)
        val WEDNESDAY = WeekDay("Wednesday", dayNumber = Calendar.WEDNESDAY)
        val THURSDAY = WeekDay("Thursday", dayNumber = Calendar.THURSDAY)
        val FRIDAY = WeekDay("Friday", dayNumber = Calendar.FRIDAY)
        val SATURDAY = WeekDay("Saturday", dayNumber = Calendar.SATURDAY)
        val SUNDAY = WeekDay("Sunday", dayNumber = Calendar.SUNDAY)
    }
}
