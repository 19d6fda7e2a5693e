/*
 * Binds another user's chat message together with their avatar and full name, plus linked text,
 * time, an optional quoted reply and a two-column attachment grid. Attachment taps go to the
 * onClick passed at construction through an adapter created once per holder. Each bind call
 * refreshes every view it touches, so rows can be recycled between different senders.
 */
package com.obvolin.obvolin.ui.comments.types

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemChatMessageWithAvatarBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.attachments.AttachmentAdapter
import com.obvolin.obvolin.ui.comments.CommentListItem
import com.obvolin.obvolin.ui.comments.buildSpannable

class TextMessageWithAvatarViewHolder(
    private val binding: ItemChatMessageWithAvatarBinding,
    onClick: (Attachment) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val filesAdapter: AttachmentAdapter

    init {
        val context = binding.root.context
        // Two columns, filled in the default direction, as in the holder without an avatar.
        binding.filesList.layoutManager = GridLayoutManager(context, 2)
        filesAdapter = AttachmentAdapter().apply {
            setHasStableIds(true)
            setOnClick(onClick)
        }
        binding.filesList.adapter = filesAdapter
    }

    fun bind(item: CommentListItem.TextMessageWithAvatar) {
        binding.message.apply {
            setText(buildSpannable(item.text), TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            linksClickable = true
        }
        binding.date.text = item.time
        // Avatar and name come from item.user and are set on every bind, so a recycled row never
        // shows the previous sender.
        binding.avatar.setAvatarImage(item.user)
        binding.name.text = item.user.fullName
        // A null reply hides the quote box and sets its texts to null rather than leaving old
        // values behind.
        binding.replyBox.isVisible = item.reply != null
        binding.replyName.text = item.reply?.creator?.userF?.fullName
        binding.replyMessage.text = item.reply?.plainMessage
        binding.messageBox.isVisible = item.text.isNotEmpty()
        binding.filesList.isVisible = item.attachments.isNotEmpty()
        filesAdapter.setItems(item.attachments)
    }
}
