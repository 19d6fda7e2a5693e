/*
 * Shows each given topic as a row and forwards row taps to onTypeClick. The row equal to
 * selectedType gets blue text and a visible check image. The selection is fixed when the adapter
 * is built, so a tap does not move the highlight; showing a different choice needs a new adapter.
 */
package com.obvolin.obvolin.ui.support.topic

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemTextSelectableBinding

class TopicAdapter(
    private val types: List<TopicType>,
    private val selectedType: TopicType?,
    private val onTypeClick: (TopicType) -> Unit,
) :
    RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {

    class TopicViewHolder(
        val binding: ItemTextSelectableBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = ItemTextSelectableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = types[position]
        val isSelected = (topic == selectedType)

        holder.binding.title.text = topic.stringValue
        holder.binding.title.setTextColor(
            if (isSelected) Color.parseColor("#0094FF") else Color.BLACK
        )
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the image.
        holder.binding.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE

        holder.binding.root.setOnClickListener {
            onTypeClick(topic)
        }
    }

    override fun getItemCount(): Int {
        return types.size
    }
}
