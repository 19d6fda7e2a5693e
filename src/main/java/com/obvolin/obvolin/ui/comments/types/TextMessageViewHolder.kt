/*
 * Binds another user's chat message when no avatar is needed: linked text, time, an optional
 * quoted reply and a two-column attachment grid. The grid and adapter are created once in the
 * constructor and reused across binds; bind overwrites the reply and visibility state each time,
 * so a recycled row keeps no trace of its previous message.
 */
package com.obvolin.obvolin.ui.comments.types

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemChatMessageBinding
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.attachments.AttachmentAdapter
import com.obvolin.obvolin.ui.comments.CommentListItem
import com.obvolin.obvolin.ui.comments.buildSpannable

class TextMessageViewHolder(
    private val binding: ItemChatMessageBinding,
    onClick: (Attachment) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val filesAdapter: AttachmentAdapter

    init {
        val context = binding.root.context
        // Unlike the own-message holder, this grid uses two columns and the default layout
        // direction.
        binding.filesList.layoutManager = GridLayoutManager(context, 2)
        filesAdapter = AttachmentAdapter().apply {
            setHasStableIds(true)
            setOnClick(onClick)
        }
        binding.filesList.adapter = filesAdapter
    }

    fun bind(item: CommentListItem.TextMessage) {
        binding.message.apply {
            // Text is stored as SPANNABLE so the spans from buildSpannable stay tappable through
            // LinkMovementMethod.
            setText(buildSpannable(item.text), TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            linksClickable = true
        }
        binding.date.text = item.time
        binding.replyBox.isVisible = item.reply != null
        binding.replyName.text = item.reply?.creator?.userF?.fullName
        binding.replyMessage.text = item.reply?.plainMessage
        // Empty text hides the bubble, so an attachments-only message shows just the grid.
        binding.messageBox.isVisible = item.text.isNotEmpty()
        binding.filesList.isVisible = item.attachments.isNotEmpty()
        filesAdapter.setItems(item.attachments)
    }
}
