// Stand-in for Rambler SwipeLayout: a row whose content slides left to uncover the children laid out
// with layout_gravity end/right (e.g. a delete button), which sit just past the right edge.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    /** How far the content is moved left: 0 (closed) down to minus the width of the right children. */
    private float offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) close(false);
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
        if (!enabled) close(false);
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    /**
     * Only end/right children are ever uncovered; Rambler SwipeLayout also opens left-side views
     * with a rightward swipe, which this stub lacks, so any other child just slides along with the
     * content.
     */
    private boolean isRightView(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) return false;
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return false;
        return (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
    }

    private int rightWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isRightView(child) && child.getVisibility() != GONE) width = Math.max(width, child.getWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isRightView(child)) child.offsetLeftAndRight(child.getWidth());
            child.setTranslationX(offset);
        }
    }

    private void moveTo(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationX(value);
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        settle(0f, animate);
    }

    public void openRight(boolean animate) {
        settle(-rightWidth(), animate);
    }

    /**
     * Opening or closing reports nothing to anyone, since this stub has no swipe listener, unlike
     * Rambler SwipeLayout's setOnSwipeListener.
     */
    private void settle(float target, boolean animate) {
        if (!animate) {
            moveTo(target);
            return;
        }
        offset = target;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).animate().translationX(target).setDuration(150).start();
    }

    private boolean canSwipe() {
        return swipeEnabled && rightSwipeEnabled && rightWidth() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(Math.max(-rightWidth(), Math.min(0f, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    if (offset < -rightWidth() / 2f) openRight(true); else close(true);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
