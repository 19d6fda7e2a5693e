/*
 * Shows the participants in a RecyclerView followed by one extra "add" cell. getItemCount reports
 * size plus one, and onBindViewHolder treats the position equal to size as that cell, which fires
 * onAddClick. Other cells show the avatar, name, owner mark and selection background, and report
 * clicks with a horizontal screen position. Assigning participants does not refresh the list by
 * itself.
 */
package com.obvolin.obvolin.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemParticipantBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx

class ParticipantAdapter : RecyclerView.Adapter<ParticipantAdapter.AssigneeViewHolder>() {

    var participants: List<ParticipantDetails> = emptyList()

    var onParticipantClick: ((Pair<ParticipantDetails, Int>) -> Unit)? = null

    var onAddClick: ((Unit) -> Unit)? = null

    fun setOnClick(onClick: (Pair<ParticipantDetails, Int>) -> Unit) {
        onParticipantClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeViewHolder {
        val binding = ItemParticipantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssigneeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        // With 3 participants there are 4 items, and position 3 is the add cell.
        if (position == participants.size) {
            holder.binding.avatar.setImageResource(R.drawable.ic_add_outlined_40dp)
            holder.binding.name.text = ""
            holder.binding.ownerSign.isVisible = false
            holder.binding.root.setOnClickListener {
                onAddClick?.invoke(Unit)
            }
            // Recycled holders may carry a selected participant's highlight, so the add cell
            // always fades its background out.
            holder.binding.background.animate().alpha(0F)
            return
        }
        val item = participants[position]

        holder.binding.avatar.setAvatarImage(item.avatar, item.name)

        holder.binding.name.text = item.name

        holder.binding.ownerSign.isVisible = item.isOwner

        holder.binding.root.setOnClickListener { view ->
            val position = IntArray(2)
            view.getLocationOnScreen(position)
            // The second value is the cell's left edge on screen plus 16.toPx(). For example, a
            // left edge of 100 px gives 100 plus that converted offset.
            onParticipantClick?.invoke(item to (position[0] + 16.toPx().toInt()))
        }
        holder.binding.background.animate().alpha(if (item.selected) 1F else 0F)
    }

    override fun getItemCount() = participants.size + 1

    override fun getItemId(position: Int): Long {
        // The stable id is the participant id's hash. The add cell and participants with a null id
        // fall back to the default id.
        return participants.getOrNull(position)?.id?.hashCode()?.toLong()
            ?: super.getItemId(position)
    }

    class AssigneeViewHolder(val binding: ItemParticipantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
