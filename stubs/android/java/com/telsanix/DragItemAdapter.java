// Stand-in for the drag-list library's DragItemAdapter (package com.telsanix, the project's copy of
// DragListView, with its additions: a public DragStartCallback, ViewHolder.canDrag() and the
// last-row callback setmLastItemBinded): a RecyclerView adapter over a mutable item list with
// stable ids, whose rows start a drag on long press (or on touch of their grab view) and whose
// dragged row stays hidden while its floating copy is moved.
package com.telsanix;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface DragStartCallback {
        boolean startDrag(View itemView, long itemId);

        boolean isDragging();
    }

    private DragStartCallback mDragStartCallback;
    private long mDragItemId = RecyclerView.NO_ID;
    private Runnable mLastItemBinded;
    protected List<T> mItemList;

    public abstract long getUniqueItemId(int position);

    public DragItemAdapter() {
        setHasStableIds(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    /**
     * Runs each time the last row is bound (for loading more rows).
     */
    public void setmLastItemBinded(Runnable lastItemBinded) {
        mLastItemBinded = lastItemBinded;
    }

    public Object removeItem(int pos) {
        if (mItemList != null && pos >= 0 && pos < mItemList.size()) {
            Object item = mItemList.remove(pos);
            notifyItemRemoved(pos);
            return item;
        }
        return null;
    }

    /**
     * Unlike DragListView's adapter, whose addItem does nothing while no list is set, this stub
     * creates an empty list first and then inserts.
     */
    public void addItem(int pos, T item) {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        if (pos >= 0 && pos <= mItemList.size()) {
            mItemList.add(pos, item);
            notifyItemInserted(pos);
        }
    }

    public void changeItemPosition(int fromPos, int toPos) {
        if (mItemList != null && fromPos != toPos && fromPos >= 0 && toPos >= 0
                && fromPos < mItemList.size() && toPos < mItemList.size()) {
            T item = mItemList.remove(fromPos);
            mItemList.add(toPos, item);
            notifyItemMoved(fromPos, toPos);
        }
    }

    public int getPositionForItemId(long id) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (id == getItemId(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public final long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        long itemId = getItemId(position);
        holder.mItemId = itemId;
        holder.itemView.setVisibility(mDragItemId == itemId ? View.INVISIBLE : View.VISIBLE);
        holder.setDragStartCallback(mDragStartCallback);
        if (mLastItemBinded != null && position == getItemCount() - 1) {
            mLastItemBinded.run();
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        holder.setDragStartCallback(null);
    }

    public void setDragStartedListener(DragStartCallback dragStartedListener) {
        mDragStartCallback = dragStartedListener;
    }

    void setDragItemId(long dragItemId) {
        mDragItemId = dragItemId;
    }

    long getDragItemId() {
        return mDragItemId;
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public View mGrabView;
        public long mItemId;

        private DragStartCallback mDragStartCallback;

        /**
         * grabHandleId names the view that starts a drag: on long press when dragOnLongPress,
         * else as soon as it is touched.
         */
        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(final View itemView, int grabHandleId, boolean dragOnLongPress) {
            super(itemView);
            mGrabView = itemView.findViewById(grabHandleId);
            if (mGrabView == null) {
                mGrabView = itemView;
            }

            if (dragOnLongPress) {
                mGrabView.setOnLongClickListener(view -> {
                    // With no callback set, this stub still passes a long press on a row that is
                    // its own grab view to onItemLongClicked, where DragListView returns false at
                    // once.
                    if (mDragStartCallback != null && canDrag() && mDragStartCallback.startDrag(itemView, mItemId)) {
                        return true;
                    }
                    return itemView == mGrabView && onItemLongClicked(view);
                });
            } else {
                mGrabView.setOnTouchListener((view, event) -> {
                    if (mDragStartCallback == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN && canDrag()
                            && mDragStartCallback.startDrag(itemView, mItemId)) {
                        return true;
                    }
                    return !mDragStartCallback.isDragging() && itemView == mGrabView && onItemTouch(view, event);
                });
            }

            itemView.setOnClickListener(view -> onItemClicked(view));
            if (itemView != mGrabView) {
                itemView.setOnLongClickListener(view -> onItemLongClicked(view));
                itemView.setOnTouchListener((view, event) -> onItemTouch(view, event));
            }
        }

        public void setDragStartCallback(DragStartCallback dragStartCallback) {
            mDragStartCallback = dragStartCallback;
        }

        /**
         * Whether this row may be dragged at all.
         */
        public boolean canDrag() {
            return true;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }

        public boolean onItemTouch(View view, MotionEvent event) {
            return false;
        }
    }
}
