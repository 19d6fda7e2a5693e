/*
 * A FrameLayout that sees every touch before its children and, while a drag is active, hands the
 * dragged item between the board view and the waiting list in a bottom sheet, based on the touch
 * Y. dispatchTouchEvent records the position and moves dragItem to it. It then checks two Y
 * thresholds, switches the owner of the drag through the two shouldDispatch flags, and forwards
 * the event to that owner with a Y offset for its coordinates. On UP or CANCEL it refocuses both
 * views and clears the routing. dragItem must be assigned before the first touch; boardView,
 * bottomSheetBehavior and bottomSheetView must be assigned before a drag begins.
 */
package com.obvolin.obvolin.ui.board

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsanix.BoardView
import com.telsanix.DragItem
import com.telsanix.DragListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar

class LockFrameLayout : FrameLayout {

    /**
     * Latest touch position in this layout's coordinates, rewritten on every dispatched event and
     * read by the threshold checks and the hand-offs.
     */
    var absoluteX: Float = 0f
    var absoluteY: Float = 0f

    /**
     * Non-null means a drag is in progress; while it is null, dispatchTouchEvent skips all
     * routing, and it is reset to null on UP or CANCEL.
     */
    var dragItemId: Long? = null

    /**
     * When set, the hand-off to the waiting list drops the item at this index instead of at a Y
     * derived from the touch.
     */
    var lastWaitingListPosition: Int? = null
    lateinit var dragItem: DragItem

    var dragListView: DragListView? = null
    /**
     * At most one of these two flags is set by a hand-off, and both are cleared when the gesture
     * ends; they decide which view receives forwarded moves.
     */
    var shouldDispatchTouchToBoardView = false
    var shouldDispatchTouchToWaitingList = false
    /**
     * When false, the board-to-list hand-off is skipped even after the touch crosses the board's
     * bottom edge.
     */
    var canMoveToWaitingList = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var boardView: BoardView
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetView: ConstraintLayout
    var calendar: CollapsibleCalendar? = null

    var waitingListXOffset = 0f

    /**
     * The board removes the item and returns it, and the list starts dragging that same item. The
     * sheet is then expanded so the list is visible, and the flags route later moves to the list.
     */
    private fun startDragInWaitingList() {
        boardView.setInFocus(false)
        dragListView?.setInFocus(true)

        val item = boardView.removeDragItemAndEnd()

        if (lastWaitingListPosition != null) {
            dragListView?.addDragItemAndStart(lastWaitingListPosition!!, item, boardView.mItemId)
        } else {
            // With no remembered slot, the drop Y is the touch Y moved into the list's
            // coordinates (minus its top offset and 64dp), as handleTouchEvent does later.
            dragListView?.addDragItemAndStart(absoluteY - (this.waitingListOffset() + 64.toPx()), item, boardView.mItemId)
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        shouldDispatchTouchToBoardView = false
        shouldDispatchTouchToWaitingList = true
    }

    /**
     * Runs in the reverse direction. The item taken from the list starts an external drag on the
     * board at the touch X and at the touch Y moved up by the calendar height. requireNotNull
     * cannot fail here because dispatchTouchEvent returns early when dragItemId is null.
     */
    private fun startDragInBoardView() {
        boardView.setInFocus(true)
        dragListView?.setInFocus(false)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val item = dragListView?.removeDragItemAndEnd()
        boardView.startExternalDrag(item, requireNotNull(dragItemId), absoluteX, absoluteY - (calendar?.height ?: 0))

        shouldDispatchTouchToBoardView = true
        shouldDispatchTouchToWaitingList = false
    }

    /**
     * True once the touch is at or below the combined height of calendar and board; for example,
     * calendar 300 and board 1200 give a threshold of 1500.
     */
    private fun isDraggingOverWaitingList(): Boolean {
        val boardMeasuredMaxY = boardView.height + (calendar?.height ?: 0)
        return absoluteY >= boardMeasuredMaxY
    }

    /**
     * Applies only while the sheet is expanded, so a collapsed sheet never hands the drag back to
     * the board.
     */
    private fun isDraggingOverBoardView(): Boolean {
        val isWaitingListExtended = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        val waitingListMinY = this.waitingListOffset() + 40.toPx()
        return isWaitingListExtended && absoluteY <= waitingListMinY
    }

    /**
     * Adds the sheet's peek height to the board bottom and subtracts the sheet height; for
     * example, 1500 + 200 - 900 gives 800, so at density 2 the board threshold is 800 + 80 = 880.
     */
    private fun waitingListOffset(): Int {
        val boardMeasuredMaxY = boardView.height + (calendar?.height ?: 0)
        return boardMeasuredMaxY + bottomSheetBehavior.peekHeight - bottomSheetView.height
    }

    /**
     * Converts dp to pixels with the system display metrics rather than this view's context; for
     * example, 64 at density 2.0 gives 128f.
     */
    fun Number.toPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics
    )
    /**
     * Never intercepts, so children receive touches as usual; all drag routing happens in
     * dispatchTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean{
        return false
    }
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        Log.d("UUUU5", ev.toString())
        return false
    }

    /**
     * Both hand-off checks test their flag first, so a hand-off runs once per crossing and not on
     * every move.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        absoluteX = ev.x
        absoluteY = ev.y

        dragItem.setAbsolutePosition(ev.x, ev.y)

        if (dragItemId == null) return super.dispatchTouchEvent(ev)

        if (!shouldDispatchTouchToWaitingList && isDraggingOverWaitingList()) {
            if (canMoveToWaitingList) startDragInWaitingList()
        }

        if (!shouldDispatchTouchToBoardView && isDraggingOverBoardView()) {
            startDragInBoardView()
        }

        if (shouldDispatchTouchToBoardView) {
            // The board receives the event with the calendar height as its Y offset.
            boardView.handleTouchEvent(ev, calendar?.height?.toFloat() ?: 0f, true)
        }

        if (shouldDispatchTouchToWaitingList) {
            // The list receives the same offset that startDragInWaitingList uses when no slot is
            // remembered.
            dragListView?.handleTouchEvent(ev, this.waitingListOffset() + 64.toPx())
        }


        // dragItemId is cleared so that later touches skip the routing until a new drag sets it.
        if (ev.action == MotionEvent.ACTION_UP || ev.action==MotionEvent.ACTION_CANCEL) {
            boardView.setInFocus(true)
            dragListView?.setInFocus(true)
            shouldDispatchTouchToBoardView = false
            shouldDispatchTouchToWaitingList = false
            dragItemId = null
        }

        // The event always reaches the children as well, so the forwarding above adds to normal
        // dispatch rather than replacing it.
        return super.dispatchTouchEvent(ev)
    }
}
