/*
 * A time zone picker built on the generic text-item picker dialog. Each item wraps a time zone ID
 * and shows that zone's localized name as its title. Search matches either the title or the ID,
 * ignoring case. The caller supplies the item list, the current selection and the selection
 * callback through Configuration.
 */
package com.obvolin.obvolin.ui.settings.preferences

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog
import com.obvolin.obvolin.extensions.getTimeZoneLocaleName
import java.util.TimeZone

class TimeZoneChooserDialog : TextItemPickerDialog<TimeZoneChooserDialog.ObvolinTimeZoneItem>{

    constructor() : super()
    constructor(configuration: Configuration): super(configuration)

    /**
     * With no configuration set this returns an empty list; an empty search string keeps every
     * item, since contains("") is true.
     */
    override fun getFilteredItems(searchString: String): List<ObvolinTimeZoneItem> {
        return configuration?.items?.filter { it.title.contains(searchString, true) ||
                it.timeZoneId.contains(searchString, true) } ?: emptyList()
    }

    data class ObvolinTimeZoneItem(val timeZoneId: String): TextItemPickerDialog.TextType() {
        /**
         * Computed once per item; being a body property, it plays no part in data-class equality,
         * which compares only timeZoneId.
         */
        override val title: String = TimeZone.getTimeZone(timeZoneId).getTimeZoneLocaleName()
        override val selectable: Boolean = true
    }

    data class Configuration(override val items: List<ObvolinTimeZoneItem>,
                             override val selectedItem: ObvolinTimeZoneItem?,
                             override val onItemSelected: (ObvolinTimeZoneItem)->Unit,
                             override val title: String?,
                             override val showDim: Boolean,
                             override val showSearch: Boolean = true): TextItemPickerDialog.Configuration<ObvolinTimeZoneItem>()
}
