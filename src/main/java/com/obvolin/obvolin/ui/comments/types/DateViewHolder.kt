/*
 * Puts the text of a date item into the date view of its recycled row.
 */
package com.obvolin.obvolin.ui.comments.types

import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemChatDateBinding
import com.obvolin.obvolin.ui.comments.CommentListItem

/**
 * Day separator row of the comment thread.
 */
class DateViewHolder(
    private val binding: ItemChatDateBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call overwrites the text, so a reused row never keeps an earlier date.
     */
    fun bind(item: CommentListItem.DateMessage) {
        binding.date.text = item.text
    }
}
