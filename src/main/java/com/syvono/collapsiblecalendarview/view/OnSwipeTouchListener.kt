/*
 * Turns touch events into horizontal swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose listener examines only flings. A fling counts when horizontal travel
 * exceeds vertical travel and both distance and speed exceed 100. A positive x travel calls
 * onSwipeRight and a negative one calls onSwipeLeft.
 */
package com.syvono.collapsiblecalendarview.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        // Only a recognised horizontal swipe makes onTouch report the event as
                        // consumed.
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Vertical swipes are not dispatched.
                }

            } catch (exception: Exception) {
                // Any exception is printed and the fling is treated as no swipe.
                exception.printStackTrace()
            }

            return result
        }
    }

    abstract fun onSwipeRight()

    abstract fun onSwipeLeft()

    abstract fun onSwipeTop()

    abstract fun onSwipeBottom()

    companion object {

        // Distance is in pixels and velocity in pixels per second, as GestureDetector reports
        // them.
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
