/*
 * A DragItem for dragging whole board columns. onBindDragView builds a static copy of the column
 * inside the drag view: the column and list backgrounds, plus one row holding the title of each
 * laid-out list row. The start and end animations scale that copy to 90% and back, and init turns
 * off snapping to the touch.
 */
package com.obvolin.obvolin.ui.board

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.telsanix.DragItem

internal class MyColumnDragItem(context: Context?, layoutId: Int) : DragItem(context, layoutId) {
    /**
     * clickedView must be a LinearLayout whose second child is the RecyclerView; any other layout
     * throws a ClassCastException in these casts.
     */
    override fun onBindDragView(clickedView: View, dragView: View) {
        val columnLayout = clickedView as LinearLayout
        val list = columnLayout.getChildAt(1) as RecyclerView

        //PREPARE DRAG ITEM VIEW
        val dragScrollView = dragView.findViewById<ScrollView>(R.id.drag_scroll_view)
        val dragList = dragView.findViewById<LinearLayout>(R.id.drag_list)

        //CREATE A COPY LIST ITEM
        val background = columnLayout.background
        if (background != null) ViewCompat.setBackground(dragView, background)

        val bg = list.background
        if (bg != null) ViewCompat.setBackground(dragList, bg)

        dragList.removeAllViews()
        // Only the RecyclerView's current children, meaning the rows laid out on screen, are
        // copied, not every adapter item.
        for (i in 0 until list.childCount) {
            val listItem = View.inflate(dragView.context, R.layout.column_item,null)
            val title = listItem.findViewById<TextView>(R.id.text)

            //LOAD CONTENT OF THE ITEM
            val listTitle = list.getChildAt(i).findViewById<TextView>(R.id.text)
            title.text = listTitle.text
            dragList.addView(listItem)
            if (i == 0) {
                // Offsets the copy by the first row's position; for example, a first-row top of
                // -40 gives scrollY 40, which hides the part already scrolled off.
                dragScrollView.scrollY = -list.getChildAt(i).top
            }
        }
        // A top-centre pivot makes the 0.9 scale shrink toward the top edge.
        dragView.pivotY = 0f
        dragView.pivotX = (clickedView.getMeasuredWidth() / 2).toFloat()
    }

    override fun onStartDragAnimation(dragView: View) {
        super.onStartDragAnimation(dragView)
        dragView.animate().scaleX(0.9f).scaleY(0.9f).start()
    }

    override fun onEndDragAnimation(dragView: View) {
        super.onEndDragAnimation(dragView)
        dragView.animate().scaleX(1f).scaleY(1f).start()
    }

    init {
        setSnapToTouch(false)
    }
}
