/*
 * A picker dialog offering three fixed due-date choices, built on TextItemPickerDialog, whose
 * configuration supplies the title, item list, current selection and selection callback.
 */
package com.obvolin.obvolin.ui.repeat

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog

class RepeatDueDateDialog : TextItemPickerDialog<RepeatDueDateDialog.DueDate> {

    /**
     * Shared instances; Configuration reuses these same objects as its item list.
     */
    companion object {
        val NOT_SET = DueDate("No due date")
        val SAME_DAY = DueDate("Same day")
        val NEXT_DAY = DueDate("Next day")
    }

    constructor(
        configuration: RepeatDueDateDialog.Configuration
    ) : super(configuration)

    constructor()

    class DueDate(override val title: String) : TextType() {
        override val selectable = true
    }

    /**
     * Title and items are fixed here, and showDim defaults to false, so callers normally pass only
     * the selection and callback.
     */
    data class Configuration(
        override val selectedItem: DueDate?,
        override val onItemSelected: (DueDate) -> Unit,
        override val showDim: Boolean = false
    ) : TextItemPickerDialog.Configuration<DueDate>() {
        override val title = "Due date"
        override val items = listOf(
            NOT_SET,
            SAME_DAY,
            NEXT_DAY
        )
    }
}
