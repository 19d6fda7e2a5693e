// Stand-in for the drag-list library's DragItemRecyclerView (package com.telsanix, the project's
// copy of DragListView, with its additions: DragItemListener.onDragStarted gets the row's view, a
// CanNotDropCallback, a first-row top padding and addDragItemAndStartWithoutFirstPosition): a
// RecyclerView whose rows can be dragged. While a drag runs, the dragged row is moved through the
// adapter to the row under the finger (where the callback allows it) and the list auto-scrolls at
// its top and bottom edges; on release the floating copy glides onto the row's new place.
package com.telsanix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemRecyclerView extends RecyclerView implements AutoScroller.AutoScrollListener {

    public interface DragItemListener {
        void onDragStarted(View itemView, int itemPosition, float x, float y);

        void onDragging(int itemPosition, float x, float y);

        void onDragEnded(int newItemPosition);
    }

    public interface DragItemCallback {
        boolean canDragItemAtPosition(int dragPosition);

        boolean canDropItemAtPosition(int dropPosition);
    }

    /**
     * Told the row under the finger while a drop there is refused (clear false), and told again
     * with clear true once the drop is allowed again.
     */
    public interface CanNotDropCallback {
        void onCanNotDrop(int touchedPosition, boolean clear);
    }

    private enum DragState {
        DRAG_STARTED, DRAGGING, DRAG_ENDED
    }

    private AutoScroller mAutoScroller;
    private DragItemListener mListener;
    private DragItemCallback mDragCallback;
    private CanNotDropCallback mCanNotDropListener;
    private DragState mDragState = DragState.DRAG_ENDED;
    private DragItemAdapter mAdapter;
    private DragItem mDragItem;
    private long mDragItemId = NO_ID;
    private boolean mHoldChangePosition;
    private int mDragItemPosition = NO_POSITION;
    private int mRefusedPosition = NO_POSITION;
    private boolean mDragEnabled = true;
    private int mFirstItemTopPadding;

    public DragItemRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public DragItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAutoScroller = new AutoScroller(getContext(), this);
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragItemListener(DragItemListener listener) {
        mListener = listener;
    }

    public void setDragItemCallback(DragItemCallback callback) {
        mDragCallback = callback;
    }

    public void setCanNotDropListener(CanNotDropCallback canNotDropListener) {
        mCanNotDropListener = canNotDropListener;
    }

    public void setDragItem(DragItem dragItem) {
        mDragItem = dragItem;
    }

    /**
     * The top padding the adapter gives its first row; a row dragged to the top is measured
     * without it.
     */
    public void setFirstItemTopPadding(int firstItemTopPadding) {
        mFirstItemTopPadding = firstItemTopPadding;
    }

    public boolean isDragging() {
        return mDragState != DragState.DRAG_ENDED;
    }

    public long getDragItemId() {
        return mDragItemId;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter != null && !(adapter instanceof DragItemAdapter)) {
            throw new RuntimeException("Adapter must extend DragItemAdapter");
        }
        super.setAdapter(adapter);
        mAdapter = (DragItemAdapter) adapter;
    }

    @Override
    public void onAutoScrollPositionBy(int dx, int dy) {
        if (isDragging()) {
            scrollBy(dx, dy);
            updateDragPositionAndScroll();
        } else {
            mAutoScroller.stopAutoScroll();
        }
    }

    @Override
    public void onAutoScrollColumnBy(int columns) {
    }

    /**
     * The row under (x, y) in this list's coordinates, or null.
     */
    public View findChildView(float x, float y) {
        int count = getChildCount();
        // Above the list, or in the first row's top padding: the top row.
        if (count > 0 && (y <= 0 || (y < mFirstItemTopPadding && getChildLayoutPosition(getChildAt(0)) == 0))) {
            return getChildAt(0);
        }
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (x >= child.getLeft() - params.leftMargin && x <= child.getRight() + params.rightMargin
                    && y >= child.getTop() - params.topMargin && y <= child.getBottom() + params.bottomMargin) {
                return child;
            }
        }
        return null;
    }

    /**
     * The position a row dropped at y (list coordinates) would take.
     */
    public int getDragPositionForY(float y) {
        View child = findChildView(0, y);
        int pos;
        if (child == null && getChildCount() > 0) {
            // Below the last row: after it.
            child = getChildAt(getChildCount() - 1);
            pos = getChildLayoutPosition(child) + 1;
        } else {
            pos = child == null ? 0 : getChildLayoutPosition(child);
        }
        if (pos == NO_POSITION || pos < 0) {
            pos = 0;
        }
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        return Math.min(pos, count);
    }

    private boolean canDropAt(int position) {
        return mDragCallback == null || mDragCallback.canDropItemAtPosition(position);
    }

    private void updateDragPositionAndScroll() {
        View view = findChildView(mDragItem.getX(), mDragItem.getY());
        int newPos = view == null ? NO_POSITION : getChildLayoutPosition(view);
        if (newPos != NO_POSITION && mAdapter != null) {
            if (canDropAt(newPos)) {
                if (!mHoldChangePosition && mDragItemPosition != NO_POSITION && mDragItemPosition != newPos) {
                    mAdapter.changeItemPosition(mDragItemPosition, newPos);
                    mDragItemPosition = newPos;
                }
                if (mRefusedPosition != NO_POSITION) {
                    int refused = mRefusedPosition;
                    mRefusedPosition = NO_POSITION;
                    mDragItem.onCanNotDrop(newPos, true);
                    if (mCanNotDropListener != null) {
                        mCanNotDropListener.onCanNotDrop(refused, true);
                    }
                }
            } else if (newPos != mDragItemPosition) {
                if (mRefusedPosition != newPos) {
                    if (mRefusedPosition != NO_POSITION && mCanNotDropListener != null) {
                        mCanNotDropListener.onCanNotDrop(mRefusedPosition, true);
                    }
                    mRefusedPosition = newPos;
                    mDragItem.onCanNotDrop(newPos, false);
                    if (mCanNotDropListener != null) {
                        mCanNotDropListener.onCanNotDrop(newPos, false);
                    }
                }
            }
        }

        // Auto-scroll when the dragged copy reaches the top or bottom edge.
        float edge = mDragItem.getDragItemView().getMeasuredHeight() / 2f;
        if (edge <= 0) {
            edge = getResources().getDisplayMetrics().density * 24;
        }
        float y = mDragItem.getY();
        if (y > getHeight() - edge && canScrollVertically(1)) {
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.UP);
        } else if (y < edge && canScrollVertically(-1)) {
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.DOWN);
        } else {
            mAutoScroller.stopAutoScroll();
        }
    }

    /**
     * Places the drag copy's coordinates on this list: its offset inside the copy's parent.
     */
    private void updateDragItemOffset() {
        View dragView = mDragItem.getDragItemView();
        if (dragView.getParent() instanceof ViewGroup && isAttachedToWindow()
                && ((View) dragView.getParent()).isAttachedToWindow()) {
            int[] listLocation = new int[2];
            int[] parentLocation = new int[2];
            getLocationInWindow(listLocation);
            ((View) dragView.getParent()).getLocationInWindow(parentLocation);
            mDragItem.setOffset(listLocation[0] - parentLocation[0], listLocation[1] - parentLocation[1]);
        }
    }

    /**
     * Starts dragging itemView (the row with itemId) from the touch at (x, y) in this list.
     */
    public boolean startDrag(View itemView, long itemId, float x, float y) {
        if (mAdapter == null || mDragItem == null || isDragging()) {
            return false;
        }
        int dragItemPosition = mAdapter.getPositionForItemId(itemId);
        if (!mDragEnabled || dragItemPosition == NO_POSITION
                || (mDragCallback != null && !mDragCallback.canDragItemAtPosition(dragItemPosition))) {
            return false;
        }

        mDragState = DragState.DRAG_STARTED;
        mDragItemId = itemId;
        mDragItemPosition = dragItemPosition;
        mRefusedPosition = NO_POSITION;
        updateDragItemOffset();
        mDragItem.startDrag(itemView, x, y);
        mAdapter.setDragItemId(mDragItemId);
        itemView.setVisibility(INVISIBLE);

        if (mListener != null) {
            mListener.onDragStarted(itemView, mDragItemPosition, mDragItem.getX(), mDragItem.getY());
        }
        invalidate();
        return true;
    }

    /**
     * The finger moved to (x, y) in this list's coordinates.
     */
    public void onDragging(float x, float y) {
        if (mDragState == DragState.DRAG_ENDED || mDragItem == null) {
            return;
        }
        mDragState = DragState.DRAGGING;
        mDragItemPosition = mAdapter.getPositionForItemId(mDragItemId);
        updateDragItemOffset();
        mDragItem.setPosition(x, y);

        if (!mAutoScroller.isAutoScrolling()) {
            updateDragPositionAndScroll();
        }

        if (mListener != null) {
            mListener.onDragging(mDragItemPosition, x, y);
        }
        invalidate();
    }

    /**
     * The finger was lifted: the copy glides onto the row's place, then the drag ends.
     */
    public void onDragEnded() {
        if (mDragState == DragState.DRAG_ENDED || mDragItem == null) {
            return;
        }
        mAutoScroller.stopAutoScroll();
        setEnabled(false);
        if (mRefusedPosition != NO_POSITION) {
            if (mCanNotDropListener != null) {
                mCanNotDropListener.onCanNotDrop(mRefusedPosition, true);
            }
            mDragItem.onCanNotDrop(mRefusedPosition, true);
            mRefusedPosition = NO_POSITION;
        }

        ViewHolder holder = findViewHolderForItemId(mDragItemId);
        final View endView = holder == null ? null : holder.itemView;
        if (endView != null && endView.isAttachedToWindow()) {
            mDragItem.endDrag(endView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endView.setVisibility(VISIBLE);
                    endView.setAlpha(1);
                    onDragItemAnimationEnd();
                }
            });
        } else {
            onDragItemAnimationEnd();
        }
    }

    private void onDragItemAnimationEnd() {
        mAdapter.setDragItemId(NO_ID);
        mAdapter.notifyDataSetChanged();

        mDragState = DragState.DRAG_ENDED;
        int position = mDragItemPosition;
        mDragItemId = NO_ID;
        mDragItem.hide();
        setEnabled(true);
        invalidate();
        if (mListener != null) {
            mListener.onDragEnded(position);
        }
    }

    /**
     * Takes over a drag that started in another list: item is put in at the row under y.
     */
    public void addDragItemAndStart(float y, Object item, long itemId) {
        addDragItemAndStart(getDragPositionForY(y), item, itemId);
    }

    /**
     * As addDragItemAndStart(y, ...), but never before the first row.
     */
    public void addDragItemAndStartWithoutFirstPosition(float y, Object item, long itemId) {
        int position = getDragPositionForY(y);
        if (position == 0 && mAdapter != null && mAdapter.getItemCount() > 0) {
            position = 1;
        }
        addDragItemAndStart(position, item, itemId);
    }

    /**
     * Takes over a drag that started in another list: item is put in at position.
     */
    public void addDragItemAndStart(int position, Object item, long itemId) {
        if (mAdapter == null) {
            return;
        }
        int pos = Math.max(0, Math.min(position, mAdapter.getItemCount()));
        mDragState = DragState.DRAG_STARTED;
        mDragItemId = itemId;
        mRefusedPosition = NO_POSITION;
        mAdapter.setDragItemId(mDragItemId);
        mAdapter.addItem(pos, item);
        mDragItemPosition = pos;

        // Give the list time to lay the new row out before it is moved again.
        mHoldChangePosition = true;
        postDelayed(() -> mHoldChangePosition = false, getItemAnimator() != null ? getItemAnimator().getChangeDuration() : 0);
        invalidate();
    }

    /**
     * Hands the dragged item over to another list: it leaves this list, and this list's drag ends
     * without a drop.
     */
    public Object removeDragItemAndEnd() {
        if (mAdapter == null || mDragItemPosition == NO_POSITION) {
            return null;
        }
        mAutoScroller.stopAutoScroll();
        if (mRefusedPosition != NO_POSITION && mCanNotDropListener != null) {
            mCanNotDropListener.onCanNotDrop(mRefusedPosition, true);
        }
        mRefusedPosition = NO_POSITION;
        int position = mAdapter.getPositionForItemId(mDragItemId);
        Object item = mAdapter.removeItem(position != NO_POSITION ? position : mDragItemPosition);
        mAdapter.setDragItemId(NO_ID);
        mDragState = DragState.DRAG_ENDED;
        mDragItemId = NO_ID;
        mDragItemPosition = NO_POSITION;
        invalidate();
        return item;
    }
}
