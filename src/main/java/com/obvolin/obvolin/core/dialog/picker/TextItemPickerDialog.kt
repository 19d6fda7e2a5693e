/*
 * A recycler-backed picker dialog lists text items, marks one as the selection and reacts to taps.
 * onCreate inflates one selectable row per item, and onBind fills its title, icon, colour and
 * check mark and installs the tap handler. The selection lives in selectedItem; it starts from the
 * configuration and changes through selectItem, which redraws every row. A tap goes to the
 * configuration callback and the onItemSelected hook, and then closes the dialog unless a subclass
 * overrides dismissOnSelected.
 */
package com.obvolin.obvolin.core.dialog.picker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemTextSelectableBinding

abstract class TextItemPickerDialog<Item : TextItemPickerDialog.TextType> : BasePickerDialog<Item> {

    var configuration: Configuration<Item>? = null
        private set

    var selectedItem: Item? = null
        private set

    constructor(configuration: Configuration<Item>) : super(configuration) {
        this.configuration = configuration
        this.selectedItem = configuration.selectedItem
    }

    /**
     * With this constructor, configuration and selectedItem stay null: no row shows as selected
     * until selectItem runs, and only the onItemSelected override sees taps.
     */
    constructor() : super()

    override fun onCreate(parent: ViewGroup, viewType: Int): TaskStatusViewHolder {
        return TaskStatusViewHolder(
            ItemTextSelectableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Item) {
        var item = item
        // Matching uses equals, so a list element equal to the stored selection counts as selected
        // even if it is a different instance.
        val isSelected = selectedItem == item
        // The row is then drawn from the stored selection's fields rather than the list element's.
        if (isSelected) item = selectedItem!!
        val binding: ItemTextSelectableBinding = (holder as TaskStatusViewHolder).binding
        binding.title.text = item.title
        binding.title.setCompoundDrawablesWithIntrinsicBounds(
            item.icon ?: 0,
            0, 0, 0
        )
        // Precedence is grey for non-selectable, then blue for selected, then the item's own
        // colour; a non-selectable item equal to the selection gets a grey title but still shows
        // the check mark.
        val titleColor = if (item.selectable.not())
            Color.parseColor("#8C939F")
        else if (isSelected)
            Color.parseColor("#0094FF")
        else item.color
        binding.title.setTextColor(titleColor)
        binding.selectedImage.visibility = if (isSelected)
            View.VISIBLE
        else View.GONE
        // isSelected is captured at bind time, so the listener reflects the selection as of the
        // last rebind.
        item.let { status ->
            holder.itemView.setOnClickListener {
                if (!status.selectable) return@setOnClickListener
                // Re-selecting the current item only notifies when allowed, but the dialog still closes
                if (!isSelected || configuration?.allowSelectSelectedItem == true) {
                    configuration?.onItemSelected?.invoke(status)
                    this@TextItemPickerDialog.onItemSelected(status)
                }
                // Dismissal happens on every selectable tap, including a re-tap that was not
                // reported.
                if (dismissOnSelected())
                    dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only redraws rows and invokes no callbacks; if the adapter is still null, only the field
     * changes.
     */
    fun selectItem(item: Item) {
        selectedItem = item
        adapter?.notifyDataSetChanged()
    }

    protected open fun dismissOnSelected(): Boolean {
        return true
    }

    protected open fun onItemSelected(item: Item) {}
    /**
     * A null icon becomes 0, which leaves the row with no drawable; color applies only to
     * selectable, unselected rows.
     */
    abstract class TextType {
        abstract val title: String
        abstract val selectable: Boolean
        open val icon: Int? = null
        open val color = Color.BLACK
    }

    /**
     * allowSelectSelectedItem defaults to false, so tapping the current selection is silently
     * ignored apart from dismissal.
     */
    abstract class Configuration<Item> : BaseConfiguration<Item>() {
        abstract override val showDim: Boolean
        abstract override val items: List<Item>
        abstract override val onItemSelected: ((Item) -> Unit)?
        abstract override val title: String?
        override val showSearch = false
        override val showDividers = true
        abstract val selectedItem: Item?
        open val allowSelectSelectedItem = false
    }

    class TaskStatusViewHolder(
        val binding: ItemTextSelectableBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
