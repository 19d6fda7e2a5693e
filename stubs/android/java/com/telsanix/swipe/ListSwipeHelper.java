// Stand-in for the project's copy of the drag-list library's ListSwipeHelper (package
// com.telsanix.swipe): hands on to the served com.woxthebox.draglistview.swipe.ListSwipeHelper (it
// watches a RecyclerView's touches and swipes the ListSwipeItem rows), reporting the project's
// ListSwipeItem and SwipeDirection to its listener.
package com.telsanix.swipe;

import android.content.Context;

/**
 * Wraps the project's OnSwipeListener in the library's listener, casting each swiped item to the
 * project's ListSwipeItem and converting the direction through fromLibrary; a null listener stays
 * null.
 */
public class ListSwipeHelper extends com.woxthebox.draglistview.swipe.ListSwipeHelper {

    public interface OnSwipeListener {
        void onItemSwipeStarted(ListSwipeItem item);

        void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection);

        void onItemSwiping(ListSwipeItem item, float swipedDistanceX);
    }

    public ListSwipeHelper(Context applicationContext, OnSwipeListener listener) {
        super(applicationContext, toLibrary(listener));
    }

    public void setSwipeListener(OnSwipeListener listener) {
        super.setSwipeListener(toLibrary(listener));
    }

    private static com.woxthebox.draglistview.swipe.ListSwipeHelper.OnSwipeListener toLibrary(final OnSwipeListener listener) {
        if (listener == null) {
            return null;
        }
        return new com.woxthebox.draglistview.swipe.ListSwipeHelper.OnSwipeListener() {
            @Override
            public void onItemSwipeStarted(com.woxthebox.draglistview.swipe.ListSwipeItem item) {
                listener.onItemSwipeStarted((ListSwipeItem) item);
            }

            @Override
            public void onItemSwipeEnded(com.woxthebox.draglistview.swipe.ListSwipeItem item,
                                         com.woxthebox.draglistview.swipe.ListSwipeItem.SwipeDirection swipedDirection) {
                listener.onItemSwipeEnded((ListSwipeItem) item, ListSwipeItem.SwipeDirection.fromLibrary(swipedDirection));
            }

            @Override
            public void onItemSwiping(com.woxthebox.draglistview.swipe.ListSwipeItem item, float swipedDistanceX) {
                listener.onItemSwiping((ListSwipeItem) item, swipedDistanceX);
            }
        };
    }
}
