/*
 * Shows a picker listing card colors, where each row tints its icon with the color's primary
 * shade, shows the title, and is highlighted when its color string equals the configured
 * selection. The base picker dialog drives row creation and binding through onCreate and onBind
 * and gets its rows from getFilteredItems. The Configuration passed to the constructor supplies
 * the items, the selection and the selection callback. With the no-argument constructor,
 * configuration stays null, so filtering yields an empty list and no row is highlighted.
 */
package com.obvolin.obvolin.ui.color

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.dialog.picker.BasePickerDialog
import com.obvolin.obvolin.databinding.BasePickerDialogBinding
import com.obvolin.obvolin.databinding.ItemColorTypeBinding
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.ui.board.CardColor
import com.syvono.collapsiblecalendarview.widget.toPx

class ColorTypeChooserDialog : BasePickerDialog<ColorTypeF> {

    private var configuration: Configuration? = null

    constructor()

    constructor(configuration: Configuration) : super(configuration) {
        this.configuration = configuration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as BasePickerDialogBinding).recycler.updatePadding(top = 12.toPx().toInt())
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): ItemColorViewHolder {
        val view = ItemColorTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemColorViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: ColorTypeF) {
        super.onBind(holder, item)
        holder as ItemColorViewHolder
        holder.binding.countryFlag.imageTintList = ColorStateList.valueOf(CardColor.fromString(item.color).primaryColor())
        holder.binding.title.text = item.title
        // Resource 0 clears the background, so a recycled holder does not keep the selected
        // drawable from an item it showed earlier.
        holder.binding.root.setBackgroundResource(
            if (item.color == configuration?.selectedColor)
                R.drawable.bg_assignee_selected
            else
                0
        )
    }

    /**
     * Matches titles by case-insensitive substring, so "re" matches both "Red" and "Green", and an
     * empty search string keeps every item.
     */
    override fun getFilteredItems(searchString: String): List<ColorTypeF> {
        return configuration?.items?.filter {
            it.title.contains(searchString, ignoreCase = true)
        } ?: emptyList()
    }

    data class Configuration(
        override val items: List<ColorTypeF>,
        val selectedColor: String?,
        override val onItemSelected: (ColorTypeF) -> Unit,
        override val title: String?,
        override val showDim: Boolean,
    ) : BaseConfiguration<ColorTypeF>() {
        /**
         * Dividers and search are switched off for this dialog whatever the caller passes.
         */
        override val showDividers: Boolean = false
        override val showSearch: Boolean = false
    }

    class ItemColorViewHolder(
        val binding: ItemColorTypeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
