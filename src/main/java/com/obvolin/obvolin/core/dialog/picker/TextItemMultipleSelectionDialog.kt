/*
 * Base for multi-select pickers, built on the BasePickerDialog list and frame. It keeps its own
 * selection list, filled from the Configuration. Each row click changes that list and redraws
 * every row. Nothing is reported until Done is tapped, which hands a copy to onItemsSelected and
 * dismisses. Subclasses supply the Item type and its Configuration.
 */
package com.obvolin.obvolin.core.dialog.picker

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.BasePickerDialogBinding
import com.obvolin.obvolin.databinding.ItemTextCheckboxBinding

abstract class TextItemMultipleSelectionDialog<Item : TextItemMultipleSelectionDialog.TextType> : BasePickerDialog<Item> {
    abstract class TextType {
        abstract val selectable: Boolean
        abstract val title: String
        open val icon: Int? = null
        open val color: Int = Color.BLACK
    }

    class ViewHolder(val binding: ItemTextCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    abstract class Configuration<Item> : BaseConfiguration<Item>() {
        abstract override val title: String
        abstract override val items: List<Item>
        abstract override val showDim: Boolean
        override var showSearch = false
        override val showDividers = true
        abstract val selectedItems: List<Item>
        abstract val onItemsSelected: (List<Item>) -> Unit

        open val allowUnselectLastItem: Boolean = true
        /**
         * The single-item callback throws here; results go only through onItemsSelected on Done.
         */
        override val onItemSelected: (Item) -> Unit = { throw IllegalStateException("Use onItemsSelected") }
    }

    var configuration: Configuration<Item>? = null
        private set

    /**
     * Working selection, copied from configuration.selectedItems at construction, then changed
     * only by row clicks.
     */
    private val selectedItems = mutableListOf<Item>()

    /**
     * Here configuration stays null, so no item starts selected and Done dismisses without a
     * callback.
     */
    constructor() : super()

    constructor(configuration: Configuration<Item>) : super(configuration) {
        this.configuration = configuration
        this.selectedItems.addAll(configuration.selectedItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val basePickerBinding = binding as BasePickerDialogBinding
        basePickerBinding.close.visibility = View.GONE
        basePickerBinding.done.visibility = View.VISIBLE

        basePickerBinding.done.setOnClickListener {
            // toList hands over a copy, so later changes to selectedItems do not reach the
            // callback's list.
            configuration?.onItemsSelected?.invoke(selectedItems.toList())
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTextCheckboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Item) {
        // Captured once per bind and used by both click handlers; each click rebinds every row,
        // which refreshes it.
        val selected = selectedItems.contains(item)

        with((holder as ViewHolder).binding) {
            title.text = item.title
            title.setCompoundDrawablesWithIntrinsicBounds(if (item.icon != null) item.icon!! else 0, 0, 0, 0)

            // Non-selectable rows are grey even when selected, selected rows are blue, and the
            // rest use the item's color; the checkbox tint matches.
            val titleColor = when {
                !item.selectable -> Color.parseColor("#8C939F")
                selected -> Color.parseColor("#0094FF")
                else -> item.color
            }

            title.setTextColor(titleColor)
            checkbox.buttonTintList = ColorStateList.valueOf(titleColor)
            checkbox.isChecked = selected
            checkbox.setOnClickListener {
                if (!item.selectable) return@setOnClickListener

                if (selected) {
                    // With allowUnselectLastItem false and one item selected, size 1 fails the
                    // check and the click changes nothing; a null configuration also falls back to
                    // the size check.
                    if (configuration?.allowUnselectLastItem == true || selectedItems.size > 1)
                        selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }

                // A full refresh rebinds every row, so checks, colors and captured flags match the
                // new list.
                adapter?.notifyDataSetChanged()
            }

            // A click anywhere on the row runs the same toggle as the checkbox.
            holder.itemView.setOnClickListener {
                if (!item.selectable) return@setOnClickListener

                if (selected) {
                    if (configuration?.allowUnselectLastItem == true || selectedItems.size > 1)
                        selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }

                adapter?.notifyDataSetChanged()
            }
        }
    }
}
