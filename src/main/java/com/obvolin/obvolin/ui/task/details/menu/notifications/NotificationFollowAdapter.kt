/*
 * Shows each follow type as a text row and marks the one equal to selectedType with blue text and
 * a check image. Taps are reported through onTypeClick. The list and the selection are fixed at
 * construction, so showing a different selection needs a new adapter.
 */
package com.obvolin.obvolin.ui.task.details.menu.notifications

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.databinding.ItemTextSelectableBinding

class NotificationFollowAdapter(
    val types: List<NotificationFollowType>,
    val selectedType: NotificationFollowType?,
    private val onTypeClick: (NotificationFollowType) -> Unit
) : RecyclerView.Adapter<NotificationFollowAdapter.FollowTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowTypeViewHolder = FollowTypeViewHolder(
        ItemTextSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: FollowTypeViewHolder, position: Int) {
        val itemType = types[position]
        // When selectedType is null, no row is marked.
        val isSelected = itemType == selectedType

        holder.binding.title.setText(itemType.title())
        // Both branches set the colour and the visibility, so a recycled row does not keep a stale
        // highlight.
        holder.binding.title.setTextColor(if (isSelected) Color.parseColor("#0094FF") else Color.BLACK)
        holder.binding.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            onTypeClick(itemType)
        }
    }

    override fun getItemCount(): Int = types.size

    class FollowTypeViewHolder(val binding: ItemTextSelectableBinding) : RecyclerView.ViewHolder(binding.root)

}
