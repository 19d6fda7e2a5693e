/*
 * Shows a list of comment items in five row layouts, chosen per item subtype. getItemViewType maps
 * each subtype to a constant, onCreateViewHolder inflates the binding for that constant, and
 * onBindViewHolder hands the item, cast to its subtype, to the matching holder. updateData
 * replaces the whole list and redraws every row. Binding the last row calls onLatestItemBinded,
 * and long presses reach onLongClick only for clickable items.
 */
package com.obvolin.obvolin.ui.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemChatDateBinding
import com.obvolin.obvolin.databinding.ItemChatMessageBinding
import com.obvolin.obvolin.databinding.ItemChatMessageWithAvatarBinding
import com.obvolin.obvolin.databinding.ItemChatSystemMessageBinding
import com.obvolin.obvolin.databinding.ItemMyChatMessageBinding
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.comments.types.DateViewHolder
import com.obvolin.obvolin.ui.comments.types.MyTextMessageViewHolder
import com.obvolin.obvolin.ui.comments.types.SystemMessageViewHolder
import com.obvolin.obvolin.ui.comments.types.TextMessageViewHolder
import com.obvolin.obvolin.ui.comments.types.TextMessageWithAvatarViewHolder

class CommentsRecyclerAdapter(
    private val onLatestItemBinded: () -> Unit,
    private val onLongClick: (CommentListItem) -> Unit,
    private val onAttachmentClick: (Attachment) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val commentList = mutableListOf<CommentListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The three message holders also get onAttachmentClick.
        val holder = when (viewType) {
            DATE_TYPE -> {
                val binding = ItemChatDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }
            SYSTEM_MESSAGE_TYPE -> {
                val binding = ItemChatSystemMessageBinding.inflate(inflater, parent, false)
                SystemMessageViewHolder(binding)
            }
            TEXT_MESSAGE_TYPE -> {
                val binding = ItemChatMessageBinding.inflate(inflater, parent, false)
                TextMessageViewHolder(binding, onAttachmentClick)
            }
            MY_TEXT_MESSAGE_TYPE -> {
                val binding = ItemMyChatMessageBinding.inflate(inflater, parent, false)
                MyTextMessageViewHolder(binding, onAttachmentClick)
            }
            TEXT_MESSAGE_WITH_AVATAR_TYPE -> {
                val binding = ItemChatMessageWithAvatarBinding.inflate(inflater, parent, false)
                TextMessageWithAvatarViewHolder(binding, onAttachmentClick)
            }
            else -> error("Unknown view type")
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = commentList[position]
        // Each cast holds because this holder was built for the view type that getItemViewType
        // gives this position's item.
        when (holder) {
            is DateViewHolder -> {
                holder.bind(item as CommentListItem.DateMessage)
            }
            is SystemMessageViewHolder -> {
                holder.bind(item as CommentListItem.SystemMessage)
            }
            is TextMessageViewHolder -> {
                holder.bind(item as CommentListItem.TextMessage)
            }
            is MyTextMessageViewHolder -> {
                holder.bind(item as CommentListItem.MyTextMessage)
            }
            is TextMessageWithAvatarViewHolder -> {
                holder.bind(item as CommentListItem.TextMessageWithAvatar)
            }
        }

        // Fires every time the last position is bound, not just once: with 20 items, binding
        // position 19 calls it, and so does rebinding it after updateData.
        if (position == itemCount - 1) {
            onLatestItemBinded()
        }

        // Set on each bind because holders are recycled and the lambda must capture this
        // position's item; returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener {
            return@setOnLongClickListener if (item.clickable) {
                onLongClick(item)
                true
            } else {
                false
            }
        }
    }

    override fun getItemCount(): Int = commentList.size

    override fun getItemId(position: Int): Long {
        return commentList[position].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these five cover every
        // CommentListItem subtype; a new subtype needs a constant and a case in
        // onCreateViewHolder.
        return when (commentList[position]) {
            is CommentListItem.DateMessage -> DATE_TYPE
            is CommentListItem.SystemMessage -> SYSTEM_MESSAGE_TYPE
            is CommentListItem.TextMessage -> TEXT_MESSAGE_TYPE
            is CommentListItem.MyTextMessage -> MY_TEXT_MESSAGE_TYPE
            is CommentListItem.TextMessageWithAvatar -> TEXT_MESSAGE_WITH_AVATAR_TYPE
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list stay
     * hidden until the next call, then rebinds every row.
     */
    fun updateData(commentList: List<CommentListItem>) {
        this.commentList.clear()
        this.commentList.addAll(commentList)
        notifyDataSetChanged()
    }
}
