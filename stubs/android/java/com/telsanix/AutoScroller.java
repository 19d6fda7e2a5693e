// Stand-in for the drag-list library's AutoScroller (package com.telsanix, the project's copy of
// DragListView): while a dragged item is held at an edge, it ticks on the main thread and asks its
// listener to scroll by a few pixels (POSITION mode) or by one column (COLUMN mode).
package com.telsanix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AutoScroller {

    public enum AutoScrollMode {
        POSITION,
        COLUMN
    }

    public enum ScrollDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    public interface AutoScrollListener {
        void onAutoScrollPositionBy(int dx, int dy);

        void onAutoScrollColumnBy(int columns);
    }

    private static final int SCROLL_SPEED_DP = 8;
    private static final long POSITION_TICK_MS = 12;
    private static final long COLUMN_TICK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AutoScrollListener mListener;
    private final int mScrollSpeed;
    private AutoScrollMode mAutoScrollMode = AutoScrollMode.POSITION;
    private boolean mIsAutoScrolling;
    private ScrollDirection mDirection;

    public AutoScroller(Context context, AutoScrollListener listener) {
        mListener = listener;
        mScrollSpeed = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * SCROLL_SPEED_DP));
    }

    public void setAutoScrollMode(AutoScrollMode autoScrollMode) {
        mAutoScrollMode = autoScrollMode;
    }

    public boolean isAutoScrolling() {
        return mIsAutoScrolling;
    }

    public void stopAutoScroll() {
        mIsAutoScrolling = false;
        mDirection = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Unlike DragListView's AutoScroller, which calls the listener at once and then keeps its
     * first direction until stopped, this stub waits one tick before the first call and restarts
     * when a different direction comes in.
     */
    public void startAutoScroll(ScrollDirection direction) {
        if (mIsAutoScrolling && direction == mDirection) {
            return;
        }
        stopAutoScroll();
        mIsAutoScrolling = true;
        mDirection = direction;
        // In COLUMN mode this stub posts nothing for UP or DOWN, though it still marks itself as
        // scrolling; DragListView scrolls those directions by position in either mode.
        if (mAutoScrollMode == AutoScrollMode.COLUMN) {
            // LEFT moves the content left, which brings the next column in.
            int columns = direction == ScrollDirection.LEFT ? 1 : direction == ScrollDirection.RIGHT ? -1 : 0;
            if (columns != 0) {
                mHandler.postDelayed(() -> scrollColumn(columns), COLUMN_TICK_MS);
            }
        } else {
            int dx = direction == ScrollDirection.LEFT ? mScrollSpeed : direction == ScrollDirection.RIGHT ? -mScrollSpeed : 0;
            int dy = direction == ScrollDirection.UP ? mScrollSpeed : direction == ScrollDirection.DOWN ? -mScrollSpeed : 0;
            mHandler.postDelayed(() -> scrollPosition(dx, dy), POSITION_TICK_MS);
        }
    }

    private void scrollPosition(final int dx, final int dy) {
        if (!mIsAutoScrolling) {
            return;
        }
        mListener.onAutoScrollPositionBy(dx, dy);
        if (mIsAutoScrolling) {
            mHandler.postDelayed(() -> scrollPosition(dx, dy), POSITION_TICK_MS);
        }
    }

    private void scrollColumn(final int columns) {
        if (!mIsAutoScrolling) {
            return;
        }
        mListener.onAutoScrollColumnBy(columns);
        if (mIsAutoScrolling) {
            mHandler.postDelayed(() -> scrollColumn(columns), COLUMN_TICK_MS);
        }
    }
}
