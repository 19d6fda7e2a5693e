/*
 * Shows teams in a searchable picker built on TextItemPickerDialog. Each TeamF is wrapped in an
 * Item whose title is the team's name, and the search text filters the configured items by that
 * title.
 */
package com.obvolin.obvolin.ui.people.workspace.invite

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog
import com.obvolin.obvolin.fragment.TeamF

class TeamChooserDialog : TextItemPickerDialog<TeamChooserDialog.Item> {

    constructor() : super() {}
    constructor(config: Configuration) : super(config) {}

    override fun getFilteredItems(searchString: String): List<Item> {
        val filteredItems = configuration?.let {
            it.items.filter {
                // The match is a case-insensitive substring test, so "des" matches "Design", and
                // an empty search string matches every item.
                it.title.contains(searchString, true)
            }
        }
        // With no configuration the picker lists nothing instead of failing.
        return filteredItems ?: emptyList()
    }

    data class Item(val team: TeamF) : TextItemPickerDialog.TextType() {
        override val title = team.name
        override val selectable = true
    }

    data class Configuration(override val items: List<Item>,
                             override val selectedItem: Item?,
                             override val onItemSelected: (Item) -> Unit,
                             override val title: String?,
                             override val showDim: Boolean,
                             override val showSearch: Boolean = true
    ) : TextItemPickerDialog.Configuration<Item>()
}
