package com.obvolin.obvolin.ui.comments.types

import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemChatSystemMessageBinding
import com.obvolin.obvolin.ui.comments.CommentListItem

/**
 * Row for a message the system wrote into the thread.
 */
class SystemMessageViewHolder(
    private val binding: ItemChatSystemMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommentListItem.SystemMessage) {
        binding.message.text = item.text
    }
}
