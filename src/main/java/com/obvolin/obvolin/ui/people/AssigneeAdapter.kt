/*
 * Shows a list of UserF users as RecyclerView rows with avatar and full name, highlights the row
 * whose id equals selectedAssignee, and reports row taps through onAssigneeClick. setItems
 * replaces the whole list and redraws every row. Setting selectedAssignee does not notify the
 * adapter by itself, so the highlight changes only when rows are bound again.
 */
package com.obvolin.obvolin.ui.people

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemAssigneeBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.fragment.UserF

class AssigneeAdapter : RecyclerView.Adapter<AssigneeAdapter.AssigneeViewHolder>() {

    var assignees = listOf<UserF>()
    var onAssigneeClick: ((UserF) -> Unit)? = null
    /**
     * Compared against each row's id when the row is bound.
     */
    var selectedAssignee: String? = null

    fun setOnClick(onClick: ((UserF) -> Unit)) {
        onAssigneeClick = onClick
    }

    fun setItems(users: List<UserF>) {
        this.assignees = users
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeAdapter.AssigneeViewHolder {
        val binding = ItemAssigneeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AssigneeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        val item = assignees[position]

        holder.binding.avatar.setAvatarImage(item)
        holder.binding.name.text = item.fullName
        // Resource 0 clears the background, so a reused holder does not keep the highlight from an
        // earlier row.
        holder.binding.root.setBackgroundResource(
            if (selectedAssignee == item.id) R.drawable.bg_assignee_selected else 0
        )
        holder.binding.root.setOnClickListener { onAssigneeClick?.invoke(item) }
    }

    override fun getItemCount(): Int = assignees.size

    class AssigneeViewHolder(val binding: ItemAssigneeBinding) : RecyclerView.ViewHolder(binding.root)
}
