/*
 * A DragItem for single board cards. onBindDragView copies the touched card's texts, colours,
 * visibilities, icon tints, avatar, card colour, elevation and tags into the drag view.
 * onMeasureDragView sizes the drag view from the card plus any padding difference between the two
 * card views. The start and end animations do nothing, and onCanNotDrop shows or hides a forbidden
 * icon as drop validity changes. Both views are searched for the same ids, so both layouts must
 * contain all of them, or the property access on the missing view throws.
 */
package com.obvolin.obvolin.ui.board

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.obvolin.obvolin.R
import com.obvolin.obvolin.extensions.toPx
import com.telsanix.DragItem
import com.google.android.material.chip.ChipGroup

internal class MyDragItem(context: Context?, layoutId: Int) : DragItem(context, layoutId) {
    override fun onBindDragView(clickedView: View, dragView: View) {
        val text = clickedView.findViewById<TextView>(R.id.text)
        val dragText = dragView.findViewById<TextView>(R.id.text)
        dragText.text = text.text
        // currentTextColor copies only the colour for the current state, not the full colour state
        // list.
        dragText.setTextColor(text.currentTextColor)

        val description = clickedView.findViewById<TextView>(R.id.description)
        val dragDescription = dragView.findViewById<TextView>(R.id.description)
        dragDescription.text = description.text
        dragDescription.setTextColor(description.currentTextColor)
        // Visibility is copied so that fields hidden on the card stay hidden in the drag view and
        // take no space.
        dragDescription.visibility = description.visibility

        val descriptionRightLabel = clickedView.findViewById<TextView>(R.id.descriptionRightLabel)
        val dragDescriptionRightLabel = dragView.findViewById<TextView>(R.id.descriptionRightLabel)
        dragDescriptionRightLabel.text = descriptionRightLabel.text
        dragDescriptionRightLabel.setTextColor(descriptionRightLabel.currentTextColor)
        dragDescriptionRightLabel.visibility = descriptionRightLabel.visibility
        // The compound drawable tint is copied so that the icon beside the label keeps its colour.
        TextViewCompat.setCompoundDrawableTintList(dragDescriptionRightLabel, TextViewCompat.getCompoundDrawableTintList(descriptionRightLabel))

        val eventTime = clickedView.findViewById<TextView>(R.id.eventTime)
        val dragEventTime = dragView.findViewById<TextView>(R.id.eventTime)
        dragEventTime.text = eventTime.text
        dragEventTime.setTextColor(eventTime.currentTextColor)
        dragEventTime.visibility = eventTime.visibility
        TextViewCompat.setCompoundDrawableTintList(dragEventTime, TextViewCompat.getCompoundDrawableTintList(eventTime))

        val inviteBadge = clickedView.findViewById<TextView>(R.id.eventInviteBadge)
        val dragInviteBadge = dragView.findViewById<TextView>(R.id.eventInviteBadge)
        dragInviteBadge.text = inviteBadge.text
        dragInviteBadge.setTextColor(inviteBadge.currentTextColor)
        dragInviteBadge.visibility = inviteBadge.visibility
        // The badge's background tint is copied along with its text so that the badge colour
        // matches.
        dragInviteBadge.backgroundTintList = inviteBadge.backgroundTintList

        val avatar = clickedView.findViewById<ImageView>(R.id.avatar)
        val avatarDrag = dragView.findViewById<ImageView>(R.id.avatar)
        avatarDrag.visibility = avatar.visibility
        // The drag avatar is given the same Drawable object as the card, not a new one.
        avatarDrag.setImageDrawable(avatar.drawable)

        val card = clickedView.findViewById<CardView>(R.id.card)
        val dragCard = dragView.findViewById<CardView>(R.id.card)
        dragCard.setCardBackgroundColor(card.cardBackgroundColor)
        // maxCardElevation is fixed at 40, while the actual elevation follows the source card.
        dragCard.maxCardElevation = 40f
        dragCard.cardElevation = card.cardElevation

        val tags = clickedView.findViewById<ChipGroup>(R.id.tags)
        val dragTags = dragView.findViewById<ChipGroup>(R.id.tags)
        dragTags.setPadding(
                tags.paddingLeft,
                tags.paddingTop,
                tags.paddingRight,
                tags.paddingBottom
        )
        // Any chips already in the group are removed first so that only this card's tags appear.
        dragTags.removeAllViews()
        for (el in tags!!.children) {
            // Children that are not TextViews are skipped. Each tag is rebuilt as a plain TextView
            // with a fixed style: white 14sp text, the chip background, a maximum width of 240dp
            // on one ellipsized line, and 8dp by 4dp padding. Only the text is taken from the
            // source.
            if (el !is TextView) continue
            val tag = TextView(dragTags.context)
            tag.text = el.text

            tag.setTextColor(Color.WHITE)
            tag.setBackgroundResource(R.drawable.bg_board_chip)
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            tag.maxWidth = 240.toPx().toInt()
            tag.maxLines = 1
            tag.ellipsize = TextUtils.TruncateAt.END

            tag.setPadding(
                    8.toPx().toInt(),
                    4.toPx().toInt(),
                    8.toPx().toInt(),
                    4.toPx().toInt()
            )

            // The tag copies do not take clicks or focus and have no elevation of their own.
            tag.isClickable = false
            tag.isFocusable = false
            tag.elevation = 0f

            dragTags.addView(tag)
        }
    }

    /**
     * Example: drag padding of 12 on each side against 8 on the card gives a widthDiff of 8, so a
     * card 300 wide becomes 308. The EXACTLY specs then fix the drag view at that size.
     */
    override fun onMeasureDragView(clickedView: View, dragView: View) {
        val dragCard = dragView.findViewById<CardView>(R.id.card)
        val clickedCard = clickedView.findViewById<CardView>(R.id.card)
        val widthDiff = dragCard.paddingLeft - clickedCard.paddingLeft + dragCard.paddingRight - clickedCard.paddingRight
        val heightDiff = dragCard.paddingTop - clickedCard.paddingTop + dragCard.paddingBottom - clickedCard.paddingBottom

        val width = clickedView.measuredWidth + widthDiff
        val height = clickedView.measuredHeight + heightDiff

        dragView.layoutParams = FrameLayout.LayoutParams(width, height)

        var widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        var heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        dragView.measure(widthSpec, heightSpec)
    }

    // No scale animation when the drag starts
    override fun onStartDragAnimation(dragView: View) {
    }

    // No scale animation when the drag ends
    override fun onEndDragAnimation(dragView: View) {
    }

    /**
     * The icon appears only when the drop is refused and newPosition is above 0; otherwise it
     * fades and shrinks over 100ms and becomes GONE at the end, so it no longer takes space.
     */
    override fun onCanNotDrop(newPosition: Int, canDrop: Boolean) {
        super.onCanNotDrop(newPosition, canDrop)
        val forbiddenIcon = getDragItemView().findViewById<View>(R.id.icon_forbidden)
        if (!canDrop && newPosition > 0) {
            forbiddenIcon.visibility = android.view.View.VISIBLE
            forbiddenIcon.animate().alpha(1f).scaleX(1f).scaleY(1f).withEndAction {} .setDuration(100)
        } else {
            forbiddenIcon.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).withEndAction {
                forbiddenIcon.visibility = android.view.View.GONE
            } .setDuration(100)
        }
    }
}
