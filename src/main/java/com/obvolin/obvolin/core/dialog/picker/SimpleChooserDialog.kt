/*
 * Picker for plain text items, with a single selection handed to onItemSelected. The
 * TextItemPickerDialog parent builds the list and binds each row. onBind then adds each item's
 * start and end icons to the row's title.
 */
package com.obvolin.obvolin.core.dialog.picker

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView

class SimpleChooserDialog : TextItemPickerDialog<SimpleChooserDialog.Item> {
    data class Configuration(
        override val items: List<Item>,
        override val selectedItem: Item? = null,
        override val onItemSelected: (Item) -> Unit,
        override val title: String?,
        override val showDim: Boolean
    ) : TextItemPickerDialog.Configuration<Item>()

    data class Item(
        override val title: String,
        override val selectable: Boolean = true,
        override val color: Int = Color.BLACK,
        override val icon: Int? = null,
        val endIcon: Int? = null
    ) : TextItemPickerDialog.TextType()

    constructor(configuration: Configuration) : super(configuration)
    constructor() : super()

    override fun onBind(holder: RecyclerView.ViewHolder, item: Item) {
        super.onBind(holder, item)
        /**
         * The cast throws ClassCastException if the parent created any other holder type.
         */
        holder as TaskStatusViewHolder
        /**
         * A null icon becomes 0, which leaves that drawable slot empty.
         */
        holder.binding.title.setCompoundDrawablesWithIntrinsicBounds(
            item.icon ?: 0,
            0,
            item.endIcon ?: 0,
            0
        )
    }
}
