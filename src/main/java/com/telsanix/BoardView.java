/*
 * Shows a horizontally paged board of day columns, where each page is a pull-to-refresh vertical
 * list whose items can be dragged within the page and carried onto neighbouring pages. A
 * ViewPager2 driven by ColumnAdapter builds the pages. Each bound page subscribes to
 * DayItemsProvider for its day index and keeps that subscription in activeSubscribers until the
 * page is recycled or disposeAll runs. Touches go through handleTouchEvent, which leaves them to
 * the pager and lists until a drag runs; during a drag, updateScrollPosition moves the dragged
 * item, hands it to the list of a newly shown page, and starts or stops AutoScroller near the
 * screen edges. Outcomes go to BoardListener, and BoardCallback can veto which rows may be dragged
 * or dropped.
 */
package com.telsanix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvolin.obvolin.extensions.Number_ExtensionsKt;
import com.telsanix.swipe.ListSwipeHelper;
import com.telsanix.swipe.ListSwipeItem;
import com.woxthebox.draglistview.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AutoScroller's callbacks so that edge auto-scroll during a drag can move this view by
 * pixels or move the pager by whole pages.
 */
public class BoardView extends FrameLayout implements AutoScroller.AutoScrollListener {

    /**
     * Chooses which edge of a column getClosestSnapColumn measures against the viewport: left
     * edges, centres or right edges.
     */
    public enum ColumnSnapPosition {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Optional veto on drags; when it is unset, every drag and drop that the page lists accept
     * goes ahead. Columns are pager page indexes and rows are indexes in a page's list.
     */
    public interface BoardCallback {
        boolean canDragItemAtPosition(int toColumn, int toRow);

        boolean canDropItemAtPosition(int oldColumn, int oldRow, int newColumn, int newRow);
    }

    private static final int SCROLL_ANIMATION_DURATION = 325;

    /**
     * Supplies each page's items: observeDayItems receives the page's adapter position as its day,
     * and updateData runs when the user pulls to refresh.
     */
    public interface DayItemsProvider {
        Observable<List<BoardItem>> observeDayItems(int day);
        void updateData();
    }

    /**
     * Keeps only the pager's current page across state saving; onLayout scrolls back to it after
     * the first layout.
     */
    static class SavedState extends BaseSavedState {
        public int currentColumn;

        private SavedState(Parcelable superState, int currentColumn) {
            super(superState);
            this.currentColumn = currentColumn;
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them: superclass state first,
         * then the page index.
         */
        public SavedState(Parcel in) {
            super(in);
            currentColumn = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentColumn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this so the framework can rebuild the state from its parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * A ViewPager2 whose own RecyclerView is its child at index 0; getList, moveItem and
     * setDragEnabled reach the bound pages through that child.
     */
    private ViewPager2 mRecyclerView;
    private FrameLayout mRootLayout;
    /**
     * Stays false until the first onLayout finishes, so saved state is applied only on that first
     * layout.
     */
    private boolean mHasLaidOut;
    /**
     * Floating copy shown while a whole column is dragged; endDragColumn animates it and removes
     * it.
     */
    private DragItem mDragColumn;
    /**
     * Floating copy of the dragged item. Every page list made by ColumnAdapter is given this
     * instance, and its view sits above the pager in mRootLayout.
     */
    private DragItem mDragItem;
    /**
     * Drives this view's own scroll in computeScroll; it is forced to finish on touch down and
     * before scrollToItem.
     */
    private Scroller mScroller;
    private AutoScroller mAutoScroller;
    /**
     * Page to return to after a restore; onLayout sets it from SavedState.
     */
    private int mCurrentColumn;

    /**
     * Last touch position in this view's coordinates, with any yOffset from handleTouchEvent
     * already subtracted. Drag positions and edge auto-scroll are computed from these.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Width of a page's list, which is the screen width minus mColumnPadding on each side;
     * onFinishInflate sets both.
     */
    private int mColumnWidth;
    private int mColumnPadding;
    /**
     * Switched off when a drag starts on an item that cannot move between dates, which keeps
     * updateScrollPosition from starting edge auto-scroll. It is set back to true when the drag
     * ends.
     */
    private Boolean autoScrollEnabled = true;

    private GestureDetector mGestureDetector;

    private RecyclerView.Adapter mRecyclerViewAdapter;

    /**
     * Restored state waiting for the first layout; it is cleared once applied.
     */
    private SavedState mSavedState;
    private BoardListener mBoardListener;
    private BoardCallback mBoardCallback;

    /**
     * Parallel lists indexed by column: mLists, mHeaders and mFooters must keep the same length
     * and order, so moveColumn, removeColumn and clearBoard change all three together. The pager's
     * page lists are separate from these and are reached through getList or
     * getCurrentRecyclerView.
     */
    private ArrayList<DragItemRecyclerView> mLists = new ArrayList<>();
    private ArrayList<View> mHeaders = new ArrayList<>();
    private ArrayList<View> mFooters = new ArrayList<>();

    /**
     * Both snapping flags apply in portrait, and in landscape only when mSnapToColumnInLandscape
     * is set.
     */
    private boolean mSnapToColumnWhenScrolling = true;
    private boolean mSnapToColumnWhenDragging = true;
    private boolean mSnapToColumnInLandscape = false;
    private ColumnSnapPosition mSnapPosition = ColumnSnapPosition.CENTER;
    /**
     * List that owns the current drag; isDragging and isDraggingColumn check it for null first.
     */
    private DragItemRecyclerView mCurrentRecyclerView;
    private int mColumnSpacing = 0;
    private int mBoardEdge = 0;
    private boolean mDragEnabled = true;
    /**
     * Page and row where the running item drag began; they are passed to BoardCallback and
     * BoardListener as the origin.
     */
    private int mDragStartColumn;
    private int mDragStartRow;
    /**
     * Scroll offset at the start of a column drag, so the floating column follows the finger while
     * this view scrolls.
     */
    private float mDragColumnStartScrollX;
    /**
     * Column and row last reported through onItemChangedPosition; -1 means nothing has been
     * reported yet in this drag, so the first move is always reported.
     */
    private int mLastDragColumn = -1;
    private int mLastDragRow = -1;
    /**
     * Id of the dragged item, set when a drag starts from a page list or through
     * startExternalDrag.
     */
    public long mItemId;
    /**
     * While false, handleTouchEvent consumes every event without acting on it.
     */
    private boolean inFocus = true;

    private DayItemsProvider dayItemsProvider;

    /**
     * Subscriptions of bound pages: onBindViewHolder adds them, and recycling, errors and
     * disposeAll remove them.
     */
    private ArrayList<Disposable> activeSubscribers = new ArrayList<>();

    /**
     * Disposes every page subscription still running and forgets all of them; pages bound
     * afterwards subscribe again in onBindViewHolder.
     */
    public void disposeAll() {
        for (Disposable sub : activeSubscribers) {
            if (!sub.isDisposed())
                sub.dispose();
        }
        activeSubscribers.clear();
    }

    /**
     * Does not call init, so mColumnSpacing and mBoardEdge stay 0. The pager, scrollers and drag
     * items are built in onFinishInflate, which the framework calls after inflating from XML.
     */
    public BoardView(@NonNull Context context) {
        super(context);
    }

    public BoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads the BoardView styleable by index: index 1 gives the column spacing and index 0 the
     * board edge, both in pixels and 0 when absent. The TypedArray must be recycled after reading.
     */
    private void init(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BoardView);
        mColumnSpacing = typedArray.getDimensionPixelSize(1, 0);
        mBoardEdge = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Resources resources = getResources();
        mColumnPadding = (int) ((float) resources.getDisplayMetrics().widthPixels * 0.025f);
        mColumnWidth = resources.getDisplayMetrics().widthPixels - mColumnPadding * 2;

        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        mScroller = new Scroller(getContext(), new DecelerateInterpolator(1.1f));
        mAutoScroller = new AutoScroller(getContext(), this);
        // AutoScroller pages by whole columns when snapping applies to drags; otherwise it scrolls
        // by pixels.
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ? AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);
        mDragItem = new DragItem(getContext());
        mDragColumn = new DragItem(getContext());
        mDragColumn.setSnapToTouch(false);
        mRootLayout = new FrameLayout(getContext());
        mRootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView = new ViewPager2(getContext());
        // Keeps up to three pages on each side bound, so their lists and subscriptions stay alive
        // while the user pages nearby.
        mRecyclerView.setOffscreenPageLimit(3);
        mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Allows one pointer at a time, so a second finger cannot start a separate gesture on
        // another page.
        mRecyclerView.setMotionEventSplittingEnabled(false);
        mRecyclerViewAdapter = new ColumnAdapter();
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRootLayout.addView(mRecyclerView);

        mRootLayout.addView(mDragItem.getDragItemView());
        addView(mRootLayout);

        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBoardSpaces();

        if (!mHasLaidOut) {
            if (mSavedState != null) {
                mCurrentColumn = mSavedState.currentColumn;
                mSavedState = null;

                // Restore the saved column once layout has run
                post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToColumn(mCurrentColumn, false);
                    }
                });
            }
        }

        mHasLaidOut = true;
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below. The page is only stored
        // here; onLayout applies it on the first layout, and requestLayout asks for one.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mSavedState = savedState;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Saves the pager's current page rather than mCurrentColumn.
        return new SavedState(superState, mRecyclerView.getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from the pager and page lists, which happens while
        // a drag runs or while the board is out of focus.
        return handleTouchEvent(ev, 0, false) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("KKKK2", event.toString());
        return handleTouchEvent(event, 0, false) || super.onTouchEvent(event);
    }

    /**
     * Shared touch handler: onInterceptTouchEvent and onTouchEvent call it with no offset and
     * fromDrag false, and since it is public, drag events from elsewhere can be passed in with
     * fromDrag true. It returns false to leave the event to the children and true to consume it.
     * yOffset moves the event into this view's space; for example, y 500 with offset 120 stores
     * 380.
     */
    public boolean handleTouchEvent(MotionEvent event, float yOffset, boolean fromDrag) {
        // Coordinates are stored before the focus check, so later drag work always sees the newest
        // touch.
        mTouchX = event.getX();
        mTouchY = event.getY() - yOffset;

        if (!inFocus){
            return true;
        }

        // With no drag, no event is consumed; touch down only stops a running mScroller fling so
        // the finger holds the board still.
        if (!isDragging()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!mScroller.isFinished()) {
                        mScroller.forceFinished(true);
                    }
                    return false;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    snapToColumnWhenScrolling();
                    return false;

                default:
                    return false;
            }
        }

        // Dragging
        if (fromDrag) {
            // While dragging, every event is consumed so the pager cannot page under the finger.
            // Only events with fromDrag true move the drag: a move updates positions unless
            // AutoScroller is already running, since its callbacks call updateScrollPosition
            // themselves; up or cancel stops auto-scroll and ends the column drag or the item
            // drag.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mAutoScroller.isAutoScrolling()) {
                        updateScrollPosition();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mAutoScroller.stopAutoScroll();
                    if (isDraggingColumn()) {
                        endDragColumn();
                    } else {
                        // The list that holds the drag now ends it; this may be a different list
                        // from the one where the drag began.
                        mCurrentRecyclerView.onDragEnded();
                    }
                    snapToColumnWhenScrolling();
                    invalidate();
                    break;
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Steps the mScroller animation by scrolling this view to the scroller's point. While
        // auto-scroll moves content during a drag, it keeps the floating column or item under the
        // finger, and it posts another frame until the scroller finishes. super.computeScroll runs
        // only when snapping while scrolling does not apply.
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            if (getScrollX() != x || getScrollY() != y) {
                scrollTo(x, y);
            }

            if (mAutoScroller.isAutoScrolling() && isDragging()) {
                if (isDraggingColumn()) {
                    // The floating column follows the finger, shifted by how far this view has
                    // scrolled since the column drag began.
                    mDragColumn.setPosition(mTouchX + getScrollX() - mDragColumnStartScrollX, mTouchY);
                } else {
                    mDragItem.setPosition(getRelativeViewTouchX((View) mCurrentRecyclerView.getParent()),
                            getRelativeViewTouchY(mCurrentRecyclerView));
                }
            }
            ViewCompat.postInvalidateOnAnimation(BoardView.this);

        } else if (!snapToColumnWhenScrolling()) {
            super.computeScroll();
        }
    }

    @Override
    public void onAutoScrollPositionBy(int dx, int dy) {
        if (isDragging()) {
            scrollBy(dx, dy);
            updateScrollPosition();
        } else {
            mAutoScroller.stopAutoScroll();
        }
    }

    @Override
    public void onAutoScrollColumnBy(int columns) {
        if (isDragging()) {
            int newColumn = mRecyclerView.getCurrentItem() + columns;
            if (newColumn >= 0 && newColumn < mRecyclerViewAdapter.getItemCount()) {
                scrollToColumn(newColumn, true);
            }
            updateScrollPosition();
        } else {
            mAutoScroller.stopAutoScroll();
        }
    }

    /**
     * Moves the drag to the latest touch and decides edge auto-scroll. For a column drag, the
     * columns in mLists are reordered when the shown list changes; getColumnOfList gives 0 for a
     * list absent from mLists.
     */
    private void updateScrollPosition() {
        if (isDraggingColumn()) {
            DragItemRecyclerView newCurrentList = getCurrentRecyclerView();
            if (mCurrentRecyclerView != newCurrentList) {
                int oldColumn = getColumnOfList(mCurrentRecyclerView);
                int newColumn = getColumnOfList(newCurrentList);
                moveColumn(oldColumn, newColumn);
            }
            mDragColumn.setPosition(mTouchX + getScrollX() - mDragColumnStartScrollX, mTouchY);
        } else {
            DragItemRecyclerView newCurrentList = getCurrentRecyclerView();
            if (mCurrentRecyclerView != newCurrentList) {
                // The id is read before removal, because removeDragItemAndEnd ends the drag on the
                // old list.
                long itemId = mCurrentRecyclerView.getDragItemId();
                int oldColumn = mRecyclerView.getCurrentItem();
                // oldColumn holds the pager's current page, and newColumn holds the row under the
                // touch in the new list, in that list's own coordinates. These are what
                // BoardCallback receives as the new column and the new row.
                int newColumn = newCurrentList.getDragPositionForY(getRelativeViewTouchY(newCurrentList));

                // Check if it is allowed to drop the item at the new position
                if (mBoardCallback == null || mBoardCallback.canDropItemAtPosition(mDragStartColumn, mDragStartRow, oldColumn, newColumn)) {
                    Log.d("VVVVV", "OldC=" + mDragStartColumn + ", NewC=" + oldColumn + ", OldRow=" + mDragStartRow + ", NewRow=" + newColumn );
                    // A null result means the old list held no drag item; the drag then stays with
                    // the old list and no column change is reported.
                    Object dragItem = mCurrentRecyclerView.removeDragItemAndEnd();
                    if (dragItem != null) {
                        mCurrentRecyclerView = newCurrentList;
                        mCurrentRecyclerView.addDragItemAndStart(getRelativeViewTouchY(mCurrentRecyclerView), dragItem, itemId);
                        if (mBoardListener != null) {
                            // Reports the origin page and the page that now shows the drag.
                            mBoardListener.onItemChangedColumn(mDragStartColumn, oldColumn);
                        }
                    }
                }
            }

            // Runs on every update, after any hand-over, so the list that now owns the drag moves
            // the item to the touch point in its own coordinates.
            mCurrentRecyclerView.onDragging(getRelativeViewTouchX((View) mCurrentRecyclerView.getParent()),
                    getRelativeViewTouchY(mCurrentRecyclerView));
        }

        // Scroll the horizontal view if dragged to the edge
        boolean isPortrait  = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The edge zones are a share of the screen width, not of this view: 6 % in portrait and 14
        // % in landscape. Example: a portrait screen 1080 px wide gives 64.8 px, so a touch x
        // above getWidth() − 64.8 counts as the right edge. The right zone needs a next page, the
        // left zone needs a previous one, and both need autoScrollEnabled; anywhere else,
        // auto-scroll stops.
        int W = getResources().getDisplayMetrics().widthPixels;
        float swipeEdgeLeft = W * (isPortrait ? 0.06f : 0.14f);

        if (mTouchX > getWidth() - swipeEdgeLeft && mRecyclerView.getCurrentItem() < mRecyclerViewAdapter.getItemCount() - 1 && autoScrollEnabled) {
            // Start auto scrolling to the right
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.LEFT);
        } else if (mTouchX < swipeEdgeLeft && mRecyclerView.getCurrentItem() > 0 && autoScrollEnabled) {
            //Start auto scrolling to the left
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.RIGHT);
        } else {
            // Stop auto scrolling
            mAutoScroller.stopAutoScroll();
        }
        invalidate();
    }

    /**
     * Gives the touch x relative to the current page's list by subtracting that list's left edge
     * plus mColumnPadding, or nothing when no page is bound. Example: touch x 300, list left 0 and
     * padding 27 give 273.
     */
    private float getRelativeViewTouchX(View view) {
        DragItemRecyclerView l = getCurrentRecyclerView();
        int relativeX = l == null ? 0 : l.getLeft() + mColumnPadding;
        return (mTouchX - relativeX);
    }

    /**
     * Gives the touch y relative to the top of the current page's list, or the raw touch y when no
     * page is bound.
     */
    private float getRelativeViewTouchY(View view) {
        DragItemRecyclerView list = getCurrentRecyclerView();
        int relativeY = list == null ? 0 : list.getTop();
        return (mTouchY - relativeY);
    }

    /**
     * Finds the list on the pager's current page through the tag that onBindViewHolder sets, so it
     * returns null for a page not yet bound. The page's first child must be its
     * SwipeRefreshLayout, and the last DragItemRecyclerView among that layout's children is
     * returned.
     */
    private DragItemRecyclerView getCurrentRecyclerView() {
        View columnView = mRecyclerView.findViewWithTag("Column" + mRecyclerView.getCurrentItem());
        if (columnView == null) return null;
        FrameLayout fl = (FrameLayout) columnView;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) fl.getChildAt(0);
        if (layout == null) return null;

        DragItemRecyclerView recyclerView = null;
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (layout.getChildAt(i) instanceof DragItemRecyclerView)
                recyclerView = (DragItemRecyclerView) layout.getChildAt(i);
        }
        return recyclerView;
    }

    /**
     * The list of the page at this column, or null while that page is not bound. The pages' lists
     * are not in mLists; the pager's bound pages are its list's children.
     */
    private DragItemRecyclerView getList(int column) {
        // Looks the holder up by adapter position in the pager's internal RecyclerView, which is
        // its child at index 0.
        RecyclerView.ViewHolder holder = ((RecyclerView) mRecyclerView.getChildAt(0)).findViewHolderForAdapterPosition(column);
        return holder == null ? null : (DragItemRecyclerView) ((ColumnViewHolder) holder).recyclerView;
    }

    /**
     * Refreshes a bound page's list after an item is added for that day; an unbound page is left
     * alone and gets its data when bound. The list is found by its id, which onBindViewHolder sets
     * to the page position. With at most one item the whole list is redrawn; otherwise one
     * insertion at the top is announced, so the new item must already be at adapter index 0.
     */
    public void notifyTaskCreated(int day) {
        View columnView = mRecyclerView.findViewWithTag("Column" + day);

        if (columnView == null) return;

        FrameLayout fl = (FrameLayout) columnView;
        // The column's first child is the refresh layout holding the list
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fl.getChildAt(0);
        DragItemRecyclerView layout = (DragItemRecyclerView) swipeRefreshLayout.findViewById(day);
        DragItemAdapter adapter = (DragItemAdapter) layout.getAdapter();

        if (adapter.getItemCount() <= 1) {
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.notifyItemInserted(0);
        }
    }

    /**
     * Gives the list's index in mLists, with the last match winning. It returns 0 when the list is
     * absent, which cannot be told apart from column 0.
     */
    private int getColumnOfList(DragItemRecyclerView l) {
        int column = 0;
        for (int i = 0; i < mLists.size(); i++) {
            RecyclerView current = mLists.get(i);
            if (current == l) {
                column = i;
            }
        }
        return column;
    }

    /**
     * Gives the column in mLists whose parent spans x, with the left edge inclusive and the right
     * edge exclusive; it returns 0 when none does.
     */
    private int getCurrentColumn(float x) {
        for (int i = 0; i < mLists.size(); i++) {
            View view = (View) (mLists.get(i).getParent());
            if (view.getLeft() <= x && view.getRight() > x) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Picks the column in mLists whose chosen edge lies nearest the matching point of the
     * viewport, with the first column winning ties. Example with CENTER, scroll 0, width 1080 and
     * column width 1026: a column with left edge 0 is |513 − 540| = 27 away.
     */
    private int getClosestSnapColumn() {
        int position = 0;
        int minValue = Integer.MAX_VALUE;
        for (int i = 0; i < mLists.size(); i++) {
            DragItemRecyclerView l = mLists.get(i);
            View view = (View) l.getParent();
            int scrollX = 0;

            switch (mSnapPosition) {
                case LEFT:
                    scrollX = getScrollX();
                    scrollX = Math.abs(view.getLeft() - scrollX);
                    break;
                case CENTER: {
                    scrollX = getScrollX() + getMeasuredWidth() / 2;
                    scrollX = Math.abs((view.getLeft() + mColumnWidth / 2) - scrollX);
                    break;
                }
                case RIGHT:
                    scrollX = getScrollX() + getMeasuredWidth();
                    scrollX = Math.abs(view.getRight() - scrollX);
                    break;
            }

            if (scrollX < minValue) {
                position = i;
                minValue = scrollX;
            }
        }
        return position;
    }

    /**
     * True when snapping while scrolling is on and either the screen is in portrait or landscape
     * snapping is on. The orientation is read on each call, so a rotation takes effect without a
     * reset.
     */
    private boolean snapToColumnWhenScrolling() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait  = orientation == Configuration.ORIENTATION_PORTRAIT;
        return (mSnapToColumnWhenScrolling && (isPortrait || mSnapToColumnInLandscape));
    }

    /**
     * Applies the same rule to drags; its result sets AutoScroller's mode.
     */
    private boolean snapToColumnWhenDragging() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        return (mSnapToColumnWhenDragging && (isPortrait || mSnapToColumnInLandscape));
    }

    /**
     * A column drag needs both an owner list and the floating column in its dragging state.
     */
    private boolean isDraggingColumn() {
        return mCurrentRecyclerView != null && mDragColumn.isDragging();
    }

    private boolean isDragging() {
        return mCurrentRecyclerView != null && (mCurrentRecyclerView.isDragging() || isDraggingColumn());
    }

    /**
     * Looks up mLists and gives null for an index out of range. These column accessors work on
     * mLists, not on the pager's pages.
     */
    public RecyclerView getRecyclerView(int column) {
        if (column < 0 || column >= mLists.size()) {
            return null;
        }

        return mLists.get(column);
    }

    public DragItemAdapter getAdapter(int column) {
        if (column < 0 || column >= mLists.size()) {
            return null;
        }

        return (DragItemAdapter) mLists.get(column).getAdapter();
    }

    /**
     * Sums the item counts over mLists; every list there must have an adapter.
     */
    public int getItemCount() {
        int count = 0;
        for (DragItemRecyclerView recyclerView : mLists) {
            count += recyclerView.getAdapter().getItemCount();
        }
        return count;
    }

    /**
     * Returns 0 when column is not below the size of mLists.
     */
    public int getItemCount(int column) {
        if (mLists.size() > column) {
            return mLists.get(column).getAdapter().getItemCount();
        }
        return 0;
    }

    public int getColumnCount() {
        return mLists.size();
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a column outside mHeaders, unlike
     * getRecyclerView, which returns null.
     */
    public View getHeaderView(int column) {
        return mHeaders.get(column);
    }

    public View getFooterView(int column) {
        return mFooters.get(column);
    }

    /**
     * Matches by identity and returns -1 when the view is not a header.
     */
    public int getColumnOfHeader(View header) {
        for (int i = 0; i < mHeaders.size(); i++) {
            if (mHeaders.get(i) == header) {
                return i;
            }
        }
        return -1;
    }

    public int getColumnOfFooter(View footer) {
        for (int i = 0; i < mFooters.size(); i++) {
            if (mFooters.get(i) == footer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Item edits act only on bound pages; they are ignored while a drag runs, while the page is
     * unbound, or when the row is out of range.
     */
    public void removeItem(int column, int itemPosition) {
        DragItemRecyclerView list = getList(column);
        if (!isDragging() && list != null && list.getAdapter().getItemCount() > itemPosition) {
            ((DragItemAdapter) list.getAdapter()).removeItem(itemPosition);
        }
    }

    /**
     * toRow may equal the item count, which appends; scrolling to the item jumps without
     * animation.
     */
    public void addItem(int toColumn, int toRow, Object item, boolean scrollToItem) {
        DragItemRecyclerView list = getList(toColumn);
        if (!isDragging() && list != null && list.getAdapter().getItemCount() >= toRow) {
            ((DragItemAdapter) list.getAdapter()).addItem(toRow, item);
            if (scrollToItem) {
                scrollToItem(toColumn, toRow, false);
            }
        }
    }

    /**
     * Removes the item from one page's adapter and inserts it into the other's; both pages must be
     * bound and both rows must be in range.
     */
    public void moveItem(int fromColumn, int fromRow, int toColumn, int toRow, boolean scrollToItem) {
        DragItemRecyclerView fromList = getList(fromColumn);
        DragItemRecyclerView toList = getList(toColumn);
        if (!isDragging() && fromList != null && fromList.getAdapter().getItemCount() > fromRow &&
                toList != null && toList.getAdapter().getItemCount() >= toRow) {
            Object item = ((DragItemAdapter) fromList.getAdapter()).removeItem(fromRow);
            ((DragItemAdapter) toList.getAdapter()).addItem(toRow, item);
            if (scrollToItem) {
                scrollToItem(toColumn, toRow, false);
            }
        }
    }

    /**
     * The first bound page and row holding the id win. An id on no bound page does nothing.
     */
    public void moveItem(long itemId, int toColumn, int toRow, boolean scrollToItem) {
        // Searches the pages in the pager's child order, which need not match adapter order. Each
        // child is turned into its adapter position, which is then passed to the index-based
        // moveItem.
        RecyclerView pages = (RecyclerView) mRecyclerView.getChildAt(0);
        for (int p = 0; p < pages.getChildCount(); p++) {
            int i = pages.getChildAdapterPosition(pages.getChildAt(p));
            RecyclerView.Adapter adapter = ((ColumnViewHolder) pages.getChildViewHolder(pages.getChildAt(p))).recyclerView.getAdapter();
            for (int j = 0, n = adapter.getItemCount(); j < n; j++) {
                if (adapter.getItemId(j) == itemId) {
                    moveItem(i, j, toColumn, toRow, scrollToItem);
                    return;
                }
            }
        }
    }

    /**
     * The replacement is done as a removal followed by an insertion at the same row.
     */
    public void replaceItem(int column, int row, Object newItem, boolean scrollToItem) {
        DragItemRecyclerView list = getList(column);
        if (!isDragging() && list != null && list.getAdapter().getItemCount() > row) {
            DragItemAdapter adapter = ((DragItemAdapter) list.getAdapter());
            adapter.removeItem(row);
            adapter.addItem(row, newItem);
            if (scrollToItem) {
                scrollToItem(column, row, false);
            }
        }
    }

    /**
     * Stops any fling first so computeScroll does not move the board afterwards, then switches
     * page and scrolls the page's list. The list is looked up before the page switch, so the page
     * must already be bound.
     */
    public void scrollToItem(int column, int position, boolean smooth) {
        DragItemRecyclerView list = getList(column);
        if (!isDragging() && list != null && list.getAdapter().getItemCount() > position) {
            mScroller.forceFinished(true);
            scrollToColumn(column, smooth);
            if (smooth) {
                list.smoothScrollToPosition(position);
            } else {
                list.scrollToPosition(position);
            }
        }
    }

    /**
     * Only switches the pager page; smooth animates the change.
     */
    public void scrollToColumn(int column, boolean smooth) {
        mRecyclerView.setCurrentItem(column, smooth);
    }

    /**
     * Empties mLists, mHeaders and mFooters from the end backwards; the pager's pages and their
     * subscriptions are not touched.
     */
    public void clearBoard() {
        for (int i = mLists.size()-1; i >= 0; --i) {
            mHeaders.remove(i);
            mFooters.remove(i);
            mLists.remove(i);

        }
    }

    /**
     * Removes the column at the same index from all three parallel lists; an out-of-range index is
     * ignored.
     */
    public void removeColumn(int columnIndex) {
        if (columnIndex >= 0 && mLists.size() > columnIndex) {
            mHeaders.remove(columnIndex);
            mFooters.remove(columnIndex);
            mLists.remove(columnIndex);
            updateBoardSpaces();
        }
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Stores the flag for pages bound later, which read it in onBindViewHolder, and applies it now
     * to mLists and to every page bound at this moment.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
        if (mLists.size() > 0) {
            for (DragItemRecyclerView recyclerView : mLists) {
                recyclerView.setDragEnabled(mDragEnabled);
            }
        }
        // The pages' lists are not in mLists; the pager's bound pages are its list's children.
        RecyclerView pages = mRecyclerView == null ? null : (RecyclerView) mRecyclerView.getChildAt(0);
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            ColumnViewHolder holder = (ColumnViewHolder) pages.getChildViewHolder(pages.getChildAt(i));
            ((DragItemRecyclerView) holder.recyclerView).setDragEnabled(mDragEnabled);
        }
    }

    /**
     * Reports 0 whenever snapping while scrolling does not apply; otherwise it reports the pager's
     * page.
     */
    public int getFocusedColumn() {
        return !snapToColumnWhenScrolling() ? 0 : mRecyclerView.getCurrentItem();
    }

    /**
     * Spacing and edge are stored, and updateBoardSpaces is called after each change.
     */
    public void setColumnSpacing(int columnSpacing) {
        mColumnSpacing = columnSpacing;
        updateBoardSpaces();
    }

    public void setBoardEdge(int boardEdge) {
        mBoardEdge = boardEdge;
        updateBoardSpaces();
    }

    public void setSnapToColumnsWhenScrolling(boolean snapToColumnWhenScrolling) {
        mSnapToColumnWhenScrolling = snapToColumnWhenScrolling;
    }

    /**
     * Either snap flag recomputes AutoScroller's mode, so mAutoScroller must already exist;
     * onFinishInflate creates it.
     */
    public void setSnapToColumnWhenDragging(boolean snapToColumnWhenDragging) {
        mSnapToColumnWhenDragging = snapToColumnWhenDragging;
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ? AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);
    }

    public void setSnapToColumnInLandscape(boolean snapToColumnInLandscape) {
        mSnapToColumnInLandscape = snapToColumnInLandscape;
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ? AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);
    }

    /**
     * getClosestSnapColumn reads this on its next call.
     */
    public void setColumnSnapPosition(ColumnSnapPosition position) {
        mSnapPosition = position;
    }

    public void setSnapDragItemToTouch(boolean snapToTouch) {
        mDragItem.setSnapToTouch(snapToTouch);
    }

    public void setBoardListener(BoardListener listener) {
        mBoardListener = listener;
    }

    public void setBoardCallback(BoardCallback callback) {
        mBoardCallback = callback;
    }

    /**
     * Swaps the floating item; null restores a default that snaps to the touch. Index 1 of
     * mRootLayout is the drag item view added in onFinishInflate, and it is removed here.
     */
    public void setCustomDragItem(DragItem dragItem) {
        mDragItem = dragItem != null ? dragItem : new DragItem(getContext());
        if (dragItem == null) {
            mDragItem.setSnapToTouch(true);
        }
        mRootLayout.removeViewAt(1);
    }

    /**
     * Starts a drag of an item that does not come from a page list by placing it in the current
     * page's list at the row under y. A page must be bound at the current position, because the
     * list from getCurrentRecyclerView is used without a null check.
     */
    public void startExternalDrag(Object item, long itemId, float x, float y) {
        // Init drag info
        mTouchX = x;
        mTouchY = y;
        DragItemRecyclerView newList = getCurrentRecyclerView();
        mItemId = itemId;

        mCurrentRecyclerView = newList;
        mCurrentRecyclerView.addDragItemAndStartWithoutFirstPosition(getRelativeViewTouchY(newList), item, itemId);
    }

    /**
     * Takes the item back out of the current page's list and returns it; this also needs a bound
     * current page.
     */
    public Object removeDragItemAndEnd() {
        DragItemRecyclerView newList = getCurrentRecyclerView();
        return newList.removeDragItemAndEnd();
    }

    public void setInFocus(boolean focus){
        inFocus = focus;
    }

    public boolean isInFocus(){
        return inFocus;
    }

    /**
     * Null restores a default that does not snap to the touch.
     */
    public void setCustomColumnDragItem(DragItem dragItem) {
        mDragColumn = dragItem != null ? dragItem : new DragItem(getContext());
        if (dragItem == null) {
            mDragColumn.setSnapToTouch(false);
        }
    }

    /**
     * Records the scroll offset that updateScrollPosition and computeScroll subtract, and makes
     * recyclerView the drag owner.
     */
    private void startDragColumn(DragItemRecyclerView recyclerView, float x, float y) {
        mDragColumnStartScrollX = getScrollX();
        mCurrentRecyclerView = recyclerView;
    }

    /**
     * Animates the floating column back. When the animation ends, the real column is made opaque
     * again, the copy is hidden and removed from mRootLayout, and its final index in mLists is
     * reported.
     */
    private void endDragColumn() {
        mDragColumn.endDrag(mDragColumn.getRealDragView(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mDragColumn.getRealDragView().setAlpha(1);
                mDragColumn.hide();
                mRootLayout.removeView(mDragColumn.getDragItemView());
                if (mBoardListener != null) {
                    mBoardListener.onColumnDragEnded(getColumnOfList(mCurrentRecyclerView));
                }
            }
        });
    }

    /**
     * Moves the entry from oldColumn to newColumn in all three parallel lists together so their
     * indexes stay aligned, then reports the move. Example: with columns A B C, moving 0 to 2
     * gives B C A.
     */
    private void moveColumn(int oldColumn, int newColumn) {
        DragItemRecyclerView list = mLists.remove(oldColumn);
        mLists.add(newColumn, list);
        View header = mHeaders.remove(oldColumn);
        mHeaders.add(newColumn, header);
        View footer = mFooters.remove(oldColumn);
        mFooters.add(newColumn, footer);
        updateBoardSpaces();

        if (mBoardListener != null) {
            mBoardListener.onColumnDragChangedPosition(oldColumn, newColumn);
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback onPageChangeCallback) {
        mRecyclerView.registerOnPageChangeCallback(onPageChangeCallback);
    }

    public int getCurrentPosition() {
        return mRecyclerView.getCurrentItem();
    }

    /**
     * Must be set before the pager binds any page, because onBindViewHolder and pull-to-refresh
     * call the provider without a null check.
     */
    public void setDayItemsProvider(DayItemsProvider provider) {
        this.dayItemsProvider = provider;
    }

    private void updateBoardSpaces() {
    }

    /**
     * Attaches a new swipe helper, built with the application context, to the list.
     */
    private void setSwipeListener(ListSwipeHelper.OnSwipeListener swipeListener, RecyclerView recyclerView) {
        ListSwipeHelper swipeHelper = new ListSwipeHelper(getContext().getApplicationContext(), swipeListener);
        swipeHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * A long press on the header starts a column drag from the last recorded touch.
     */
    private void setupColumnDragListener(View header, final DragItemRecyclerView recyclerView) {
        if (header != null) {
            header.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragColumn(recyclerView, mTouchX, mTouchY);
                    return true;
                }
            });
        }
    }

    /**
     * Records the scroll offset and the restored page at each touch down.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private float mStartScrollX;
        private int mStartColumn;

        @Override
        public boolean onDown(MotionEvent event) {
            mStartScrollX = getScrollX();
            mStartColumn = mCurrentColumn;
            return super.onDown(event);
        }

    }

    /**
     * Holds one page's views, its item adapter and its current data subscription, so binding and
     * recycling can reach them without view lookups.
     */
    private static class ColumnViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private SwipeRefreshLayout swipeRefreshLayout;
        private TextView emptyStateText;
        private ItemAdapter adapter;
        private Disposable disposable;

        public ColumnViewHolder(@NonNull View itemView,
                                RecyclerView recyclerView,
                                SwipeRefreshLayout swipeRefreshLayout,
                                TextView textView,
                                ItemAdapter adapter) {
            super(itemView);
            this.recyclerView = recyclerView;
            this.swipeRefreshLayout = swipeRefreshLayout;
            this.emptyStateText = textView;
            this.adapter = adapter;
        }
    }

    /**
     * Builds and binds the pages. Creation wires each page's list for drag, drop checks, swipes
     * and highlights, and each bind subscribes the page to its day's items.
     */
    private  class ColumnAdapter extends RecyclerView.Adapter<ColumnViewHolder> {
        @NonNull
        @Override
        public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated layout's root must be a SwipeRefreshLayout that contains the drag list.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) LayoutInflater.from(parent.getContext()).inflate(com.obvolin.obvolin.R.layout.drag_item_recycler_view_with_refresh, parent, false);
            swipeRefreshLayout.setProgressViewOffset(false, (int) Number_ExtensionsKt.toPx(-40), (int) Number_ExtensionsKt.toPx(20));

            final DragItemRecyclerView recyclerView = (DragItemRecyclerView) swipeRefreshLayout.findViewById(com.obvolin.obvolin.R.id.drag_item_recycler_view);

             swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#0094FF"));
             // Pull-to-refresh asks the provider to reload; the spinner stops when the page's
             // subscription next emits or fails.
             swipeRefreshLayout.setOnRefreshListener(() -> dayItemsProvider.updateData());
            recyclerView.setHorizontalScrollBarEnabled(false);
            recyclerView.setVerticalScrollBarEnabled(false);
            recyclerView.setMotionEventSplittingEnabled(false);
            // Every page uses the board's single floating drag item.
            recyclerView.setDragItem(mDragItem);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setDragEnabled(mDragEnabled);
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            
            recyclerView.setDragItemListener(new DragItemRecyclerView.DragItemListener() {
                @Override
                public void onDragStarted(View itemView, int itemPosition, float x, float y) {
                    mDragStartColumn = mRecyclerView.getCurrentItem();
                    mDragStartRow = itemPosition;
                    mCurrentRecyclerView = recyclerView;
                    if (mBoardListener != null) {
                        mBoardListener.onItemDragStarted(itemView, mDragStartColumn, mDragStartRow);
                    }
                    invalidate();
                }

                @Override
                public void onDragging(int itemPosition, float x, float y) {
                    int newColumn = getColumnOfList(recyclerView);
                    boolean itemMoved = newColumn != mLastDragColumn || itemPosition != mLastDragRow;
                    if (mBoardListener != null && itemMoved) {
                        mLastDragColumn = newColumn;
                        mLastDragRow = itemPosition;
                        mBoardListener.onItemChangedPosition(mDragStartColumn, mDragStartRow, mRecyclerView.getCurrentItem(), itemPosition);
                    }
                }

                @Override
                public void onDragEnded(int newItemPosition) {
                    autoScrollEnabled = true;
                    mLastDragColumn = -1;
                    mLastDragRow = -1;
                    if (mBoardListener != null) {
                        mBoardListener.onItemDragEnded(mDragStartColumn, mDragStartRow, mRecyclerView.getCurrentItem(), newItemPosition);
                    }
                }
            });

            recyclerView.setDragItemCallback(new DragItemRecyclerView.DragItemCallback() {
                @Override
                public boolean canDragItemAtPosition(int dragPosition) {
                    if (dragPosition == 0) {
                        return false;
                    }
                    int column = mRecyclerView.getCurrentItem();
                    return mBoardCallback == null || mBoardCallback.canDragItemAtPosition(column, dragPosition);
                }

                @Override
                public boolean canDropItemAtPosition(int dropPosition) {
                    if (dropPosition == 0) {
                        return false;
                    }
                    int newColumn = mRecyclerView.getCurrentItem();
                    return mBoardCallback == null || mBoardCallback.canDropItemAtPosition(mDragStartColumn, mDragStartRow, newColumn, dropPosition);
                }
            });

            ListSwipeHelper.OnSwipeListener swipeListener = new ListSwipeHelper.OnSwipeListener() {
                @Override
                public void onItemSwiping(ListSwipeItem item, float dx) { }

                @Override
                public void onItemSwipeStarted(ListSwipeItem item) { }

                @Override
                public void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection) {
                    if (swipedDirection != ListSwipeItem.SwipeDirection.LEFT) {
                        item.resetSwipe(true);

                        if (swipedDirection ==  ListSwipeItem.SwipeDirection.RIGHT) {
                            mBoardListener.onSwipe(item);
                        }
                    }
                }
            };
            setSwipeListener(swipeListener, recyclerView);

            // Each page starts with an empty item list. Clicks and deletes are forwarded to
            // BoardListener, which must be set before the user taps.
            final ItemAdapter itemAdapter = new ItemAdapter(new ArrayList<>(), com.obvolin.obvolin.R.layout.column_item, com.obvolin.obvolin.R.id.item_layout,
                    true, item -> mBoardListener.onItemClicked(item), item -> mBoardListener.onDeleteClicked(item), 0);


            itemAdapter.setDragStartedListener(new DragItemAdapter.DragStartCallback() {
                @Override
                public boolean startDrag(View itemView, long itemId) {
                    TimeBlockItem tag = (TimeBlockItem) itemView.getTag();
                    autoScrollEnabled = tag.getCanMoveBetweenDates();
                    mItemId = itemId;
                    // Find correct offset X, Y of the drag item view
                    return recyclerView.startDrag(itemView, itemId, getRelativeViewTouchX((View) recyclerView.getParent()), getRelativeViewTouchY(recyclerView));
                }

                @Override
                public boolean isDragging() {
                    return recyclerView.isDragging();
                }
            });
            recyclerView.setAdapter(itemAdapter);

            recyclerView.setCanNotDropListener(new DragItemRecyclerView.CanNotDropCallback() {

                // Row currently drawn with the highlight background, or -1 when no row is
                // highlighted.
                int highlightedPosition = -1;

                @Override
                public void onCanNotDrop(int touchedPosition, boolean clear) {

                    if (clear && highlightedPosition != -1) {
                        View view1 = layoutManager.findViewByPosition(highlightedPosition);
                        if (view1 != null) {
                            view1.setBackgroundResource(0);
                        }
                        highlightedPosition = -1;
                    }

                    if (!clear && touchedPosition <= 0) {
                        View view = layoutManager.findViewByPosition(touchedPosition);
                        if (view != null && view.getId() == com.obvolin.obvolin.R.id.user_layout) {
                            highlightedPosition = touchedPosition;
                            view.setBackgroundResource(com.obvolin.obvolin.R.drawable.bg_assignee_selected);
                        }
                    }
                }
            });


            // Page root: the refresh layout, mColumnWidth wide and centred so that mColumnPadding
            // is left on each side (27 px each on a screen 1080 px wide), with the empty-state
            // text added second so it draws above it.
            FrameLayout relativeLayout = new FrameLayout(getContext());
            relativeLayout.setClipChildren(false);
            relativeLayout.setClipToPadding(false);
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            FrameLayout.LayoutParams emptyStateParams = new FrameLayout.LayoutParams(mColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyStateParams.gravity = Gravity.CENTER;
            swipeRefreshLayout.setLayoutParams(emptyStateParams);

            relativeLayout.addView(swipeRefreshLayout);

            TextView emptyState = new TextView(getContext());
            emptyState.setText("No activities");
            emptyState.setTextColor(Color.parseColor("#8C939F"));
            // Hidden until the first item list arrives; after that it is shown only when the list
            // is empty.
            emptyState.setVisibility(GONE);

            emptyStateParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            emptyStateParams.gravity = Gravity.CENTER;
            emptyState.setLayoutParams(emptyStateParams);

            relativeLayout.addView(emptyState);

            return new ColumnViewHolder(
                    relativeLayout,
                    recyclerView,
                    swipeRefreshLayout,
                    emptyState,
                    itemAdapter
            );
        }

        @Override
        public void onBindViewHolder(@NonNull ColumnViewHolder holder, int position) {
            // The id lets notifyTaskCreated find this list, and the tag lets
            // getCurrentRecyclerView and notifyTaskCreated find this page. Both are set again on
            // every bind because holders are reused for other positions.
            holder.recyclerView.setId(position);
            ((DragItemRecyclerView) holder.recyclerView).setDragEnabled(mDragEnabled);
            holder.itemView.setTag("Column" + position);

            // Clears the items left from the holder's previous position so they do not show while
            // the new day's data is awaited.
            holder.adapter.setItemList(new ArrayList<>());
            // Subscribes to the day equal to the adapter position. On error the source is
            // resubscribed up to five times before the error handler runs. doOnNext stops the
            // refresh spinner ahead of distinctUntilChanged, so even a list equal to the previous
            // one ends a refresh, while only changed lists reach the adapter.
            holder.disposable = dayItemsProvider.observeDayItems(position)
                    .doOnSubscribe(d -> Log.d("BoardView", "Wait for items day " + position))
                    .doOnDispose(() -> Log.d("BoardView", "Dispose waiting for items day " + position))
                    .retry(5)
                    .doOnNext((s) -> holder.swipeRefreshLayout.setRefreshing(false))
                    .distinctUntilChanged()
                    .subscribe(items -> {
                        Log.d("BoardView", "Received items for day " + position + ": " + items.toString());
                        // The adapter gets its own copy, so later changes to the emitted list do
                        // not reach it.
                        ArrayList<BoardItem> arr = new ArrayList<>();
                        arr.addAll(items);
                        holder.adapter.setItemList(arr);
                        holder.emptyStateText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }, e -> {
                        Log.d("BoardView", "Error while getting items for day " + position );
                        holder.swipeRefreshLayout.setRefreshing(false);
                        // A failed subscription has terminated, so it is dropped from
                        // activeSubscribers.
                        activeSubscribers.remove(holder.disposable);
                    });

            // Tracked so that disposeAll and onViewRecycled can stop it.
            activeSubscribers.add(holder.disposable);
        }

        @Override
        public void onViewRecycled(@NonNull ColumnViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.disposable != null) {
                holder.disposable.dispose();
                activeSubscribers.remove(holder.disposable);
            }
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Empty defaults for eight of the listener callbacks; subclasses must still implement onSwipe,
     * onItemClicked and onDeleteClicked.
     */
    public abstract static class BoardListenerAdapter implements BoardListener {
        @Override
        public void onColumnDragStarted(int position) {}

        @Override
        public void onColumnDragChangedPosition(int oldPosition, int newPosition) {}

        @Override
        public void onColumnDragEnded(int position) {}

        @Override
        public void onItemDragStarted(View view, int column, int row) {}

        @Override
        public void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow) {}

        @Override
        public void onItemChangedColumn(int oldColumn, int newColumn) {}

        @Override
        public void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {}

        @Override
        public void onFocusedColumnChanged(int oldColumn, int newColumn) {}
    }

    /**
     * Receives board events. Column-drag positions are mLists indexes, while item callbacks use
     * pager page indexes and list rows.
     */
    public interface BoardListener {
        void onFocusedColumnChanged(int oldColumn, int newColumn);
        void onColumnDragStarted(int position);
        void onColumnDragChangedPosition(int oldPosition, int newPosition);
        void onColumnDragEnded(int position);
        void onItemDragStarted(View view, int column, int row);
        void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow);
        void onItemChangedColumn(int oldColumn, int newColumn);
        void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow);
        void onSwipe(ListSwipeItem view);
        void onItemClicked(BoardItem item);
        void onDeleteClicked(BoardItem item);
    }

}
