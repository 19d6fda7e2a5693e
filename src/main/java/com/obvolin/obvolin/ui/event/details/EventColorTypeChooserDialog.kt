/*
 * Shows the event colour types in a BasePickerDialog. configureColorTypesDialog collects the types
 * from the user space and packs them into a Configuration with the current title and a callback.
 * For each row, onCreate inflates an ItemColorTypeBinding, and onBind tints the icon, sets the
 * title and picks the background. titleText is applied to the header in onViewCreated.
 */
package com.obvolin.obvolin.ui.event.details

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.dialog.picker.BasePickerDialog
import com.obvolin.obvolin.databinding.BasePickerDialogBinding
import com.obvolin.obvolin.databinding.ItemColorTypeBinding
import com.obvolin.obvolin.extensions.getEventColorTypes
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.board.CardColor

/**
 * Picker of an event's colour type. The row whose title equals the shown type is marked.
 */
class EventColorTypeChooserDialog : BasePickerDialog<ColorTypeF> {

    /**
     * Null after the no-argument constructor, so onBind then compares titles against null.
     */
    private var configuration: Configuration? = null

    /**
     * Replaces the configuration's title when set before the sheet is shown.
     */
    var titleText: String? = null

    constructor()

    constructor(configuration: Configuration) : super(configuration) {
        this.configuration = configuration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both text and visibility are set, so the header shows regardless of the state the base
        // layout left it in.
        titleText?.let {
            (binding as BasePickerDialogBinding).title.text = it
            (binding as BasePickerDialogBinding).title.visibility = View.VISIBLE
        }
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemColorTypeViewHolder(ItemColorTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, item: ColorTypeF) {
        super.onBind(holder, item)
        holder as ItemColorTypeViewHolder
        // The colour string is mapped to a CardColor, whose primary colour tints the icon; the
        // view named countryFlag holds that icon here.
        holder.binding.countryFlag.imageTintList = ColorStateList.valueOf(CardColor.fromString(item.color).primaryColor())
        holder.binding.title.text = item.title
        // A background of 0 removes the highlight, which a recycled holder needs after it has
        // shown the selected row.
        holder.binding.root.setBackgroundResource(
            if (item.title == configuration?.selectedTitle) R.drawable.bg_assignee_selected else 0
        )
    }

    data class Configuration(
        override val items: List<ColorTypeF>,
        val selectedTitle: String?,
        override val onItemSelected: (ColorTypeF) -> Unit,
        override val title: String?,
        override val showDim: Boolean,
    ) : BaseConfiguration<ColorTypeF>() {
        /**
         * Colour rows are listed with no dividers and no search field.
         */
        override val showDividers: Boolean = false
        override val showSearch: Boolean = false
    }

    class ItemColorTypeViewHolder(val binding: ItemColorTypeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null user space gives an empty list; the dialog always dims and has no configured title,
     * and the selected string is matched against titles in onBind.
     */
    companion object {
        /**
         * The event colour types of the user space; none without one.
         */
        fun configureColorTypesDialog(
            context: Context,
            userSpace: UserSpace?,
            selected: String,
            onSelected: (ColorTypeF) -> Unit,
        ) = EventColorTypeChooserDialog(
            Configuration(userSpace?.getEventColorTypes() ?: emptyList(), selected, onSelected, null, true)
        )
    }
}
