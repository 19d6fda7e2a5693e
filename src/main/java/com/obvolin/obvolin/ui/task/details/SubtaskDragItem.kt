/*
 * Builds the floating view shown while a subtask row is dragged. It sizes that view from the
 * touched row, copies the row's title text, text color and checkbox state into it, and hides its
 * right-hand area. It also fades a forbidden icon in or out as drops are refused or allowed. The
 * start and end animation hooks are left empty.
 */
package com.obvolin.obvolin.ui.task.details

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvolin.obvolin.R
import com.telsanix.DragItemSubtask

class SubtaskDragItem(
    context: Context,
    layoutId: Int
) : DragItemSubtask(context, layoutId) {
    /**
     * The drag view takes the clicked row's measured size plus any extra padding its own
     * subtasks_item has over the clicked one: a 300px-wide row with 4+4 padding against 8+8 in the
     * drag item gives 308px.
     */
    override fun onMeasureDragView(clickedView: View, dragView: View) {
        val clickedContent: ConstraintLayout = clickedView.findViewById(R.id.subtasks_item)
        val dragItem: ConstraintLayout = dragView.findViewById(R.id.subtasks_item)
        val widthDiff = dragItem.paddingLeft - clickedContent.paddingLeft + dragItem.paddingRight -
                clickedContent.paddingRight
        val heightDiff = dragItem.paddingTop - clickedContent.paddingTop + dragItem.paddingBottom -
                clickedContent.paddingBottom
        val width = clickedView.measuredWidth + widthDiff
        val height = clickedView.measuredHeight + heightDiff
        dragView.layoutParams = FrameLayout.LayoutParams(width, height)
        // EXACTLY specs force the drag view to the computed size rather than letting its content
        // decide it.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        dragView.measure(widthSpec, heightSpec)
    }

    override fun onBindDragView(clickedView: View, dragView: View) {
        val title: EditText = clickedView.findViewById(R.id.title)
        val dragViewTitle: EditText = dragView.findViewById(R.id.title)
        // Only text and color are copied, so the drag view shows what the row displays at the
        // moment of the touch.
        dragViewTitle.setText(title.text)
        dragViewTitle.setTextColor(title.currentTextColor)

        val status = clickedView.findViewById<CheckBox>(R.id.status)
        val dragViewStatus = dragView.findViewById<CheckBox>(R.id.status)

        dragViewStatus.isChecked = status.isChecked

        val itemRight: View = dragView.findViewById(R.id.item_right)
        // GONE removes item_right from the drag view's layout entirely, not just from view.
        itemRight.visibility = View.GONE
    }

    override fun onStartDragAnimation(dragView: View) {
    }

    override fun onEndDragAnimation(dragView: View) {
    }

    override fun onCanNotDrop(newPosition: Int, canDrop: Boolean) {
        super.onCanNotDrop(newPosition, canDrop)

        val view = dragItemView.findViewById<View>(R.id.icon_forbidden)

        // The icon appears only for a refused drop at a position above 0. A refused drop at
        // position 0, or any allowed drop, goes to the hide branch.
        if (!canDrop && newPosition > 0) {
            // Made visible before animating so the fade-in can be seen.
            view.visibility = View.VISIBLE

            view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction { }
                .setDuration(100)
        } else {
            // Fades to zero and half scale over 100 ms, and only then becomes GONE in the end
            // action.
            view.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .withEndAction { view.visibility = View.GONE }
                .setDuration(100)
        }
    }
}
