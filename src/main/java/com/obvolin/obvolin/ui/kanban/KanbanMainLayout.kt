/*
 * Moves one drag gesture between a board view and a waiting list in a bottom sheet, both inside
 * this frame layout. dispatchTouchEvent records each touch position. While dragItemId is set, it
 * uses the vertical position to decide whether to hand the dragged item to the other side, then
 * forwards the event to the side that owns the drag. The two should-dispatch flags hold that
 * ownership, and an up or cancel event clears them and the id. dragItem, bottomSheetBehavior and
 * bottomSheetView are lateinit and must be assigned before the first touch arrives.
 */
package com.obvolin.obvolin.ui.kanban

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvolin.obvolin.R
import com.telsanix.DragItem
import com.telsanix.DragListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlin.LazyThreadSafetyMode
import kotlin.getValue

class KanbanMainLayout : FrameLayout {

    val boardView: KanbanView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.boardView) }
    val tabLayout: TabLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tabLayout) }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetView: ConstraintLayout

    var waitingList: DragListView? = null
    lateinit var dragItem: DragItem
    /**
     * Non-null only while a drag is under way, and setting it turns on the hand-off logic in
     * dispatchTouchEvent.
     */
    var dragItemId: Long? = null

    var canMoveToWaitingList: Boolean = false

    /**
     * When set, this position is used for insertion into the waiting list instead of one derived
     * from the touch height.
     */
    var lastWaitingListPosition: Int? = null

    var absoluteX = 0f
    var absoluteY = 0f

    var waitingListXOffset: Float = 0f

    var shouldDispatchTouchToBoardView = false
    var shouldDispatchTouchToWaitingList = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d("UUUU5", event.toString())
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        absoluteX = ev.x
        absoluteY = ev.y

        dragItem.setAbsolutePosition(ev.x, ev.y)
        if (dragItemId != null) {
            // Checking the flag first stops the hand-off from restarting on every move event once
            // the waiting list owns the drag.
            if (!shouldDispatchTouchToWaitingList && isDraggingOverWaitingList() && canMoveToWaitingList) {
                startDragInWaitingList()
            }

            if (!shouldDispatchTouchToBoardView && isDraggingOverBoardView()) {
                startDragInBoardView()
            }

            if (shouldDispatchTouchToBoardView) {
                boardView.handleTouchEvent(ev, tabLayout.height + 1.toPx(), true)
            }

            if (shouldDispatchTouchToWaitingList) {
                waitingList?.handleTouchEvent(ev, waitingListOffset() + 64.toPx())
            }

            // Cleanup runs after forwarding, so the final up or cancel still reaches the side that
            // owned the drag.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                boardView.setInFocus(true)
                waitingList?.setInFocus(true)
                shouldDispatchTouchToBoardView = false
                shouldDispatchTouchToWaitingList = false
                dragItemId = null
            }
        }

        // Super is always called, so child views keep receiving every event.
        return super.dispatchTouchEvent(ev)
    }

    private fun startDragInWaitingList() {
        boardView.setInFocus(false)
        waitingList?.setInFocus(true)
        val item = boardView.removeDragItemAndEnd()
        val position = lastWaitingListPosition
        if (position != null) {
            waitingList?.addDragItemAndStart(position, item, boardView.mItemId)
        } else {
            // Turns the touch y into a y inside the list, for example 1500 - (1200 + 128) = 172 at
            // a density of 2.
            waitingList?.addDragItemAndStart(absoluteY - (waitingListOffset() + 64.toPx()), item, boardView.mItemId)
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        shouldDispatchTouchToBoardView = false
        shouldDispatchTouchToWaitingList = true
    }

    private fun startDragInBoardView() {
        boardView.setInFocus(true)
        waitingList?.setInFocus(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val item = waitingList?.removeDragItemAndEnd()
        boardView.startExternalDrag(item, requireNotNull(dragItemId), absoluteX, absoluteY - (tabLayout.height + 1.toPx()))
        shouldDispatchTouchToBoardView = true
        shouldDispatchTouchToWaitingList = false
    }

    /**
     * With board 1000, tab 100 and density 2, the threshold is 1102, so any touch at y 1102 or
     * lower counts.
     */
    private fun isDraggingOverWaitingList(): Boolean = absoluteY >= boardView.height + (tabLayout.height + 1.toPx())

    private fun isDraggingOverBoardView(): Boolean {
        val isExpanded = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        val threshold = waitingListOffset() + 40.toPx()
        // The 40 dp margin means the drag must rise that far above the sheet's top edge, and only
        // while the sheet is expanded.
        return isExpanded && absoluteY <= threshold
    }

    /**
     * Gives the sheet's top edge, for example 1000 + 102 + 200 peek - 800 sheet height = 502.
     */
    private fun waitingListOffset(): Float = boardView.height + (tabLayout.height + 1.toPx()) + bottomSheetBehavior.peekHeight - bottomSheetView.height

    /**
     * Uses the system display metrics rather than this view's context.
     */
    fun Number.toPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
}
