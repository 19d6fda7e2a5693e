/*
 * getItemOffsets reserves space after every item except the last. That space is the divider's
 * intrinsic height when orientation is VERTICAL and its intrinsic width for any other value.
 * onDraw then paints the divider into that gap for each attached child.
 */
package com.obvolin.obvolin.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the items of a linear list, not after the last one.
 * Without setDrawable it uses the theme's android:listDivider.
 */
class DividerItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * Reads the theme attribute and recycles the TypedArray right after. A null context leaves the
     * divider null, which turns off both offsets and drawing until setDrawable is called.
     */
    private var divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    private val bounds = Rect()

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The local copy lets the nullable var be smart-cast for the rest of the call.
        val divider = divider
        if (divider == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        canvas.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // Bounds include margins and decoration offsets. For example, a child whose content
            // ends at y=98 with a 2px offset has bounds.bottom 100, so the divider spans 98 to
            // 100, inside the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider following items while they are
                // translated.
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * A view with no adapter position gives -1, which counts as last only when itemCount is 0.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) == state.itemCount - 1
}
