// Stand-in for the drag-list library's DragListView (package com.telsanix, the project's copy of
// DragListView, with its additions: a layout that may host the drag view over several lists
// (setDragItemHolder), focus (setInFocus), drags handed over from another list
// (addDragItemAndStart / removeDragItemAndEnd), touches forwarded by that layout
// (handleTouchEvent) and the drag item in DragListListener.onItemDragEnded): a vertical list whose
// rows are reordered by long press and drag. The list sits in a ConstraintLayout, so its height may
// be capped with matchConstraintMaxHeight.
package com.telsanix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telsanix.swipe.ListSwipeHelper;

/**
 * Wraps a DragItemRecyclerView in a ConstraintLayout with constrained height and steers touches to
 * it. Own touches, and touches forwarded through handleTouchEvent, are turned into list
 * coordinates by subtracting the layout's and list's offsets. While a drag runs, they go to the
 * recycler view's onDragging or onDragEnded. A drag starts from the adapter's DragStartCallback
 * using the last recorded touch, so a touch must arrive before a row asks to start. The recycler's
 * drag events go on to DragListListener, together with the start position saved when the drag
 * began. Drag and drop are allowed whenever no DragListCallback is set. Once a holder is given to
 * setDragItemHolder, the drag view lives there, and this view's own touches are consumed without
 * effect while a drag runs. While out of focus, every touch is consumed and ignored.
 */
public class DragListView extends FrameLayout {

    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragging(int itemPosition, float x, float y);

        void onItemDragEnded(int fromPosition, int toPosition, DragItem dragItem);
    }

    public static abstract class DragListListenerAdapter implements DragListListener {
        @Override
        public void onItemDragStarted(int position) {
        }

        @Override
        public void onItemDragging(int itemPosition, float x, float y) {
        }

        @Override
        public void onItemDragEnded(int fromPosition, int toPosition, DragItem dragItem) {
        }
    }

    public interface DragListCallback {
        boolean canDragItemAtPosition(int dragPosition);

        boolean canDropItemAtPosition(int dropPosition);
    }

    public static abstract class DragListCallbackAdapter implements DragListCallback {
        @Override
        public boolean canDragItemAtPosition(int dragPosition) {
            return true;
        }

        @Override
        public boolean canDropItemAtPosition(int dropPosition) {
            return true;
        }
    }

    private ConstraintLayout mListLayout;
    private DragItemRecyclerView mRecyclerView;
    private DragListListener mDragListListener;
    private DragListCallback mDragListCallback;
    private DragItem mDragItem;
    private ViewGroup mDragItemHolder;
    private ListSwipeHelper mSwipeHelper;
    private boolean mCanDragHorizontally = true;
    private boolean mCanDragVertically = true;
    private boolean mInFocus = true;
    private int mDragStartPosition = RecyclerView.NO_POSITION;
    private float mTouchX;
    private float mTouchY;

    public DragListView(Context context) {
        super(context);
        init();
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDragItem = new DragItem(getContext());
        mRecyclerView = createRecyclerView();
        mRecyclerView.setDragItem(mDragItem);

        mListLayout = new ConstraintLayout(getContext());
        mListLayout.setClipChildren(false);
        mListLayout.setClipToPadding(false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.constrainedHeight = true;
        mListLayout.addView(mRecyclerView, params);
        addView(mListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mDragItem.getDragItemView());
    }

    private DragItemRecyclerView createRecyclerView() {
        final DragItemRecyclerView recyclerView = new DragItemRecyclerView(getContext());
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setDragItemListener(new DragItemRecyclerView.DragItemListener() {
            @Override
            public void onDragStarted(View itemView, int itemPosition, float x, float y) {
                mDragStartPosition = itemPosition;
                // Keep scroll views, sheets and pagers above from taking the gesture over.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragListListener != null) {
                    mDragListListener.onItemDragStarted(itemPosition);
                }
            }

            @Override
            public void onDragging(int itemPosition, float x, float y) {
                if (mDragListListener != null) {
                    mDragListListener.onItemDragging(itemPosition, x, y);
                }
            }

            @Override
            public void onDragEnded(int newItemPosition) {
                if (mDragListListener != null) {
                    mDragListListener.onItemDragEnded(mDragStartPosition, newItemPosition, mDragItem);
                }
            }
        });
        recyclerView.setDragItemCallback(new DragItemRecyclerView.DragItemCallback() {
            @Override
            public boolean canDragItemAtPosition(int dragPosition) {
                return mDragListCallback == null || mDragListCallback.canDragItemAtPosition(dragPosition);
            }

            @Override
            public boolean canDropItemAtPosition(int dropPosition) {
                return mDragListCallback == null || mDragListCallback.canDropItemAtPosition(dropPosition);
            }
        });
        return recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleTouch(event, 0, false) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event, 0, false) || super.onTouchEvent(event);
    }

    /**
     * A touch forwarded by the layout that hosts the drag view, in that layout's coordinates;
     * yOffset is where this list's top lies in them.
     */
    public boolean handleTouchEvent(MotionEvent event, float yOffset) {
        return handleTouch(event, yOffset, true);
    }

    private boolean handleTouch(MotionEvent event, float yOffset, boolean forwarded) {
        // With a hosting layout, a running drag follows the touches that layout forwards.
        if (!forwarded && mDragItemHolder != null && isDragging()) {
            return true;
        }
        mTouchX = event.getX();
        mTouchY = event.getY() - yOffset;
        if (!mInFocus) {
            return true;
        }
        if (isDragging()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    mRecyclerView.onDragging(listX(), listY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mRecyclerView.onDragEnded();
                    break;
            }
            return true;
        }
        return false;
    }

    private float listX() {
        return mTouchX - mListLayout.getLeft() - mRecyclerView.getLeft();
    }

    private float listY() {
        return mTouchY - mListLayout.getTop() - mRecyclerView.getTop();
    }

    public void setInFocus(boolean inFocus) {
        mInFocus = inFocus;
    }

    public boolean isDragging() {
        return mRecyclerView.isDragging();
    }

    /**
     * A layout over this list and its neighbours that hosts the drag view, so a row can be dragged
     * out of this list.
     */
    public void setDragItemHolder(ViewGroup dragItemHolder) {
        mDragItemHolder = dragItemHolder;
        attachDragView();
    }

    private void attachDragView() {
        View dragView = mDragItem.getDragItemView();
        ViewGroup host = mDragItemHolder != null ? mDragItemHolder : this;
        if (dragView.getParent() == host) {
            return;
        }
        if (dragView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dragView.getParent()).removeView(dragView);
        }
        host.addView(dragView);
    }

    public void setSwipeListener(ListSwipeHelper.OnSwipeListener swipeListener) {
        if (mSwipeHelper == null) {
            mSwipeHelper = new ListSwipeHelper(getContext().getApplicationContext(), swipeListener);
            mSwipeHelper.attachToRecyclerView(mRecyclerView);
        } else {
            mSwipeHelper.setSwipeListener(swipeListener);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public DragItemAdapter getAdapter() {
        return (DragItemAdapter) mRecyclerView.getAdapter();
    }

    public void setAdapter(DragItemAdapter adapter, boolean hasFixedItemSize) {
        mRecyclerView.setHasFixedSize(hasFixedItemSize);
        mRecyclerView.setAdapter(adapter);
        adapter.setDragStartedListener(new DragItemAdapter.DragStartCallback() {
            @Override
            public boolean startDrag(View itemView, long itemId) {
                return mRecyclerView.startDrag(itemView, itemId, listX(), listY());
            }

            @Override
            public boolean isDragging() {
                return mRecyclerView.isDragging();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    public void setDragListListener(DragListListener listener) {
        mDragListListener = listener;
    }

    public void setDragListCallback(DragListCallback callback) {
        mDragListCallback = callback;
    }

    public void setDragEnabled(boolean enabled) {
        mRecyclerView.setDragEnabled(enabled);
    }

    public void setCustomDragItem(DragItem dragItem) {
        View oldView = mDragItem.getDragItemView();
        if (oldView.getParent() instanceof ViewGroup) {
            ((ViewGroup) oldView.getParent()).removeView(oldView);
        }
        mDragItem = dragItem != null ? dragItem : new DragItem(getContext());
        mDragItem.setCanDragHorizontally(mCanDragHorizontally);
        mDragItem.setCanDragVertically(mCanDragVertically);
        mRecyclerView.setDragItem(mDragItem);
        attachDragView();
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        mCanDragHorizontally = canDragHorizontally;
        mDragItem.setCanDragHorizontally(canDragHorizontally);
    }

    public void setCanDragVertically(boolean canDragVertically) {
        mCanDragVertically = canDragVertically;
        mDragItem.setCanDragVertically(canDragVertically);
    }

    /**
     * Takes over a drag from another list: item goes in at the row under y (this view's
     * coordinates).
     */
    public void addDragItemAndStart(float y, Object item, long itemId) {
        mRecyclerView.addDragItemAndStart(y - mListLayout.getTop() - mRecyclerView.getTop(), item, itemId);
    }

    /**
     * Takes over a drag from another list: item goes in at position.
     */
    public void addDragItemAndStart(int position, Object item, long itemId) {
        mRecyclerView.addDragItemAndStart(position, item, itemId);
    }

    /**
     * Hands the dragged item over to another list.
     */
    public Object removeDragItemAndEnd() {
        return mRecyclerView.removeDragItemAndEnd();
    }
}
