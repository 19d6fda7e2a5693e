// Part of the stand-in for the project's copy of the drag-list library (com.telsanix.swipe): the
// served library (com.github.woxthebox:draglistview) keeps ListSwipeItem.resetSwipe package-private,
// while the project's copy calls it from its screens. This class, in the library's package, hands
// the call on.
package com.woxthebox.draglistview.swipe;

public final class ListSwipeItemAccess {
    private ListSwipeItemAccess() {
    }

    public static void resetSwipe(ListSwipeItem item, boolean animate) {
        item.resetSwipe(animate);
    }

    public static void setSwipeTranslationX(ListSwipeItem item, float x) {
        item.setSwipeTranslationX(x);
    }
}
