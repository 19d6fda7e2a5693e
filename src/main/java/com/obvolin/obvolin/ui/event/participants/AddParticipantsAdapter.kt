/*
 * Shows one flat list that mixes participant rows and section header rows. Rows are highlighted
 * when they belong to the selected set. Callers load data through setItems, which replaces both
 * lists and redraws. Taps are reported through onParticipantClick.
 */
package com.obvolin.obvolin.ui.event.participants

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemAssigneeBinding
import com.obvolin.obvolin.databinding.ItemSectionDividerTextBinding
import com.obvolin.obvolin.extensions.setAvatarImage

class AddParticipantsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any entry that is not a Participant gets view type 1 and is cast to ParticipantsHeader when
     * bound, so only those two kinds belong here.
     */
    var items: List<Any> = emptyList()
    var selectedParticipants: List<Participant> = emptyList()

    var onParticipantClick: ((Participant) -> Unit)? = null

    /**
     * Both lists are swapped together and every row is rebound, because a change in selection can
     * alter the highlight of any row.
     */
    fun setItems(items: List<Any>, selectedParticipants: List<Participant>) {
        this.items = items
        this.selectedParticipants = selectedParticipants
        notifyDataSetChanged()
    }

    /**
     * View type 0 comes from getItemViewType for Participant entries; any other value builds a
     * header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            AssigneeViewHolder(
                ItemAssigneeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            SectionDividerViewHolder(
                ItemSectionDividerTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is AssigneeViewHolder) {
            when (item) {
                is Participant.External -> {
                    holder.binding.avatar.setAvatarImage(null, item.email)
                    holder.binding.name.text = item.email
                    holder.binding.root.setOnClickListener {
                        onParticipantClick?.invoke(item)
                    }
                }
                is Participant.User -> {
                    with(holder.binding) {
                        avatar.setAvatarImage(item.userF)
                        name.text = item.userF.fullName
                        // The organiser cannot be toggled
                        root.setOnClickListener {
                            // The check runs on each tap, so an organiser row stays clickable but
                            // never reports the click.
                            if (!item.organiser) {
                                onParticipantClick?.invoke(item)
                            }
                        }
                    }
                }
            }
            // Membership uses Participant equality, not identity.
            val isAssigned = item in selectedParticipants
            // Resource 0 clears the background, so a recycled row that was highlighted before does
            // not keep the highlight.
            holder.binding.root.setBackgroundResource(
                if (isAssigned) R.drawable.bg_assignee_selected else 0
            )
        } else if (holder is SectionDividerViewHolder) {
            holder.binding.name.text = (item as ParticipantsHeader).title
            // Header text always gets the same fixed grey.
            holder.binding.name.setTextColor(ColorStateList.valueOf(Color.parseColor("#8C939F")))
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * getOrNull gives null for an out-of-range position, which is not a Participant, so that case
     * yields 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (items.getOrNull(position) is Participant) 0 else 1

    class AssigneeViewHolder(val binding: ItemAssigneeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SectionDividerViewHolder(val binding: ItemSectionDividerTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
