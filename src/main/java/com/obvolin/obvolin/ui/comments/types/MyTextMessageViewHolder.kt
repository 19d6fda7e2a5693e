/*
 * Binds a message sent by the current user into a recycled chat row: linked text, time, an
 * optional quoted reply and an attachment grid. The grid and its adapter are built once per
 * holder, and each bind call only pushes new data into them.
 */
package com.obvolin.obvolin.ui.comments.types

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemMyChatMessageBinding
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.attachments.AttachmentAdapter
import com.obvolin.obvolin.ui.comments.CommentListItem
import com.obvolin.obvolin.ui.comments.buildSpannable

class MyTextMessageViewHolder(
    private val binding: ItemMyChatMessageBinding,
    onClick: (Attachment) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val filesAdapter: AttachmentAdapter

    init {
        val context = binding.root.context
        // Own messages lay out their attachments from the right
        binding.filesList.layoutManager = object : GridLayoutManager(context, 3) {
            override fun isLayoutRTL(): Boolean {
                return true
            }
        }
        filesAdapter = AttachmentAdapter().apply {
            setHasStableIds(true)
            setOnClick(onClick)
        }
        binding.filesList.adapter = filesAdapter
    }

    fun bind(item: CommentListItem.MyTextMessage) {
        binding.message.apply {
            // LinkMovementMethod is what makes the link spans from buildSpannable respond to taps,
            // and the transparent highlight hides the tap flash.
            setText(buildSpannable(item.text), TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            linksClickable = true
        }
        binding.date.text = item.time
        // With no reply, name and message are set to null, which clears a recycled row's old quote
        // while its box is hidden.
        binding.replyBox.isVisible = item.reply != null
        binding.replyName.text = item.reply?.creator?.userF?.fullName
        binding.replyMessage.text = item.reply?.plainMessage
        binding.messageBox.isVisible = item.text.isNotEmpty()
        binding.filesList.isVisible = item.attachments.isNotEmpty()
        filesAdapter.setItems(item.attachments)
    }
}
