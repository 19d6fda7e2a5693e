/*
 * Shows task statuses as a tappable list and reports the tapped status through onStatusClick. The
 * row whose status equals selectedStatus gets a blue title and a visible check image. The list and
 * the selection come from the constructor and have no setters here, so a different selection means
 * a new adapter.
 */
package com.obvolin.obvolin.ui.task.details.status

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.databinding.ItemTextSelectableBinding
import com.obvolin.obvolin.fragment.TaskStatusF

class TaskStatusAdapter(
    val statuses: List<TaskStatusF>,
    val selectedStatus: TaskStatusF?,
    private val onStatusClick: (TaskStatusF) -> Unit,
) : RecyclerView.Adapter<TaskStatusAdapter.TaskStatusViewHolder>() {

    class TaskStatusViewHolder(val binding: ItemTextSelectableBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStatusViewHolder {
        val binding =
            ItemTextSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskStatusViewHolder, position: Int) {
        val item = statuses[position]
        // Matching uses TaskStatusF's equals. A null selectedStatus matches no row.
        val selected = item == selectedStatus

        holder.binding.title.text = item.name
        // Color and image visibility are set in both branches because recycled holders keep
        // whatever state the previous row left on them.
        holder.binding.title.setTextColor(if (selected) Color.parseColor("#0094FF") else Color.BLACK)
        holder.binding.selectedImage.isVisible = selected
        holder.binding.root.setOnClickListener { onStatusClick(item) }
    }

    override fun getItemCount() = statuses.size
}
