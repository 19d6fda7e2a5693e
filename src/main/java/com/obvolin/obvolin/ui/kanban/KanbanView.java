/*
 * Shows a horizontally paged board in which each page is a pull-to-refresh list of draggable
 * items, filled from an RxJava stream supplied by DayItemsProvider. Touches pass through
 * handleTouchEvent. While a drag is active, moves go to updateScrollPosition, which moves the
 * dragged item between column lists, asks BoardCallback whether a drop is allowed, reports changes
 * to BoardListener, and starts or stops AutoScroller near the screen edges. The AutoScroller
 * callbacks then page the ViewPager2. ColumnAdapter builds each page and tags its root
 * "Column"+position so lookups can find it; it keeps one subscription per bound page in
 * activeSubscribers until the page is recycled or disposeAll runs. setDayItemsProvider must be
 * called before pages bind, and the current page survives state save and restore through
 * SavedState.
 */
package com.obvolin.obvolin.ui.kanban;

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

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.extensions.Number_ExtensionsKt;
import com.obvolin.obvolin.fragment.TaskStatusF;
import com.telsanix.AutoScroller;
import com.telsanix.BoardItem;
import com.telsanix.DragItem;
import com.telsanix.DragItemAdapter;
import com.telsanix.DragItemRecyclerView;
import com.telsanix.ItemAdapter;
import com.telsanix.TimeBlockItem;
import com.telsanix.swipe.ListSwipeHelper;
import com.telsanix.swipe.ListSwipeItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AutoScrollListener so that the AutoScroller created in onFinishInflate calls back
 * into onAutoScrollPositionBy or onAutoScrollColumnBy, depending on the mode it was given.
 */
public class KanbanView extends FrameLayout implements AutoScroller.AutoScrollListener {

    /**
     * Veto hooks for dragging and dropping; when no callback is set, both updateScrollPosition and
     * the per-list DragItemCallback treat every position as allowed.
     */
    public interface BoardCallback {

        /**
         * Callback method invoked when the BoardView requesting to (re)start dragging an item. Allowing
         * to prevent a part of the items to not be draggable
         * @param column the column index of the current position of the item to drag
         * @param row the row index of the current position of the item to drag
         * @return true if a item at this position can bet dragged
         */
        boolean canDragItemAtPosition(int column, int row);

        /**
         * Callback method invoked when the BoardView requesting to drop an item. Allowing
         * to prevent a part of the items to be used as an drop target
         * @param dragColumn the original column index of the dragged item
         * @param dragRow the original row index of the dragged item
         * @param dropColumn the new column index of the dragged item
         * @param dropRow the new row index of the dragged item
         * @return true if dragged item can be dropped at this position
         */
        boolean canDropItemAtPosition(int dragColumn, int dragRow, int dropColumn, int dropRow);
    }

    /**
     * Data source per page position: observeDayItems is subscribed in onBindViewHolder, updateData
     * runs on pull-to-refresh, and loadMore runs when the item adapter reports that its last item
     * was bound.
     */
    public interface DayItemsProvider {
        Observable<List<BoardItem>> observeDayItems(final int position);
        void updateData(int position);
        void loadMore(int position);
    }

    /**
     * onItemClicked, onDeleteClicked and onSwipe are called from ColumnAdapter without a null
     * check, so a listener must be set before users click or swipe items.
     */
    public interface BoardListener {
        void onItemDragStarted(int column, int row);
        void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow);
        void onItemChangedColumn(int oldColumn, int newColumn);
        void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow);

        void onColumnDragStarted(int column);
        void onColumnDragChangedPosition(int oldColumn, int newColumn);
        void onColumnDragEnded(int column);

        void onFocusedColumnChanged(int oldColumn, int newColumn);

        void onItemClicked(BoardItem item);
        void onDeleteClicked(TimeBlockItem item);
        void onSwipe(ListSwipeItem item);
    }

    /**
     * Supplies empty bodies for every callback except onItemClicked, which stays abstract, so a
     * subclass has to implement at least item clicks.
     */
    public static abstract class BoardListenerAdapter implements BoardListener {
        @Override
        public void onItemDragStarted(int column, int row) {

        }

        @Override
        public void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow) {

        }

        @Override
        public void onItemChangedColumn(int oldColumn, int newColumn) {

        }

        @Override
        public void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {

        }

        @Override
        public void onColumnDragStarted(int column) {
            // do nothing
        }

        @Override
        public void onColumnDragChangedPosition(int oldColumn, int newColumn) {
            // do nothing
        }

        @Override
        public void onColumnDragEnded(int column) {
            // do nothing
        }

        @Override
        public void onDeleteClicked(TimeBlockItem position) {

        }

        @Override
        public void onFocusedColumnChanged(int oldColumn, int newColumn) {
            // default empty implementation
        }

        @Override
        public void onSwipe(ListSwipeItem item) {

        }
    }

    /**
     * Chooses which part of a column getClosestSnapColumn lines up with the visible area: the left
     * edges, the centres, or the right edges.
     */
    public enum ColumnSnapPosition {
        LEFT,
        CENTER,
        RIGHT
    }

    private static final int SCROLL_ANIMATION_DURATION = 325;
    private DayItemsProvider dayItemsProvider;

    /**
     * mLists, mHeaders and mFooters are parallel by index, and a column number is a position in
     * them; moveColumn, removeColumn and clearBoard change all three together to keep them
     * aligned.
     */
    private ArrayList<DragItemRecyclerView> mLists = new ArrayList<>();
    private ArrayList<View> mHeaders = new ArrayList<>();
    private ArrayList<View> mFooters = new ArrayList<>();
    private boolean mSnapToColumnWhenScrolling = true;
    private boolean mSnapToColumnWhenDragging = true;
    private boolean mSnapToColumnInLandscape = false;
    private ColumnSnapPosition mSnapPosition = ColumnSnapPosition.CENTER;

    /**
     * Set in onFinishInflate; it is the width given to each column list in onCreateViewHolder and
     * half of it is used in the CENTER snap distance.
     */
    private int mColumnWidth;
    /**
     * Read from the styled attributes in init; stays 0 when the view is built with the
     * single-argument constructor.
     */
    private int mColumnSpacing = 0;
    private int mBoardEdge = 0;

    private boolean mDragEnabled = true;

    // drag n drop
    public long mItemId;
    /**
     * A single floating drag view shared by every column list through setDragItem; it is added to
     * mRootLayout after the pager, so it draws above the pages.
     */
    private DragItem mDragItem;
    /**
     * Floating view for column drags; it does not snap to the touch point, so the column keeps its
     * offset from the finger.
     */
    private DragItem mDragColumn;

    private AutoScroller mAutoScroller;
    /**
     * Animates this view's own scroll offset, which computeScroll applies frame by frame.
     */
    private Scroller mScroller;
    private GestureDetector mGestureDetector;

    // markers
    private DragItemRecyclerView mCurrentRecyclerView;
    private int mCurrentColumn;
    /**
     * Scroll X at the moment a column drag started; subtracting it keeps the column overlay under
     * the finger after the board scrolls.
     */
    private float mDragColumnStartScrollX;
    /**
     * Last touch position in this view's coordinates; mTouchY is already shifted by the
     * dragViewTopLimit passed to handleTouchEvent.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Original position of the dragged item, passed in every drag callback and to
     * canDropItemAtPosition so the callback always sees where the drag began.
     */
    private int mDragStartColumn;
    private int mDragStartRow;
    /**
     * -1 means no position has been reported yet, so the first onDragging after a drag starts
     * always fires onItemChangedPosition; both fields are reset to -1 in onDragEnded.
     */
    private int mLastDragColumn = -1;
    private int mLastDragRow = -1;
    /**
     * Makes the saved column restore in onLayout happen only on the first layout pass.
     */
    private boolean mHasLaidOut;

    // layout
    private FrameLayout mRootLayout;
    /**
     * The pager that holds one page per column; its current item is what the code treats as the
     * focused column throughout.
     */
    public ViewPager2 mRecyclerView;
    private RecyclerView.Adapter mRecyclerViewAdapter;
    /**
     * Held from onRestoreInstanceState until the first layout, then cleared after its column is
     * applied.
     */
    private SavedState mSavedState;

    // callback
    private BoardListener mBoardListener;
    private BoardCallback mBoardCallback;

    /**
     * When false, handleTouchEvent consumes every event, so this view takes touches instead of its
     * pages.
     */
    private boolean inFocus = true;

    /**
     * Subscriptions of bound pages; entries are added in onBindViewHolder and removed on recycle,
     * on stream error, or by disposeAll.
     */
    private ArrayList<Disposable> activeSubscribers = new ArrayList<>();
    /**
     * 12 converted by the toPx extension; the same value goes to each list and to its ItemAdapter
     * so the first row's spacing matches on both.
     */
    private final int firstItemTopPadding = (int) Number_ExtensionsKt.toPx(12);

    /**
     * Its size sets the page count through ColumnAdapter.getItemCount.
     */
    private List<TaskStatusF> statuses = new ArrayList<>();

    /**
     * This constructor skips init, so spacing and edge stay 0; onFinishInflate also runs only
     * after XML inflation, so the pager is not created on this path.
     */
    public KanbanView(Context context) {
        super(context);
    }

    public KanbanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KanbanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Disposes each subscription that is still live and empties the list; pages stay bound but
     * receive no further data until they are bound again.
     */
    public void disposeAll() {
        for (Disposable disposable: activeSubscribers) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        activeSubscribers.clear();
    }

    /**
     * The adapter is given the same list object, not a copy, and every page is rebound; if
     * inflation has not happened yet, onFinishInflate passes this list on when it creates the
     * adapter.
     */
    public void setKanbanStatuses(List<TaskStatusF> statuses) {
        this.statuses = statuses;

        if (mRecyclerViewAdapter != null) {
            if (mRecyclerViewAdapter instanceof ColumnAdapter) {
                ColumnAdapter adapter = (ColumnAdapter) mRecyclerViewAdapter;
                adapter.statuses = statuses;
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void init(AttributeSet attrs) {
        // Attribute values are read by position: index 1 is taken as column spacing and index 0 as
        // board edge, so these numbers must match the attribute order of that styleable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BoardView);
        mColumnSpacing = a.getDimensionPixelSize(1, 0);
        mBoardEdge = a.getDimensionPixelSize(0, 0);
        // A TypedArray has to be recycled after use so the framework can reuse it.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // Builds the pager, scrollers, drag views and root layout; other methods dereference these
        // fields, so they rely on this having run.
        super.onFinishInflate();

        Resources r = getResources();
        // Example: a portrait screen 1080 px wide gives 1026 px columns, while a landscape screen
        // with density 2.75 gives 2.75 × 320 = 880 px.
        if (r.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mColumnWidth = (int) (r.getDisplayMetrics().widthPixels * 0.95);
        } else {
            mColumnWidth = (int) (r.getDisplayMetrics().density * 320);
        }
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        mScroller = new Scroller(getContext(), new DecelerateInterpolator(1.1f));
        mAutoScroller = new AutoScroller(getContext(), this);
        // COLUMN mode pages a whole column per auto-scroll step and POSITION mode scrolls by
        // pixels; with default flags, portrait gets COLUMN and landscape gets POSITION because
        // mSnapToColumnInLandscape starts false.
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ?  AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);

        mDragItem = new DragItem(getContext());
        mDragColumn = new DragItem(getContext());
        // The item drag view is created with default snapping, but the column drag view explicitly
        // keeps its offset from the touch.
        mDragColumn.setSnapToTouch(false);

        mRootLayout = new FrameLayout(getContext());
        mRootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRecyclerView = new ViewPager2(getContext());
        // Keeps up to three pages bound on each side of the current one, so their item
        // subscriptions stay live while they are off screen.
        mRecyclerView.setOffscreenPageLimit(3);
        final ViewGroup.MarginLayoutParams recyclerViewLP = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(recyclerViewLP);
        // Stops a second pointer from being sent to a different page than the first, which would
        // otherwise let two lists react at once.
        mRecyclerView.setMotionEventSplittingEnabled(false);
        mRecyclerViewAdapter = new ColumnAdapter();
        ((ColumnAdapter) mRecyclerViewAdapter).statuses = statuses;
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mRootLayout.addView(mRecyclerView);
        // Added after the pager so the shared drag view draws on top of every page.
        mRootLayout.addView(mDragItem.getDragItemView());

        addView(mRootLayout);

        setHorizontalScrollBarEnabled(false);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBoardSpaces();
        // The column restore is posted so that it runs after this layout pass finishes and the
        // pager has its size; on later layouts, and when nothing was saved, no scroll is forced.
        if (!mHasLaidOut) {
            if (mSavedState != null) {
                mCurrentColumn = mSavedState.currentColumn;
                mSavedState = null;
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
        // The cast expects the state produced by onSaveInstanceState; requestLayout makes onLayout
        // apply it.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mSavedState = savedState;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the pager's current page is persisted; item lists are refetched from
        // DayItemsProvider when pages bind again.
        return new SavedState(superState, mRecyclerView.getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when handleTouchEvent consumes the event, which is when a drag is active
        // or the view is out of focus.
        return handleTouchEvent(ev, 0, false) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.d("KKKK2", ev.toString());
        return handleTouchEvent(ev, 0, false) || super.onTouchEvent(ev);
    }


    /**
     * Returns true to consume the event. The coordinates are stored before any other check, so
     * drag and auto-scroll code see the newest finger position; calls from this view pass isFooter
     * false, so while dragging they consume events without moving anything.
     */
    public boolean handleTouchEvent(MotionEvent ev, float dragViewTopLimit, boolean isFooter) {
        mTouchX = ev.getX();
        // Example: a raw Y of 500 with dragViewTopLimit 120 is stored as 380.
        mTouchY = ev.getY() - dragViewTopLimit;
        if (!inFocus) return true;

        // During a drag, only callers passing isFooter true move the item, and they alone finish
        // the drag on release.
        if (isDragging()) {
            if (isFooter) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // While auto-scrolling, the AutoScroller callbacks already call
                        // updateScrollPosition, so the move is skipped here to avoid handling the
                        // same position twice.
                        if (!mAutoScroller.isAutoScrolling()) {
                            updateScrollPosition();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Stops edge scrolling first, then ends either the column drag or the item
                        // drag in the list that owns it.
                        mAutoScroller.stopAutoScroll();
                        if (isDraggingColumn()) {
                            endDragColumn();
                        } else {
                            mCurrentRecyclerView.onDragEnded();
                        }
                        snapToColumnWhenScrolling();
                        invalidate();
                        break;
                }
            }
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                snapToColumnWhenScrolling();
                break;

            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running scroll animation so the content does not keep
                // moving under the finger.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                break;
        }

        return false;
    }

    @Override
    public void computeScroll() {
        // Advances mScroller, applies the new offset only if it changed, and requests the next
        // animation frame until the scroller finishes.
        if (!mScroller.isFinished()) {
            if (mScroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = mScroller.getCurrX();
                int y = mScroller.getCurrY();

                if (oldX != x || oldY != y) {
                    scrollTo(x, y);
                }

                // While auto-scroll moves the content during a drag, the floating view is
                // repositioned each frame so it stays under the stationary finger.
                if (mAutoScroller.isAutoScrolling() && isDragging()) {
                    if (isDraggingColumn()) {
                        // Example: touch X 200, scroll X 900 and start scroll X 300 place the
                        // column overlay at 200 + 900 − 300 = 800.
                        mDragColumn.setPosition(mTouchX + getScrollX() - mDragColumnStartScrollX, mTouchY);
                    } else {
                        mDragItem.setPosition(getRelativeViewTouchX((View) mCurrentRecyclerView.getParent()), getRelativeViewTouchY(mCurrentRecyclerView));
                    }
                }

                ViewCompat.postInvalidateOnAnimation(this);
            } else { // over scrolling
                // Default scroll handling runs only when snapping does not apply to the current
                // orientation and flags.
                if (!snapToColumnWhenScrolling()) {
                    super.computeScroll();
                }
            }
        } else {
            if (!snapToColumnWhenScrolling()) {
                super.computeScroll();
            }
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
            int newCol = mRecyclerView.getCurrentItem() + columns;
            if (newCol >= 0 && newCol < mRecyclerViewAdapter.getItemCount()) {
                scrollToColumn(newCol, true);
            }
            updateScrollPosition();
        } else {
            mAutoScroller.stopAutoScroll();
        }
    }

    /**
     * For item drags, it compares the list on the current page with the list holding the drag and
     * moves the item across when they differ and the drop is allowed. It then passes the touch to
     * the owning list and decides whether edge auto-scroll should run.
     */
    private void updateScrollPosition() {
        if (isDraggingColumn()) {
            DragItemRecyclerView newRecyclerView = getCurrentRecyclerView();
            // we only move the item if we moved the dragged items over a new list
            if (mCurrentRecyclerView != newRecyclerView) {
                // Columns are looked up in mLists by identity; getColumnOfList returns 0 when the
                // list is not found.
                int oldColumn = getColumnOfList(mCurrentRecyclerView);
                int newColumn = getColumnOfList(newRecyclerView);
                moveColumn(oldColumn, newColumn);
            }
            mDragColumn.setPosition(mTouchX + getScrollX() - mDragColumnStartScrollX, mTouchY);
        } else {
            DragItemRecyclerView newRecyclerView = getCurrentRecyclerView();
            // we only move the item if we moved the dragged items over a new list
            if (mCurrentRecyclerView != newRecyclerView) {
                int oldColumn = getColumnOfList(mCurrentRecyclerView);
                int newColumn = getColumnOfList(newRecyclerView);
                // The item id is read before removal because removeDragItemAndEnd ends the drag in
                // the old list.
                long itemId = mCurrentRecyclerView.getDragItemId();
                float newY = getRelativeViewTouchY(newRecyclerView);

                // The target row is computed from the touch Y relative to the page's list, so the
                // callback can judge the exact drop slot.
                int dragPosition = newRecyclerView.getDragPositionForY(newY);

                boolean canDropItemAtPosition = mBoardCallback == null || mBoardCallback.canDropItemAtPosition(mDragStartColumn, mDragStartRow, newColumn, dragPosition);
                if (canDropItemAtPosition) {
                    Object item = mCurrentRecyclerView.removeDragItemAndEnd();
                    // A null item means the old list had nothing to hand over;
                    // mCurrentRecyclerView then stays on the old list and no column change is
                    // reported.
                    if (item != null) {
                        mCurrentRecyclerView = newRecyclerView;
                        newRecyclerView.addDragItemAndStart(getRelativeViewTouchY(newRecyclerView), item, itemId);
                        if (mBoardListener != null) {
                            mBoardListener.onItemChangedColumn(oldColumn, newColumn);
                        }
                    }
                }
            }
            // Runs whether or not the item changed lists, so the owning list can reorder rows
            // under the finger.
            mCurrentRecyclerView.onDragging(getRelativeViewTouchX((View) mCurrentRecyclerView.getParent()), getRelativeViewTouchY(mCurrentRecyclerView));
        }

        // auto-scroll
        boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Example: on a 1080 px portrait screen the trigger band is 64.8 px; a touch within that
        // band of the right edge starts the LEFT direction unless the last page is showing, and
        // one near the left edge starts RIGHT unless page 0 is showing.
        float autoscrollTriggerWidth = getResources().getDisplayMetrics().widthPixels * (isPortrait ? 0.06f : 0.14f);
        if (mTouchX > getWidth() - autoscrollTriggerWidth &&
                mRecyclerView.getCurrentItem() < mRecyclerViewAdapter.getItemCount() - 1) {
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.LEFT);
        } else if (mTouchX < autoscrollTriggerWidth
                && mRecyclerView.getCurrentItem() > 0) {
            mAutoScroller.startAutoScroll(AutoScroller.ScrollDirection.RIGHT);
        } else {
            mAutoScroller.stopAutoScroll();
        }

        invalidate();
    }

    /**
     * The offset is taken from the list on the current page, whatever view is passed in; if that
     * page is not attached, the raw touch X is returned.
     */
    private float getRelativeViewTouchX(View view) {
        RecyclerView rv = getCurrentRecyclerView();
        if (rv == null)
            return mTouchX;
        return mTouchX - rv.getLeft();
    }

    /**
     * Same as the X version: subtracts the current page list's top, or returns the raw Y when no
     * page list is found.
     */
    private float getRelativeViewTouchY(View view) {
        RecyclerView rv = getCurrentRecyclerView();
        if (rv == null)
            return mTouchY;
        return mTouchY - rv.getTop();
    }

    /**
     * Finds the page by the tag set in onBindViewHolder. It expects a FrameLayout whose first
     * child is a SwipeRefreshLayout, and returns the last DragItemRecyclerView among that layout's
     * children, or null when the page is not attached.
     */
    private DragItemRecyclerView getCurrentRecyclerView() {
        View v = mRecyclerView.findViewWithTag("Column"+mRecyclerView.getCurrentItem());
        if (v == null) return null;
        FrameLayout fl = (FrameLayout)v;
        SwipeRefreshLayout child = (SwipeRefreshLayout)fl.getChildAt(0);
        if (child == null) return null;
        int count = child.getChildCount();
        DragItemRecyclerView res = null;
        for(int i = 0; i < count; ++i){
            if(child.getChildAt(i) instanceof DragItemRecyclerView)
                res = (DragItemRecyclerView)child.getChildAt(i);
        }
        return res;
    }

    /**
     * Treats the new task as inserted at row 0. Example: if the adapter now holds 0 or 1 items,
     * the whole list is refreshed; with 3 items, only an insertion at 0 is animated.
     */
    public void notifyTaskCreated(int index) {
        View v = mRecyclerView.findViewWithTag("Column"+index);
        if (v == null) return ;
        FrameLayout fl = (FrameLayout)v;
        // the column root wraps the list in a refresh layout
        SwipeRefreshLayout child = (SwipeRefreshLayout)fl.getChildAt(0);
        if (child == null) return;
        DragItemRecyclerView list = null;
        for (int i = 0; i < child.getChildCount(); ++i) {
            if (child.getChildAt(i) instanceof DragItemRecyclerView)
                list = (DragItemRecyclerView)child.getChildAt(i);
        }
        if (list == null) return;
        // The cast expects the list adapter to be the DragItemAdapter set in onCreateViewHolder.
        DragItemAdapter adapter = (DragItemAdapter) list.getAdapter();
        if (adapter.getItemCount() <= 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(0);
        }
    }

    /**
     * Linear identity search where the last match wins; a list not in mLists yields 0, which
     * cannot be told apart from the first column.
     */
    private int getColumnOfList(DragItemRecyclerView list) {
        int column = 0;
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i) == list) {
                column = i;
            }
        }
        return column;
    }

    /**
     * Returns the first column whose root spans the given scroll X, or 0 when none does.
     */
    private int getCurrentColumn(float scrollX) {
        int len = mLists.size();
        for (int i = 0; i < len; i++) {
            RecyclerView list = mLists.get(i);
            View root = (View) list.getParent();
            if (root.getLeft() <= scrollX && root.getRight() > scrollX) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Compares each column with the visible area according to mSnapPosition. Example for CENTER:
     * left 1000 and width 900 give a centre of 1450; scroll 800 and measured width 1080 give a
     * view centre of 1340, so the distance is 110. Ties keep the lower index because the test is
     * strict.
     */
    private int getClosestSnapColumn() {
        int targetColumn = 0;
        int columnDistance = Integer.MAX_VALUE;
        int len = mLists.size();
        for (int i = 0; i < len; i ++) {
            RecyclerView list = mLists.get(i);
            View root = (View) list.getParent();

            int distance = 0;
            switch (mSnapPosition) {
                case LEFT:
                    distance = Math.abs(root.getLeft() - getScrollX());
                    break;
                case CENTER:
                    distance = Math.abs(root.getLeft() + mColumnWidth/2 - (getScrollX() + getMeasuredWidth()/2));
                    break;
                case RIGHT:
                    distance = Math.abs(root.getRight() - (getScrollX() + getMeasuredWidth()));
                    break;
            }
            if (distance < columnDistance) {
                columnDistance =  distance;
                targetColumn = i;
            }
        }
        return targetColumn;
    }

    /**
     * Snapping applies in portrait, and in landscape only when mSnapToColumnInLandscape is also
     * set.
     */
    private boolean snapToColumnWhenScrolling() {
        boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return mSnapToColumnWhenScrolling && (isPortrait || mSnapToColumnInLandscape);
    }

    private boolean snapToColumnWhenDragging() {
        boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return mSnapToColumnWhenDragging && (isPortrait || mSnapToColumnInLandscape);
    }

    /**
     * A column drag needs both a current list and an active column drag view.
     */
    private boolean isDraggingColumn() {
        return mCurrentRecyclerView != null && mDragColumn.isDragging();
    }

    /**
     * True for an item drag in the current list or for a column drag.
     */
    private boolean isDragging() {
        return mCurrentRecyclerView != null && (mCurrentRecyclerView.isDragging() || isDraggingColumn());
    }

    /**
     * Returns null rather than throwing when the position is outside mLists.
     */
    public RecyclerView getRecyclerView(int position) {
        if (position >= 0 && position < mLists.size()) {
            return mLists.get(position);
        }
        return null;
    }

    public DragItemAdapter getAdapter(int position) {
        if (position >= 0 && position < mLists.size()) {
            return (DragItemAdapter) mLists.get(position).getAdapter();
        }
        return null;
    }

    /**
     * Sums the adapter counts of every list in mLists.
     */
    public int getItemCount() {
        int count = 0;
        for (DragItemRecyclerView list : mLists) {
            count += list.getAdapter().getItemCount();
        }
        return count;
    }

    /**
     * Returns 0 when the position is at or past the number of lists.
     */
    public int getItemCount(int position) {
        int count = 0;
        if (mLists.size() > position) {
            count = mLists.get(position).getAdapter().getItemCount();
        }
        return count;
    }

    public int getColumnCount() {
        return mLists.size();
    }

    /**
     * No bounds check is made, so an out-of-range position throws from List.get.
     */
    public View getHeaderView(int position) {
        return mHeaders.get(position);
    }

    public View getFooterView(int position) {
        return mFooters.get(position);
    }

    /**
     * Matches by identity and returns -1 when the header is not registered.
     */
    public int getColumnOfHeader(View headerView) {
        for (int i = 0; i < mHeaders.size(); i++) {
            if (mHeaders.get(i) == headerView) {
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
     * Ignored while a drag is active, so a drag in progress keeps consistent row indices;
     * out-of-range indices are also ignored.
     */
    public void removeItem(int column, int position) {
        if (!isDragging()) {
            if (mLists.size() > column && mLists.get(column).getAdapter().getItemCount() > position) {
                ((DragItemAdapter) mLists.get(column).getAdapter()).removeItem(position);
            }
        }
    }

    /**
     * Position may equal the item count, which appends at the end; nothing happens during a drag.
     */
    public void addItem(int column, int position, Object item, boolean scrollToItem) {
        if (!isDragging()) {
            if (mLists.size() > column && mLists.get(column).getAdapter().getItemCount() >= position) {
                ((DragItemAdapter) mLists.get(column).getAdapter()).addItem(position, item);
                if (scrollToItem) {
                    scrollToItem(column, position, false);
                }
            }
        }
    }

    /**
     * Both ends are bounds-checked before anything changes, then the item is removed from the
     * source adapter and inserted into the target; nothing happens during a drag.
     */
    public void moveItem(int fromColumn, int fromRow, int toColumn, int toRow, boolean scrollToItem) {
        if (!isDragging()) {
            if (mLists.size() > fromColumn && mLists.get(fromColumn).getAdapter().getItemCount() > fromRow
                    && mLists.size() > toColumn && mLists.get(toColumn).getAdapter().getItemCount() >= toRow) {
                Object item = ((DragItemAdapter) mLists.get(fromColumn).getAdapter()).removeItem(fromRow);
                ((DragItemAdapter) mLists.get(toColumn).getAdapter()).addItem(toRow, item);
                if (scrollToItem) {
                    scrollToItem(toColumn, toRow, false);
                }
            }
        }
    }

    /**
     * Scans columns and rows for the first item with a matching adapter id and delegates to the
     * index version; if nothing matches, nothing happens.
     */
    public void moveItem(long itemId, int toColumn, int toRow, boolean scrollToItem) {
        // find the current position of the item
        boolean found = false;
        for (int columnIdx = 0; columnIdx < mLists.size(); columnIdx++) {
            RecyclerView rv = mLists.get(columnIdx);
            RecyclerView.Adapter adapter = rv.getAdapter();
            int itemCount = adapter.getItemCount();
            for (int rowIdx = 0; rowIdx < itemCount; rowIdx++) {
                if (adapter.getItemId(rowIdx) == itemId) {
                    moveItem(columnIdx, rowIdx, toColumn, toRow, scrollToItem);
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }
    }

    /**
     * Replacement is done as a remove followed by an insert at the same row, so the adapter sees
     * two changes rather than one update.
     */
    public void replaceItem(int column, int row, Object newItem, boolean scrollToItem) {
        if (!isDragging()) {
            if (mLists.size() > column && mLists.get(column).getAdapter().getItemCount() > row) {
                DragItemAdapter adapter = (DragItemAdapter) mLists.get(column).getAdapter();
                adapter.removeItem(row);
                adapter.addItem(row, newItem);
                if (scrollToItem) {
                    scrollToItem(column, row, false);
                }
            }
        }
    }

    /**
     * Stops any running board scroll, pages to the column, and then scrolls that column's list to
     * the row, smoothly or at once.
     */
    public void scrollToItem(int column, int row, boolean smooth) {
        if (!isDragging()) {
            if (mLists.size() > column && mLists.get(column).getAdapter().getItemCount() > row) {
                mScroller.forceFinished(true);
                scrollToColumn(column, smooth);
                if (smooth) {
                    mLists.get(column).smoothScrollToPosition(row);
                } else {
                    mLists.get(column).scrollToPosition(row);
                }
            }
        }
    }

    /**
     * Board navigation is done by the pager; the smooth flag selects animated or immediate paging.
     */
    public void scrollToColumn(int column, boolean smooth) {
        mRecyclerView.setCurrentItem(column, smooth);
    }

    /**
     * Removes from the last index down so the indices still to be removed stay valid; it expects
     * the three lists to be the same length.
     */
    public void clearBoard() {
        for (int i = mLists.size() - 1; i >= 0; i--) {
            mHeaders.remove(i);
            mFooters.remove(i);
            mLists.remove(i);
        }
    }

    /**
     * Removes the same index from all three parallel lists so they stay aligned.
     */
    public void removeColumn(int index) {
        if (index >= 0 && mLists.size() > index) {
            mHeaders.remove(index);
            mFooters.remove(index);
            mLists.remove(index);
            updateBoardSpaces();
        }
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Updates lists in mLists and every page list currently attached to the pager, found through
     * its tag; pages that are not attached get the flag in onCreateViewHolder and
     * onBindViewHolder.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
        if (mLists.size() > 0) {
            for (DragItemRecyclerView list : mLists) {
                list.setDragEnabled(mDragEnabled);
            }
        }
        for (int i = 0; mRecyclerView != null && i < mRecyclerViewAdapter.getItemCount(); i++) {
            View page = mRecyclerView.findViewWithTag("Column" + i);
            if (page == null) continue;
            ViewGroup refresh = (ViewGroup) ((ViewGroup) page).getChildAt(0);
            for (int j = 0; refresh != null && j < refresh.getChildCount(); j++) {
                if (refresh.getChildAt(j) instanceof DragItemRecyclerView) {
                    ((DragItemRecyclerView) refresh.getChildAt(j)).setDragEnabled(mDragEnabled);
                }
            }
        }
    }

    /**
     * Returns 0 whenever snapping is off for the current orientation, even if the pager shows
     * another page.
     */
    public int getFocusedColumn() {
        if (!snapToColumnWhenScrolling()) {
            return 0;
        }

        return mRecyclerView.getCurrentItem();
    }

    public void setColumnSpacing(int columnSpacing) {
        mColumnSpacing = columnSpacing;
        updateBoardSpaces();
    }

    public void setBoardEdge(int boardEdge) {
        mBoardEdge = boardEdge;
        updateBoardSpaces();
    }

    public void setSnapToColumnsWhenScrolling(boolean snapToColumnsWhenScrolling) {
        this.mSnapToColumnWhenScrolling = snapToColumnsWhenScrolling;
    }

    /**
     * The auto-scroll mode depends on both snap flags, so it is recomputed whenever either one
     * changes.
     */
    public void setSnapToColumnWhenDragging(boolean snapToColumnWhenDragging) {
        this.mSnapToColumnWhenDragging = snapToColumnWhenDragging;
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ?  AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);
    }

    public void setSnapToColumnInLandscape(boolean snapToColumnInLandscape) {
        this.mSnapToColumnInLandscape = snapToColumnInLandscape;
        mAutoScroller.setAutoScrollMode(snapToColumnWhenDragging() ?  AutoScroller.AutoScrollMode.COLUMN : AutoScroller.AutoScrollMode.POSITION);
    }

    public void setColumnSnapPosition(ColumnSnapPosition snapPosition) {
        this.mSnapPosition = snapPosition;
    }

    /**
     * Affects only the shared item drag view, not the column drag view.
     */
    public void setSnapDragItemToTouch(boolean snapDragItemToTouch) {
        mDragItem.setSnapToTouch(snapDragItemToTouch);
    }

    public void setBoardListener(BoardListener listener) {
        mBoardListener = listener;
    }

    public void setBoardCallback(BoardCallback callback) {
        mBoardCallback = callback;
    }

    /**
     * Swaps the shared drag view and removes the root child at index 1, which is where
     * onFinishInflate added the old one; pages created later pick up the new item, and a null
     * argument gives a default item that snaps to touch.
     */
    public void setCustomDragItem(DragItem dragItem) {
        mDragItem = dragItem != null ? dragItem : new DragItem(getContext());
        if (dragItem == null) {
            mDragItem.setSnapToTouch(true);
        }
        mRootLayout.removeViewAt(1);
    }

    /**
     * Starts a drag for an item coming from outside the board, in the list on the current page;
     * that page must be attached, since the list is used without a null check.
     */
    public void startExternalDrag(Object item, long itemId, float x, float y) {
        mTouchX = x;
        mTouchY = y;

        DragItemRecyclerView dragList = getCurrentRecyclerView();
        mItemId = itemId;
        mCurrentRecyclerView = dragList;
        dragList.addDragItemAndStart(getRelativeViewTouchY(dragList), item, itemId);
    }

    /**
     * Ends the drag in the current page's list and returns the item it held.
     */
    public Object removeDragItemAndEnd() {
        DragItemRecyclerView dragList = getCurrentRecyclerView();
        return dragList.removeDragItemAndEnd();
    }

    public void setInFocus(boolean infocus) {
        this.inFocus = infocus;
    }

    public boolean isInFocus() {
        return inFocus;
    }

    /**
     * A null argument gives a default column drag view that keeps its offset from the touch.
     */
    public void setCustomColumnDragItem(DragItem dragItem) {
        mDragColumn = dragItem != null ? dragItem : new DragItem(getContext());
        if (dragItem == null) {
            mDragColumn.setSnapToTouch(false);
        }
    }

    /**
     * Records the scroll origin and the list for a column drag; from here isDraggingColumn depends
     * on mDragColumn reporting that it is dragging.
     */
    private void startDragColumn(DragItemRecyclerView startList, float x, float y) {
        mDragColumnStartScrollX = getScrollX();
        mCurrentRecyclerView = startList;
    }

    /**
     * After the return animation finishes, it restores the real view's alpha, hides and detaches
     * the overlay, and reports the column the dragged list now occupies.
     */
    private void endDragColumn() {
        mDragColumn.endDrag(mDragColumn.getRealDragView(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDragColumn.getRealDragView().setAlpha(1f);
                mDragColumn.hide();
                mRootLayout.removeView(mDragColumn.getDragItemView());
                if (mBoardListener != null) {
                    mBoardListener.onColumnDragEnded(getColumnOfList(mCurrentRecyclerView));
                }
            }
        });
    }

    /**
     * Example: moving 1 to 3 removes index 1 and inserts at 3 in each of the three lists, so the
     * list and its header and footer stay in step.
     */
    private void moveColumn(int oldPosition, int newPosition) {
        DragItemRecyclerView dragList = mLists.remove(oldPosition);
        mLists.add(newPosition, dragList);

        View list = mHeaders.remove(oldPosition);
        mHeaders.add(newPosition, list);

        list = mFooters.remove(oldPosition);
        mFooters.add(newPosition, list);

        updateBoardSpaces();

        if (mBoardListener != null) {
            mBoardListener.onColumnDragChangedPosition(oldPosition, newPosition);
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mRecyclerView.registerOnPageChangeCallback(callback);
    }

    public int getCurrentPosition() {
        return mRecyclerView.getCurrentItem();
    }

    public void setDayItemsProvider(DayItemsProvider dayItemsProvider) {
        this.dayItemsProvider = dayItemsProvider;
    }

    /**
     * Each list gets its own swipe helper, built with the application context.
     */
    private void setSwipeListener(ListSwipeHelper.OnSwipeListener onSwipeListener, RecyclerView recyclerView) {
        ListSwipeHelper swipeHelper = new ListSwipeHelper(getContext().getApplicationContext(), onSwipeListener);
        swipeHelper.attachToRecyclerView(recyclerView);
    }

    private void updateBoardSpaces() {
    }

    /**
     * A long press on a column header starts a column drag for that list, using the last recorded
     * touch point.
     */
    private void setupColumnDragListener(View header, final DragItemRecyclerView list) {
        if (header != null) {
            header.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragColumn(list, mTouchX, mTouchY);
                    return true;
                }
            });
        }
    }

    /**
     * Records the scroll X and the current column at each touch down.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private float mStartScrollX;
        private int mStartColumn;

        @Override
        public boolean onDown(MotionEvent e) {
            mStartScrollX = getScrollX();
            mStartColumn = mCurrentColumn;

            return super.onDown(e);
        }
    }

    /**
     * Persists only the current column; the Parcel constructor reads fields in the same order that
     * writeToParcel writes them.
     */
    static class SavedState extends BaseSavedState {
        public int currentColumn;

        private SavedState(Parcelable superState, int currentColumn) {
            super(superState);
            this.currentColumn = currentColumn;
        }

        public SavedState(Parcel in) {
            super(in);
            currentColumn = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentColumn);
        }

        /**
         * Required by Parcelable so the framework can rebuild the state from a Parcel.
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Builds one page per status. Each page is a root FrameLayout holding a SwipeRefreshLayout,
     * which holds the list; lookups such as getCurrentRecyclerView walk exactly this structure.
     */
    private class ColumnAdapter extends RecyclerView.Adapter<ColumnViewHolder> {

        public List<TaskStatusF> statuses = new ArrayList<>();

        @NonNull
        @Override
        public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout must have a SwipeRefreshLayout root containing drag_item_recycler_view;
            // it is inflated with attachToRoot false because the pager attaches pages itself.
            SwipeRefreshLayout item = (SwipeRefreshLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drag_item_recycler_view_with_refresh, parent, false);

            DragItemRecyclerView dragItemRecyclerView = (DragItemRecyclerView) item.findViewById(R.id.drag_item_recycler_view);
            item.setColorSchemeColors(Color.parseColor("#0094FF"));
            // 36 is converted by toPx for bottom padding, and with clipToPadding off, items scroll
            // into that padding.
            dragItemRecyclerView.setPadding(0, 0, 0, (int) Number_ExtensionsKt.toPx(36));
            dragItemRecyclerView.setHorizontalScrollBarEnabled(false);
            dragItemRecyclerView.setVerticalScrollBarEnabled(false);
            dragItemRecyclerView.setMotionEventSplittingEnabled(false);
            // Every list shares the same floating drag view.
            dragItemRecyclerView.setDragItem(mDragItem);
            dragItemRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
            dragItemRecyclerView.setDragEnabled(mDragEnabled);
            dragItemRecyclerView.setClipChildren(false);
            dragItemRecyclerView.setClipToPadding(false);
            // The padding value is also given to ItemAdapter below, so the list and the adapter
            // agree on the first row's offset.
            dragItemRecyclerView.setFirstItemTopPadding(firstItemTopPadding);
            // Item layout level
            {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                dragItemRecyclerView.setLayoutManager(linearLayoutManager);
            }

            dragItemRecyclerView.setHasFixedSize(true);
            dragItemRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // Forwards drag events to BoardListener, taking the column from the pager's current
            // item, and makes this list mCurrentRecyclerView when a drag starts here.
            dragItemRecyclerView.setDragItemListener(new DragItemRecyclerView.DragItemListener() {
                @Override
                public void onDragStarted(View itemView, int position, float x, float y) {
                    // The pager's current item is taken as the start column, on the basis that a
                    // drag can only start on the visible page.
                    mDragStartColumn = mRecyclerView.getCurrentItem();
                    mDragStartRow = position;
                    mCurrentRecyclerView = dragItemRecyclerView;
                    if (mBoardListener != null) {
                        mBoardListener.onItemDragStarted(mDragStartColumn, mDragStartRow);
                    }
                    invalidate();
                }

                @Override
                public void onDragging(int itemPosition, float x, float y) {
                    int newColumn = getColumnOfList(dragItemRecyclerView);
                    // Fires only when the column or row differs from the last one reported; the
                    // last-reported fields are updated only when a listener is set.
                    boolean hasChangedPosition = newColumn != mLastDragColumn || itemPosition != mLastDragRow;
                    if (mBoardListener != null && hasChangedPosition) {
                        mLastDragColumn = newColumn;
                        mLastDragRow = itemPosition;
                        mBoardListener.onItemChangedPosition(mDragStartColumn, mDragStartRow, mRecyclerView.getCurrentItem(), itemPosition);
                    }
                }

                @Override
                public void onDragEnded(int newPosition) {
                    // Resetting to -1 makes the next drag report its first position.
                    mLastDragColumn = -1;
                    mLastDragRow = -1;
                    if (mBoardListener != null) {
                        mBoardListener.onItemDragEnded(mDragStartColumn, mDragStartRow, mRecyclerView.getCurrentItem(), newPosition);
                    }
                }
            });
            dragItemRecyclerView.setDragItemCallback(new DragItemRecyclerView.DragItemCallback() {
                @Override
                public boolean canDragItemAtPosition(int dragPosition) {
                    // Checks against the page currently shown, with the BoardCallback allowing
                    // everything when it is not set.
                    int column = mRecyclerView.getCurrentItem();
                    return mBoardCallback == null || mBoardCallback.canDragItemAtPosition(column, dragPosition);
                }

                @Override
                public boolean canDropItemAtPosition(int dropPosition) {
                    int column = mRecyclerView.getCurrentItem();
                    return mBoardCallback == null || mBoardCallback.canDropItemAtPosition(mDragStartColumn, mDragStartRow, column, dropPosition);
                }
            });

            ListSwipeHelper.OnSwipeListener onSwipeListener = new ListSwipeHelper.OnSwipeListener() {
                @Override
                public void onItemSwipeStarted(ListSwipeItem item) {
                }

                @Override
                public void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection) {

                    // A left swipe returns before resetSwipe, so the item is left swiped open; any
                    // other direction resets with animation, and only RIGHT is reported to the
                    // listener.
                    if (swipedDirection == ListSwipeItem.SwipeDirection.LEFT) {
                        return;
                    }


                    item.resetSwipe(true);

                    if (swipedDirection == ListSwipeItem.SwipeDirection.RIGHT) {
                        mBoardListener.onSwipe(item);
                    }
                }

                @Override
                public void onItemSwiping(ListSwipeItem item, float swipingProgress) { }
            };
            setSwipeListener(onSwipeListener, dragItemRecyclerView);

            // Starts empty; onBindViewHolder sets the real items once the page's stream emits.
            ArrayList dataList = new ArrayList();
            // Click and delete lambdas call mBoardListener directly, and delete casts the item to
            // TimeBlockItem, so only such items should expose the delete action.
            final ItemAdapter listAdapter = new ItemAdapter(dataList, R.layout.column_item, R.id.item_layout, true,
                    boardItem -> mBoardListener.onItemClicked(boardItem),
                    boardItem -> mBoardListener.onDeleteClicked((TimeBlockItem) boardItem),
                    firstItemTopPadding);

            listAdapter.setDragStartedListener(new DragItemAdapter.DragStartCallback() {
                @Override
                public boolean startDrag(View itemView, long itemId) {
                    // Stores the id first, then starts the drag at the touch position relative to
                    // this list.
                    mItemId = itemId;
                    return dragItemRecyclerView.startDrag(itemView, itemId, getRelativeViewTouchX((View) dragItemRecyclerView.getParent()), getRelativeViewTouchY(dragItemRecyclerView));
                }

                @Override
                public boolean isDragging() {
                    return dragItemRecyclerView.isDragging();
                }
            });
            dragItemRecyclerView.setAdapter(listAdapter);

            // Setup root layout
            FrameLayout rootLayout = new FrameLayout(getContext());
            // Clipping is off on the page root so the dragged item and padded content can draw
            // outside the list's bounds.
            rootLayout.setClipChildren(false);
            rootLayout.setClipToPadding(false);
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each list is mColumnWidth wide and centred, so in portrait a 5 percent margin
            // remains around it.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    mColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            p.gravity = Gravity.CENTER;
            dragItemRecyclerView.setLayoutParams(p);
            // Builds the root, then SwipeRefreshLayout, then list structure that
            // getCurrentRecyclerView, notifyTaskCreated and setDragEnabled expect.
            rootLayout.addView(item);

            return new ColumnViewHolder(rootLayout,
                    dragItemRecyclerView,
                    item,
                    listAdapter);
        }

        @Override
        public void onBindViewHolder(@NonNull ColumnViewHolder holder, int position) {
            // The page's position is used as both the view id and the tag, so lookups by
            // "Column"+index find this holder's page.
            holder.recyclerView.setId(position);
            holder.itemView.setTag("Column"+position);
            ((DragItemRecyclerView) holder.recyclerView).setDragEnabled(mDragEnabled);

            // Clears the items from the holder's previous page before subscribing, so a reused
            // page does not show another page's data.
            holder.adapter.setItemList(new ArrayList<>());
            // The lambdas capture the position at bind time, so load-more and refresh requests go
            // to the page bound most recently.
            holder.adapter.setmLastItemBinded(() -> {
                dayItemsProvider.loadMore(position);
            });
            holder.swipeRefreshLayout.setOnRefreshListener(() -> {
                dayItemsProvider.updateData(position);
            });
            // retry(5) resubscribes up to five times before an error reaches the subscriber.
            // doOnNext stops the spinner unless the first item's id contains "Loading".
            // distinctUntilChanged comes after it, so a repeated list still stops the spinner but
            // does not reset the adapter.
            holder.disposable = dayItemsProvider.observeDayItems(position)
                    .doOnSubscribe(disposable -> {
                        Log.d("BoardView", "Wait for items day "+position);
                    })
                    .doOnDispose(() -> {
                        Log.d("BoardView", "Dispose waiting for items day "+position);
                    })
                    .retry(5L)
                    .doOnNext(e -> {
                        BoardItem item = e.size() > 0? e.get(0) : null;
                        if (item == null || !item.getId().contains("Loading")) {
                            holder.swipeRefreshLayout.setRefreshing(false);
                        }
                    })
                    .distinctUntilChanged()
                    .subscribe(items -> {

                        Log.d("BoardView", "Received items for day "+position+": " + items.toString());

                        // A copy is handed to the adapter so later changes to the emitted list do
                        // not reach it directly.
                        holder.adapter.setItemList(new ArrayList<>(items));
                    }, e -> {
                        Log.d("BoardView", "Error while getting items for day "+position);
                        holder.swipeRefreshLayout.setRefreshing(false);
                        // After an error the stream is finished, so it is dropped from the active
                        // list; the page stays empty until it is bound again.
                        activeSubscribers.remove(holder.disposable);
                    });
            // Tracked so that disposeAll can end this subscription even if the page is never
            // recycled.
            activeSubscribers.add(holder.disposable);
        }

        @Override
        public void onViewRecycled(@NonNull ColumnViewHolder holder) {
            super.onViewRecycled(holder);
            if(holder.disposable != null) {
                holder.disposable.dispose();
                activeSubscribers.remove(holder.disposable);
            }
        }

        @Override
        public int getItemCount() {
            // Page count comes only from the statuses list, not from the data provider.
            return statuses.size();
        }
    }

    /**
     * Keeps per-page references so bind and recycle can reach the list, its adapter, its refresh
     * layout and its subscription without searching the view tree.
     */
    private static class ColumnViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private ItemAdapter adapter;
        private SwipeRefreshLayout swipeRefreshLayout;
        private Disposable disposable;

        public ColumnViewHolder(View itemView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ItemAdapter adapter) {
            super(itemView);
            this.recyclerView = recyclerView;
            this.swipeRefreshLayout = swipeRefreshLayout;
            this.adapter = adapter;
        }
    }
}
