package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog
import com.obvolin.obvolin.ui.event.remind.PeriodUnit
import com.obvolin.obvolin.ui.event.remind.RemindPeriod

/**
 * Picker of an event's reminder: the preset periods, then one row that asks for a custom period.
 * That row reports CUSTOM, and the caller opens the custom period picker.
 */
class RemindTypeDialog : TextItemPickerDialog<RemindTypeDialog.RemindType> {

    constructor() : super()

    constructor(configuration: Configuration) : super(configuration)

    class Configuration(
        val selectedPeriod: RemindPeriod?,
        val onSelected: (RemindPeriod) -> Unit,
        override val title: String?,
        val customTitle: String,
        override val showDim: Boolean = true,
    ) : TextItemPickerDialog.Configuration<RemindType>() {
        override val items: List<RemindType> =
            PERIODS.map { RemindType(it, it.description) } + RemindType(CUSTOM, customTitle)

        // A period that is no preset marks no row.
        override val selectedItem: RemindType? = items.firstOrNull { it.period == selectedPeriod }

        override val onItemSelected: (RemindType) -> Unit = { onSelected(it.period) }
    }

    data class RemindType(
        val period: RemindPeriod,
        override val title: String,
        override val selectable: Boolean = true,
    ) : TextItemPickerDialog.TextType()

    companion object {
        /**
         * Reported by the custom row.
         */
        val CUSTOM: RemindPeriod = RemindPeriod.Custom(0L, PeriodUnit.MINUTE)

        private val PERIODS = listOf(
            RemindPeriod.None,
            RemindPeriod.EventTime,
            RemindPeriod.Custom(5L, PeriodUnit.MINUTE),
            RemindPeriod.Custom(10L, PeriodUnit.MINUTE),
            RemindPeriod.Custom(15L, PeriodUnit.MINUTE),
            RemindPeriod.Custom(30L, PeriodUnit.MINUTE),
            RemindPeriod.Custom(1L, PeriodUnit.HOUR),
            RemindPeriod.Custom(2L, PeriodUnit.HOUR),
            RemindPeriod.Custom(1L, PeriodUnit.DAY),
        )
    }
}
