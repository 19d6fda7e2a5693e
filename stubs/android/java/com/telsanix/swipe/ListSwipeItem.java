// Stand-in for the project's copy of the drag-list library's ListSwipeItem (package
// com.telsanix.swipe): hands on to the served com.woxthebox.draglistview.swipe.ListSwipeItem (a row
// whose swipe view slides aside to show a left or right view; layout attributes swipeViewId,
// leftViewId, rightViewId), with the project's own SwipeDirection and a public resetSwipe.
package com.telsanix.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.woxthebox.draglistview.swipe.ListSwipeItemAccess;

public class ListSwipeItem extends com.woxthebox.draglistview.swipe.ListSwipeItem {

    public enum SwipeDirection {
        LEFT, RIGHT, LEFT_AND_RIGHT, NONE;

        com.woxthebox.draglistview.swipe.ListSwipeItem.SwipeDirection toLibrary() {
            return com.woxthebox.draglistview.swipe.ListSwipeItem.SwipeDirection.valueOf(name());
        }

        static SwipeDirection fromLibrary(com.woxthebox.draglistview.swipe.ListSwipeItem.SwipeDirection direction) {
            return direction == null ? NONE : valueOf(direction.name());
        }
    }

    public ListSwipeItem(Context context) {
        super(context);
    }

    public ListSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListSwipeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSupportedSwipeDirection(SwipeDirection swipeDirection) {
        super.setSupportedSwipeDirection(swipeDirection.toLibrary());
    }

    /**
     * The property the swipe animations drive ("SwipeTranslationX"), public so that an animator
     * that looks setters up by reflection finds it.
     */
    public void setSwipeTranslationX(float x) {
        ListSwipeItemAccess.setSwipeTranslationX(this, x);
    }

    /**
     * Slides the swipe view back into place.
     */
    public void resetSwipe(boolean animate) {
        ListSwipeItemAccess.resetSwipe(this, animate);
    }
}
