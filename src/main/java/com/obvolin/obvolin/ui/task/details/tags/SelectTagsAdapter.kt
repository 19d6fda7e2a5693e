/*
 * Tag multi-select list whose first row is a fixed "Create new tag" action; every later row shows
 * one tag with a checkbox. Row positions are offset by one from items: with three tags there are
 * four rows, and position 2 shows items[1]. Tapping a tag row adds the tag to selectedTags or
 * removes it, then rebinds that row. Callers set items, selectedTags and onAddTagClick directly,
 * and they read selectedTags back to get the current selection.
 */
package com.obvolin.obvolin.ui.task.details.tags

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemTextCheckboxBinding
import com.obvolin.obvolin.fragment.TagF

/**
 * View types returned by getItemViewType. Only position 0 uses ADD_TAG_TYPE.
 */
private const val ADD_TAG_TYPE = 0
private const val TAG_TYPE = 1

class SelectTagsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onAddTagClick: (() -> Unit)? = null
    var items: List<TagF> = listOf()
    /**
     * Edited in place by row clicks, so any holder of this list reference sees the changes.
     */
    var selectedTags: MutableList<TagF> = mutableListOf()

    class TagViewHolder(val binding: ItemTextCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    class AddTagViewHolder(val binding: ItemTextCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The add row never changes with position, so its icon, tint, text and click handler are
        // all set once here, and onBindViewHolder skips it.
        return if (viewType == ADD_TAG_TYPE) {
            val binding = ItemTextCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_18dp, 0, 0, 0)
            val plusColor = Color.parseColor("#0094FF")
            TextViewCompat.setCompoundDrawableTintList(binding.title, ColorStateList.valueOf(plusColor))
            binding.title.setTextColor(plusColor)
            binding.checkbox.isVisible = false
            binding.title.text = "Create new tag"
            binding.root.setOnClickListener {
                // The click does nothing while onAddTagClick is null.
                onAddTagClick?.invoke()
            }
            AddTagViewHolder(binding)
        } else {
            val binding = ItemTextCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_19dp, 0, 0, 0)
            TagViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only tag rows need binding; the add row was fully set up at creation.
        if (holder !is TagViewHolder) {
            return
        }
        // Position 0 is the "create new tag" row, so tags start at index 1.
        val tag = items[position - 1]
        // Membership is tested with TagF's equals.
        val isSelected = selectedTags.contains(tag)
        holder.binding.title.text = tag.name
        holder.binding.checkbox.isChecked = isSelected
        // isSelected is captured at bind time. notifyItemChanged rebinds the row, which refreshes
        // the checkbox and gives the listener the new state for the next tap.
        val onClickListener = View.OnClickListener {
            if (isSelected) {
                selectedTags.remove(tag)
            } else {
                selectedTags.add(tag)
            }
            notifyItemChanged(position)
        }
        holder.binding.root.setOnClickListener(onClickListener)
        // The checkbox gets the same listener, so tapping it directly goes through the same toggle
        // and rebind path as tapping the row.
        holder.binding.checkbox.setOnClickListener(onClickListener)
    }

    /**
     * One extra row for the add action; with no tags the list still shows that single row.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = when (position) {
        0 -> ADD_TAG_TYPE
        else -> TAG_TYPE
    }

}
