/*
 * Feeds a RecyclerView with note rows, optionally preceded by one warning row when topWarning is
 * non-empty. The position shift is handled in a few places: offset is 0 or 1, getItemCount adds
 * it, getItemViewType reports the warning type only at position 0 when offset is set, and
 * onBindViewHolder subtracts it to index notes. Callers replace the data through setItems and
 * receive taps through the onNoteClick and onNoteDeleteClick callbacks, which are skipped for
 * loading placeholders.
 */
package com.obvolin.obvolin.ui.notes

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemNoteBinding
import com.obvolin.obvolin.databinding.ItemTextBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx
import com.telsanix.swipe.ListSwipeItem.SwipeDirection

class NotesAdapter(private val topWarning: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        private const val TYPE_NOTE = 0
        private const val TYPE_WARNING = 1
    }

    var onNoteClick: ((item: NoteItem) -> Unit)? = null
    var onNoteDeleteClick: ((item: NoteItem) -> Unit)? = null

    /**
     * Fixed at construction, so the warning row cannot be added or removed later; with a warning
     * and 3 notes, positions 1 to 3 map to notes[0] to notes[2].
     */
    val offset: Int = if (topWarning.isNullOrEmpty()) 0 else 1
    var notes: List<NoteItem> = emptyList()

    class NoteViewHolder(
        val binding: ItemNoteBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TextViewHolder(
        val binding: ItemTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Swaps the whole list and redraws every row; assigning notes directly would leave the
     * displayed rows stale.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(users: List<NoteItem>) {
        notes = users
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NOTE -> {
                val binding = ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoteViewHolder(binding)
            }
            TYPE_WARNING -> {
                val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The warning text is set only once, at creation, because onBindViewHolder returns
                // early for this holder type.
                TextViewHolder(binding).apply {
                    this.binding.name.gravity = Gravity.CENTER
                    this.binding.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    this.binding.name.setTextColor(Color.parseColor("#8C939F"))
                    this.binding.name.text = topWarning
                }
            }
            else -> throw IllegalStateException("Type is not supported by NotesAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is NoteViewHolder) {
            return
        }

        val item = notes[position - offset]

        holder.binding.apply {
            text.text = item.text.trim()
            description.text = Html.fromHtml(item.description?.trim() ?: "")
            // INVISIBLE rather than GONE keeps the description's space, so rows keep the same
            // layout whether or not a description exists.
            description.visibility = if (!item.description?.trim().isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            createAt.text = item.date

            avatar.visibility = if (item.isLoading()) View.GONE else View.VISIBLE
            avatar.setAvatarImage(item.editor)

            // Loading rows cannot be swiped, deleted notes allow both directions, and all other
            // notes allow only left.
            itemLayout.setSupportedSwipeDirection(
                when {
                    item.isLoading() -> SwipeDirection.NONE
                    item.isDeleted -> SwipeDirection.LEFT_AND_RIGHT
                    else -> SwipeDirection.LEFT
                }
            )
            itemLayout.setMaxLeftTranslationX(80.toPx())
            itemLayout.tag = item.id

            // Each listener captures the item bound here and is replaced on every rebind, so
            // recycled views report the note they currently show.
            root.setOnClickListener { if (!item.isLoading()) onNoteClick?.invoke(item) }

            itemRight.setOnClickListener { if (!item.isLoading()) onNoteDeleteClick?.invoke(item) }
        }
    }

    override fun getItemCount() = notes.size + offset

    override fun getItemViewType(position: Int): Int {
        return if (offset != 0 && position == 0) {
            TYPE_WARNING
        } else {
            TYPE_NOTE
        }
    }

}
