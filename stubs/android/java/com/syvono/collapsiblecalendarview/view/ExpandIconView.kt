// Stand-in for the collapsible calendar library's ExpandIconView (package
// com.syvono.collapsiblecalendarview, the project's copy of that calendar view): a chevron that
// points down at fraction 0 and up at fraction 1, turning between them (animated on request).
package com.syvono.collapsiblecalendarview.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ExpandIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8C939F")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val path = Path()
    private var animator: ValueAnimator? = null

    var fraction = 0f
        private set

    fun setFraction(fraction: Float, animate: Boolean) {
        val target = fraction.coerceIn(0f, 1f)
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(this.fraction, target).apply {
                duration = 150
                addUpdateListener { update(it.animatedValue as Float) }
                start()
            }
        } else {
            update(target)
        }
    }

    private fun update(value: Float) {
        fraction = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        val left = paddingLeft + w * 0.2f
        val right = paddingLeft + w * 0.8f
        val centerX = paddingLeft + w / 2f
        val top = paddingTop + h * 0.35f
        val bottom = paddingTop + h * 0.65f
        // Fraction 0: the tip is at the bottom (down); fraction 1: at the top (up).
        val tipY = bottom + (top - bottom) * fraction
        val sideY = top + (bottom - top) * fraction
        path.reset()
        path.moveTo(left, sideY)
        path.lineTo(centerX, tipY)
        path.lineTo(right, sideY)
        canvas.drawPath(path, paint)
    }
}
