/*
 * Shows the drawable through two matrices: baseMatrix fits the picture inside the padded view,
 * centred and keeping its aspect ratio, and zoomMatrix adds the user's scaling and dragging on
 * top. The gesture detectors feed zoomBy and drags into zoomMatrix. apply then combines both
 * matrices, pulls the picture back into view and sets the result as the image matrix. resetZoom
 * rebuilds the fit and drops any zoom whenever the drawable or the size changes.
 */
package com.obvolin.obvolin.common.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fits its picture in the middle and lets the user pinch to zoom (up to 4x),
 * drag the zoomed picture and double-tap to zoom in or back out.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * The scale that zoomMatrix carries, kept between 1 and MAX_ZOOM; 1 is the fitted picture.
     */
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At the fitted size there is nothing to drag, so the scroll is left unhandled.
            if (zoom <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // When zoomed in, a factor of 1/zoom returns exactly to 1; otherwise the picture
            // doubles around the tap.
            zoomBy(if (zoom > 1f) 1f / zoom else DOUBLE_TAP_ZOOM, e.x, e.y)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // ImageView's constructor sets the android:src drawable before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (baseMatrix == null) return
        scaleType = ScaleType.MATRIX
        resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    private fun resetZoom() {
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        // Before the first layout the size is 0, and some drawables report no positive size;
        // neither can be fitted.
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // For example, a 2000x1000 picture in a 1000x1000 view is scaled by 0.5 to 1000x500 and
        // placed 250 from the top.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        zoomMatrix.reset()
        zoom = 1f
        apply()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // Only the ratio actually reached is applied: at zoom 3, a factor of 2 gives a target of
        // 4, so zoomMatrix scales by 4/3 and zoom keeps matching the matrix.
        val target = (zoom * factor).coerceIn(1f, MAX_ZOOM)
        val applied = target / zoom
        zoom = target
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        apply()
    }

    /** Shows base x zoom, keeping the picture on screen: no gaps at edges it is larger than. */
    private fun apply() {
        val d = drawable ?: return
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val dx = when {
            // A picture narrower than the view is centred; a wider one moves just enough to close
            // a gap at an edge. For a 1000 view and an 800-wide picture at left 50, dx is 100 - 50
            // = 50.
            rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < viewWidth -> viewWidth - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < viewHeight -> viewHeight - rect.bottom
            else -> 0f
        }
        // The correction also goes into zoomMatrix, so the next gesture starts from the clamped
        // position.
        zoomMatrix.postTranslate(dx, dy)
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // While zoomed in, the parent is asked not to take the touches, so drags move the picture.
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
        return true
    }

    private companion object {
        const val MAX_ZOOM = 4f
        const val DOUBLE_TAP_ZOOM = 2f
    }
}
