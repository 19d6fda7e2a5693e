/*
 * Defines a status picker by specialising a generic text item picker dialog, supplying its own
 * configuration and item types. The configuration carries the status items, the current selection,
 * a selection callback, a title and a dim flag. Each status item is just a title and whether it
 * can be picked.
 */
package com.obvolin.obvolin.ui.event.details.status

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog

class EventStatusDialog : TextItemPickerDialog<EventStatusDialog.StatusItem> {

    constructor(configuration: Configuration) : super(configuration)

    constructor() : super()

    data class Configuration(
        override val items: List<StatusItem>,
        override val selectedItem: StatusItem?,
        override val onItemSelected: (StatusItem) -> Unit,
        override val title: String?,
        override val showDim: Boolean,
    ) : TextItemPickerDialog.Configuration<StatusItem>()

    data class StatusItem(
        override val title: String,
        override val selectable: Boolean,
    ) : TextItemPickerDialog.TextType()
}
