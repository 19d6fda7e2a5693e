// Stand-in for the project's copy of the drag-list library, class DragListViewNested: a DragListView
// for use inside a scrolling parent (the task details screen): its list leaves scrolling to that
// parent, which keeps away from the gesture while a row is dragged.
package com.telsanix;

import android.content.Context;
import android.util.AttributeSet;

public class DragListViewNested extends DragListView {

    public DragListViewNested(Context context) {
        super(context);
        init();
    }

    public DragListViewNested(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragListViewNested(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getRecyclerView().setNestedScrollingEnabled(false);
    }
}
