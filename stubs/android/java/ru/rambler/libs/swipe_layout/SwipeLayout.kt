// Stand-in for Rambler SwipeLayout: a row whose content slides left to uncover the children laid out
// with layout_gravity end/right (e.g. a delete button), which sit just past the right edge.
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var swipeEnabled = true
    private var rightSwipeEnabled = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    /** How far the content is moved left, 0 (closed) down to minus the width of the right children. */
    private var offset = 0f

    private fun moveTo(value: Float) {
        offset = value
        for (i in 0 until childCount) getChildAt(i).translationX = value
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        if (!enabled) close(false)
    }

    fun isSwipeEnabled() = swipeEnabled

    var isRightSwipeEnabled: Boolean
        get() = rightSwipeEnabled
        set(enabled) {
            rightSwipeEnabled = enabled
            if (!enabled) close(false)
        }

    private fun isRightView(child: View): Boolean {
        val gravity = (child.layoutParams as? LayoutParams)?.gravity ?: return false
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return false
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        return horizontal == Gravity.RIGHT
    }

    private fun rightWidth(): Int =
        (0 until childCount).map { getChildAt(it) }.filter { isRightView(it) && it.visibility != GONE }
            .maxOfOrNull { it.width } ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (isRightView(child)) child.offsetLeftAndRight(child.width)
            child.translationX = offset
        }
    }

    fun close() = close(true)

    fun close(animate: Boolean) {
        settle(0f, animate)
    }

    fun openRight(animate: Boolean = true) {
        settle(-rightWidth().toFloat(), animate)
    }

    private fun settle(target: Float, animate: Boolean) {
        if (!animate) {
            moveTo(target)
            return
        }
        offset = target
        for (i in 0 until childCount) getChildAt(i).animate().translationX(target).setDuration(150).start()
    }

    private fun canSwipe() = swipeEnabled && rightSwipeEnabled && rightWidth() > 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canSwipe()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canSwipe()) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                moveTo((startOffset + ev.x - downX).coerceIn(-rightWidth().toFloat(), 0f))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                if (wasDragging) {
                    if (offset < -rightWidth() / 2f) openRight() else close()
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
