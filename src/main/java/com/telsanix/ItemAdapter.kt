/*
 * Turns a mixed list of board items into rows for a drag-and-drop board: a time-summary line, a
 * user header, a reschedule prompt and swipeable time-block cards with tag chips. getItemViewType
 * maps each item's class to a view-type constant, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder then casts the item at that position back to the class the holder
 * expects, so these three must stay in step. Taps and deletes go to the two OnItemClick callbacks,
 * and deleting a non-recurrent time block also removes its row here. The top-level helpers build
 * duration summary strings from time blocks.
 */
package com.telsanix

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat

import com.obvolin.obvolin.R
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx
import com.bumptech.glide.Glide
import com.telsanix.swipe.ListSwipeItem
import com.google.android.material.chip.ChipGroup

/**
 * View-type ids produced by getItemViewType; onCreateViewHolder has no case for TIME_BLOCK_TYPE,
 * so it and any unmatched value take the else branch and the mLayoutId layout.
 */
private const val TIME_SUMMARY_TYPE = 0
private const val USER_TYPE = 1
private const val TIME_BLOCK_TYPE = 2
private const val RESCHEDULE_TASKS_TYPE = 3

/**
 * True if at least one TimeBlockItem reports isLoading(); other item kinds are ignored, and an
 * empty list gives false.
 */
fun List<BoardItem>.hasLoadingItems(): Boolean = !this.none {
    it is TimeBlockItem && it.isLoading()
}

/**
 * Only time blocks count: the planned total sums durationMillis of every block, and spent time
 * sums spentTime of completed blocks. Planned with nothing spent gives "total", both give "spent /
 * total", spent with nothing planned gives "spent / –", and neither gives "–". Example: blocks of
 * 3,600,000 and 1,800,000 ms, the first completed with 2,700,000 ms spent, give "0:45h / 1:30h".
 */
fun List<BoardItem>.calculateTimeSummary(): String {
    val timeBlocks = filterIsInstance<TimeBlockItem>()
    val totalDuration = timeBlocks.sumOf { it.durationMillis }
    val spentTime = timeBlocks.filter { it.isCompleted }.sumOf { it.spentTime }
    return if (timeBlocks.any { it.durationMillis > 0L } || timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L }) {
        when {
            timeBlocks.any { it.durationMillis > 0L } && !timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> {
                formatTime(totalDuration)
            }
            timeBlocks.any { it.durationMillis > 0L } && timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> {
                "${formatTime(spentTime)} / ${formatTime(totalDuration)}"
            }
            !timeBlocks.any { it.durationMillis > 0L } && timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> "${
                formatTime(
                    spentTime
                )
            } / \u2013"
            else -> "\u2013"
        }
    } else {
        "\u2013"
    }
}

/**
 * Seconds are dropped, hours are not capped at 24 and minutes wrap at 60: 3,900,000 ms is 3900 s,
 * 65 minutes mod 60 gives 5, so the result is "1:05h".
 */
private fun formatTime(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600).toInt()
    return "$hours:${minutes.toString().showSecondDigit(true)}h"
}

/**
 * Left-pads a one-character string with 0 when show is true: "5" becomes "05", while "12" stays as
 * it is.
 */
fun String.showSecondDigit(show: Boolean): String = if (show && this.length == 1) "0$this" else this

/**
 * mGrabHandleId and mDragOnLongPress go to every holder's base constructor, mLayoutId is inflated
 * for time-block rows, and firstItemTopPadding becomes a time-block row's top margin only at
 * position 0.
 */
class ItemAdapter(list: List<BoardItem>, private val mLayoutId: Int, private val mGrabHandleId: Int,
                  private val mDragOnLongPress: Boolean, private val onItemClicked: OnItemClick,
                  private val onDeleteClicked: OnItemClick,
                  private val firstItemTopPadding: Int = 0
)
    : DragItemAdapter<BoardItem, DragItemAdapter.ViewHolder>() {
    init {
        //needed to update with drag and drop
        itemList = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragItemAdapter.ViewHolder {
        return when (viewType) {
            TIME_SUMMARY_TYPE -> {
                // Summary rows have no layout file: a bare TextView is built in code, with left,
                // top and bottom padding from toPx and its default right padding kept.
                val textView = TextView(parent.context).apply {
                    setPadding(10.toPx().toInt(), 2.toPx().toInt(), paddingRight, 6.toPx().toInt())
                }
                return TimeSummaryViewHolder(textView)
            }

            USER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.user_item, parent, false)
                return UserViewHolder(view)
            }
            RESCHEDULE_TASKS_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.reschedule_item, parent, false)
                return RescheduleTasksViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
                return ViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: DragItemAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each branch casts mItemList[position] to the class getItemViewType pairs with this
        // holder type; an item that doesn't match throws ClassCastException.
        when (holder) {
            is TimeSummaryViewHolder -> {
                val item = mItemList[position] as TimeSummaryItem
                holder.text.text = item.text
            }
            is RescheduleTasksViewHolder -> {
                val item = mItemList[position] as RescheduleTasksItem
                // The count is the size of expiredTimeblocks, so three entries give "You have 3
                // uncompleted tasks in previous days." followed by the question.
                holder.title.text = "You have ${item.expiredTimeblocks.size} uncompleted tasks in previous days.\n" +
                        "Would you like to reschedule them for today?"
                // Only the button, not the whole row, sends this RescheduleTasksItem to
                // onItemClicked.
                holder.button.setOnClickListener {
                    onItemClicked.onItemClicked(item)
                }
            }
            is UserViewHolder -> {
                val item = mItemList[position] as UserItem
                holder.workspaceName.text = item.name
                holder.expandIcon.rotation = if (item.isExpanded) 0f else 180f
                // Holders are reused, so without a userId any Glide request still pending for this
                // ImageView is cleared before the placeholder is set; otherwise an earlier avatar
                // load could finish later and overwrite it.
                if (item.userId.isEmpty()) {
                    Glide.with(holder.itemView.context)
                            .clear(holder.workspaceAvatar)
                    holder.workspaceAvatar.setImageResource(R.drawable.ic_user_avatar_placeholder)
                } else {
                    holder.workspaceAvatar.setAvatarImage(item.avatarUrl, item.name)
                }

                holder.itemView.setOnClickListener {
                    // The position is read at tap time rather than captured when binding, so it
                    // follows moves; getOrNull skips the callback when the holder has no valid
                    // position, such as -1.
                    mItemList.getOrNull(holder.adapterPosition)?.let {
                        onItemClicked.onItemClicked(it)
                    }
                }

                holder.totalTime.text = item.duration
            }
            is ViewHolder -> {

                val item = mItemList[position] as TimeBlockItem

                // Destructuring is positional: these locals take TimeBlockItem's first eight
                // component values in order and drop the next three, so reordering that class's
                // properties would silently rebind them.
                val (
                        id,
                        text,
                        description,
                        descriptionRightLabel,
                        descriptionCommentsLabel,
                        backgroundColor,
                        textColor,
                        isCompleted,
                        _,
                        _,
                        _,
                ) = item

                // Completion swipes map to RIGHT and deletion to LEFT; both flags give
                // LEFT_AND_RIGHT and neither gives NONE.
                val swipeDirection = when {
                    item.enableCompleteSwipe && item.enableDeleteSwipe -> ListSwipeItem.SwipeDirection.LEFT_AND_RIGHT
                    item.enableCompleteSwipe -> ListSwipeItem.SwipeDirection.RIGHT
                    item.enableDeleteSwipe -> ListSwipeItem.SwipeDirection.LEFT
                    else -> ListSwipeItem.SwipeDirection.NONE
                }

                // The margin is set on every bind, not only at position 0, because a recycled
                // holder may still carry firstItemTopPadding from an earlier first row. Both
                // branches assume MarginLayoutParams and throw ClassCastException otherwise.
                if (position == 0) {
                    holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = firstItemTopPadding
                    }
                } else {
                    holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = 0
                    }
                }

                // Completed rows use fixed greys and a struck-through title instead of the item's
                // colours; the else branch sets the item colours and the swipe-side card and icon
                // again, since holders move between completed and uncompleted blocks.
                if (isCompleted) {
                    val grayColor = Color.parseColor("#A2A2A2") //Grey text color

                    val spannable = SpannableStringBuilder(text)
                    val strikethroughSpan = StrikethroughSpan()
                    // The strikethrough spans the whole title, from 0 to its length.
                    spannable.setSpan(strikethroughSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    holder.mText.text = spannable
                    holder.description.text = description
                    holder.descriptionRightLabel.text = descriptionRightLabel
                    holder.descriptionCommentsLabel.text = descriptionCommentsLabel
                    holder.eventTime.text = item.eventTime

                    // Null values are hidden with GONE so they take no space; any non-null value
                    // is shown, even an empty one.
                    holder.description.visibility = if (description == null) View.GONE else View.VISIBLE
                    holder.descriptionRightLabel.visibility = if (descriptionRightLabel == null) View.GONE else View.VISIBLE
                    holder.descriptionCommentsLabel.visibility = if (descriptionCommentsLabel == null) View.GONE else View.VISIBLE
                    holder.eventTime.visibility = if (item.eventTime == null) View.GONE else View.VISIBLE
                    // Completed rows never show the invite badge, even for events.
                    holder.eventInviteBadge.visibility = View.GONE

                    TextViewCompat.setCompoundDrawableTintList(holder.eventTime, ColorStateList.valueOf(grayColor))
                    holder.eventTime.setTextColor(grayColor)
                    holder.description.setTextColor(grayColor)
                    holder.descriptionRightLabel.setTextColor(grayColor)
                    holder.descriptionCommentsLabel.setTextColor(grayColor)
                    TextViewCompat.setCompoundDrawableTintList(holder.descriptionRightLabel, ColorStateList.valueOf(grayColor))
                    TextViewCompat.setCompoundDrawableTintList(holder.descriptionCommentsLabel, ColorStateList.valueOf(grayColor))

                    holder.mText.setTextColor(grayColor)
                    holder.card.setCardBackgroundColor(Color.parseColor("#F0F0F0"))

                    holder.leftItem.setCardBackgroundColor(Color.parseColor("#8C939F"))
                    holder.leftItemIcon.setImageResource(R.drawable.ic_close_14dp)

                    holder.itemLayout.setSupportedSwipeDirection(swipeDirection)
                } else {
                    holder.mText.text = text
                    holder.descriptionRightLabel.text = descriptionRightLabel
                    holder.descriptionCommentsLabel.text = descriptionCommentsLabel
                    holder.descriptionRightLabel.visibility = if (descriptionRightLabel == null) View.GONE else View.VISIBLE
                    holder.descriptionCommentsLabel.visibility = if (descriptionCommentsLabel == null) View.GONE else View.VISIBLE

                    holder.mText.setTextColor(Color.parseColor("#000000"))
                    // Labels take the item's textColor and the card its backgroundColor, in place
                    // of the completed branch's fixed greys.
                    holder.descriptionRightLabel.setTextColor(textColor)
                    holder.descriptionCommentsLabel.setTextColor(textColor)
                    holder.card.setCardBackgroundColor(backgroundColor)

                    holder.leftItem.setCardBackgroundColor(Color.parseColor("#0094FF"))
                    holder.leftItemIcon.setImageResource(R.drawable.ic_complete_swipe_19dp)

                    holder.itemLayout.setSupportedSwipeDirection(swipeDirection)

                    // Event rows hide the description and show eventTime and the invite badge;
                    // other rows show the description and hide both event views.
                    if (item.isEvent) {
                        holder.description.visibility = View.GONE
                        holder.eventTime.text = item.eventTime
                        holder.eventTime.setTextColor(textColor)
                        TextViewCompat.setCompoundDrawableTintList(holder.eventTime, ColorStateList.valueOf(textColor))
                        holder.eventTime.visibility = if (item.eventTime == null) View.GONE else View.VISIBLE

                        holder.eventInviteBadge.visibility = if (item.showInviteBadge) View.VISIBLE else View.GONE
                        // The badge inverts the card's colours: backgroundColor for its text and
                        // textColor tinting its background.
                        holder.eventInviteBadge.setTextColor(backgroundColor)
                        holder.eventInviteBadge.backgroundTintList = ColorStateList.valueOf(textColor)
                    } else {
                        holder.description.text = description
                        holder.description.visibility = if (description == null) View.GONE else View.VISIBLE
                        holder.description.setTextColor(textColor)
                        holder.eventTime.visibility = View.GONE
                        holder.eventInviteBadge.visibility = View.GONE
                    }
                }

                holder.avatar.visibility = if (item.avatar != null) View.VISIBLE else View.GONE
                holder.avatar.setAvatarImage(item.avatar)

                holder.itemLayout.setMaxLeftTranslationX(80.toPx())
                holder.itemView.tag = mItemList[position]

                // The delete callback fires for every item; only non-recurrent items are then
                // removed here, at the position whose stable id equals id.hashCode(). Recurrent
                // items stay listed.
                holder.imageDelete.setOnClickListener {
                    onDeleteClicked.onItemClicked(item)

                    if (!item.isRecurrent) {
                        removeItem(getPositionForItemId(id.hashCode().toLong()))
                    }
                }

                holder.itemView.setOnClickListener {
                    mItemList.getOrNull(holder.adapterPosition)?.let {
                        // Taps on anything other than a TimeBlockItem are dropped by returning
                        // from let; the position is read at tap time, as in the user row.
                        onItemClicked.onItemClicked(it as? TimeBlockItem ?: return@let)
                    }
                }

                // Copied from the item on each bind and read by canDrag() and onItemLongClicked().
                holder.canDrag = item.canDrag

                // Chips are rebuilt only when the tags differ by equality from the ones this
                // holder last rendered, so rebinding the same tags keeps the existing chip views.
                if (holder.tagList != item.tags) {
                    holder.tagList = item.tags

                    // Top padding is 8 through toPx when there are tags and 0 when there are none,
                    // so an empty group adds no gap.
                    val verticalPadding = if (item.tags.isEmpty()) 0 else 8.toPx().toInt()
                    holder.chipGroup.setPadding(holder.chipGroup.paddingLeft, verticalPadding, holder.chipGroup.paddingRight, holder.chipGroup.paddingBottom)

                    holder.chipGroup.removeAllViews()
                    item.tags.forEach {
                        holder.chipGroup.addView(
                                TextView(holder.chipGroup.context).apply {
                                    this.text = it
                                    setTextColor(Color.WHITE)
                                    setBackgroundResource(R.drawable.bg_board_chip)
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                    maxWidth = 240.toPx().toInt()
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    setPadding(8.toPx().toInt(), 4.toPx().toInt(), 8.toPx().toInt(), 4.toPx().toInt())
                                    // Chips are neither clickable nor focusable, so they don't
                                    // take taps meant for the row.
                                    isClickable = false
                                    isFocusable = false
                                    elevation = 0f
                                })
                    }
                }
            }
        }
    }

    /**
     * Clearing tagList together with the chips keeps the cache matching chipGroup, so the next
     * bind rebuilds the chips; super runs after this reset.
     */
    override fun onViewRecycled(holder: DragItemAdapter.ViewHolder) {
        if (holder is ViewHolder) {
            holder.tagList = emptyList()
            holder.chipGroup.setPadding(holder.chipGroup.paddingLeft, 0, holder.chipGroup.paddingRight, holder.chipGroup.paddingBottom)
            holder.chipGroup.removeAllViews()
        }
        super.onViewRecycled(holder)
    }

    /*  Items with equal ids can appear for different users, so the id of a TimeBlockItem
        is combined with the hashcode of its userId (when present) to keep it unique. */
    override fun getUniqueItemId(position: Int): Long {
        // The !! throws if the entry is null. Example: an id hashing to 100 with a userId hashing
        // to 7 gives 107, and the same id with no userId gives 100; the sum is computed as Long.
        val id = mItemList[position]!!
        (id as? TimeBlockItem)?.userId?.hashCode()?.let {
            return id.id.hashCode().toLong() + it
        }

        return id.id.hashCode().toLong()
    }

    /**
     * Checks run in a fixed order and fall back to TIME_BLOCK_TYPE, so any other BoardItem subtype
     * is bound as a time block and must be a TimeBlockItem.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mItemList[position] is TimeSummaryItem) {
            TIME_SUMMARY_TYPE
        } else if (mItemList[position] is RescheduleTasksItem) {
            RESCHEDULE_TASKS_TYPE
        } else if (mItemList[position] is UserItem) {
            USER_TYPE
        } else {
            TIME_BLOCK_TYPE
        }
    }

    /**
     * Wraps the TextView made in onCreateViewHolder; the cast in init fails for any other view.
     * Clicks do nothing and long clicks return true.
     */
    inner class TimeSummaryViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, mGrabHandleId, mDragOnLongPress) {
        var text: TextView
        override fun onItemClicked(view: View) {}
        override fun onItemLongClicked(view: View): Boolean {
            return true
        }

        init {
            text = itemView as TextView
        }
    }

    /**
     * Row clicks do nothing here; the button listener set in onBindViewHolder carries the action.
     */
    inner class RescheduleTasksViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, mGrabHandleId, mDragOnLongPress) {
        var title: TextView = itemView.findViewById(R.id.title)
        var button: TextView = itemView.findViewById(R.id.rescheduleButton)

        override fun onItemClicked(view: View) {}
        override fun onItemLongClicked(view: View): Boolean {
            return true
        }
    }

    /**
     * User headers can't be dragged. These click hooks only show toasts; onItemClicked is reached
     * through the itemView listener set in onBindViewHolder.
     */
    inner class UserViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, mGrabHandleId, mDragOnLongPress) {
        var expandIcon: View = itemView.findViewById(R.id.expandIcon)
        var workspaceName: TextView = itemView.findViewById(R.id.workspaceName)
        val workspaceAvatar: ImageView = itemView.findViewById(R.id.workspaceAvatar)
        val totalTime: TextView = itemView.findViewById(R.id.totalTime)

        override fun onItemClicked(view: View) {
            Toast.makeText(view.context, "Item clicked", Toast.LENGTH_SHORT).show()
        }

        override fun onItemLongClicked(view: View): Boolean {
            Toast.makeText(view.context, "Item long clicked", Toast.LENGTH_SHORT).show()
            return true
        }

        override fun canDrag(): Boolean {
            return false
        }
    }

    /**
     * tagList caches the tags last rendered into chipGroup and is cleared in onViewRecycled;
     * canDrag is overwritten from the item on each bind.
     */
    inner class ViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, mGrabHandleId, mDragOnLongPress) {
        var tagList: List<String> = emptyList()
        var mText: TextView = itemView.findViewById(R.id.text)
        var description: TextView = itemView.findViewById(R.id.description)
        var descriptionRightLabel: TextView = itemView.findViewById(R.id.descriptionRightLabel)
        var descriptionCommentsLabel: TextView = itemView.findViewById(R.id.descriptionCommentsLabel)
        var eventTime: TextView = itemView.findViewById(R.id.eventTime)
        var eventInviteBadge: TextView = itemView.findViewById(R.id.eventInviteBadge)
        var avatar: ImageView = itemView.findViewById(R.id.avatar)
        var imageDelete: ImageView = itemView.findViewById(R.id.item_delete)
        var card: CardView = itemView.findViewById(R.id.card)
        var itemLayout: ListSwipeItem = itemView.findViewById(R.id.item_layout)
        val leftItem: CardView = itemView.findViewById(R.id.item_left)
        val leftItemIcon: ImageView = itemView.findViewById(R.id.item_left_icon)
        val chipGroup: ChipGroup = itemView.findViewById(R.id.tags)
        var canDrag: Boolean = true

        override fun onItemClicked(view: View) {
        }

        /**
         * Returns canDrag's value: true for draggable rows, false otherwise.
         */
        override fun onItemLongClicked(view: View): Boolean {
            return if (canDrag) {
                return true
            } else {
                false
            }
        }

        override fun canDrag(): Boolean {
            return canDrag
        }
    }
}
