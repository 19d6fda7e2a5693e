// Stand-in for the collapsible calendar library's LockScrollView (package
// com.syvono.collapsiblecalendarview, the project's copy of that calendar view): a ScrollView that
// the user cannot scroll; the calendar scrolls it to show the row of the current week.
package com.syvono.collapsiblecalendarview.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
