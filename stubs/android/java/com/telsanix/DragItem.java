// Stand-in for the drag-list library's DragItem (package com.telsanix, the project's copy of
// DragListView, with its additions setAbsolutePosition and onCanNotDrop): the floating view that
// follows the finger while a row is dragged. Positions are kept as centres. A list hands over the
// touch in its own coordinates (setPosition) plus its offset in the drag view's parent (setOffset);
// a layout that hosts the drag view over several lists hands over the touch in its own
// coordinates instead (setAbsolutePosition), and the drag view then follows that.
package com.telsanix;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class DragItem {
    protected static final int ANIMATION_DURATION = 250;

    private View mDragView;
    private View mRealDragView;
    private float mRealStartX, mRealStartY;
    private float mOffsetX, mOffsetY;
    private float mPosX, mPosY;
    private float mPosTouchDx, mPosTouchDy;
    private float mAnimationDx, mAnimationDy;
    private float mAbsoluteX, mAbsoluteY;
    private boolean mHasAbsolutePosition;
    private boolean mCanDragHorizontally = true;
    private boolean mCanDragVertically = true;
    private boolean mSnapToTouch = true;

    public DragItem(Context context) {
        mDragView = new View(context);
        hide();
    }

    public DragItem(Context context, int layoutId) {
        mDragView = View.inflate(context, layoutId, null);
        hide();
    }

    /**
     * Fills the drag view from the pressed row. The default copies the row's look as a bitmap.
     */
    public void onBindDragView(View clickedView, View dragView) {
        if (clickedView.getWidth() <= 0 || clickedView.getHeight() <= 0) {
            return;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(clickedView.getWidth(),
                clickedView.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        clickedView.draw(new android.graphics.Canvas(bitmap));
        dragView.setBackground(new android.graphics.drawable.BitmapDrawable(clickedView.getResources(), bitmap));
    }

    /**
     * Gives the drag view the pressed row's size.
     */
    public void onMeasureDragView(View clickedView, View dragView) {
        dragView.setLayoutParams(new FrameLayout.LayoutParams(clickedView.getMeasuredWidth(), clickedView.getMeasuredHeight()));
        int widthSpec = View.MeasureSpec.makeMeasureSpec(clickedView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(clickedView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        dragView.measure(widthSpec, heightSpec);
    }

    public void onStartDragAnimation(View dragView) {
    }

    public void onEndDragAnimation(View dragView) {
    }

    /**
     * Told where the dragged row would land: canDrop is false while the list refuses that position.
     */
    public void onCanNotDrop(int newPosition, boolean canDrop) {
    }

    /**
     * The touch in the coordinates of the layout that holds the drag view.
     */
    public void setAbsolutePosition(float absoluteX, float absoluteY) {
        mAbsoluteX = absoluteX;
        mAbsoluteY = absoluteY;
        mHasAbsolutePosition = true;
        if (isDragging()) {
            updatePosition();
        }
    }

    boolean canDragHorizontally() {
        return mCanDragHorizontally;
    }

    void setCanDragHorizontally(boolean canDragHorizontally) {
        mCanDragHorizontally = canDragHorizontally;
    }

    boolean canDragVertically() {
        return mCanDragVertically;
    }

    void setCanDragVertically(boolean canDragVertically) {
        mCanDragVertically = canDragVertically;
    }

    boolean isSnapToTouch() {
        return mSnapToTouch;
    }

    public void setSnapToTouch(boolean snapToTouch) {
        mSnapToTouch = snapToTouch;
    }

    public View getDragItemView() {
        return mDragView;
    }

    public View getRealDragView() {
        return mRealDragView;
    }

    public void show() {
        mDragView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (mDragView == null) {
            return;
        }
        mDragView.setVisibility(View.GONE);
        mRealDragView = null;
    }

    public boolean isDragging() {
        return mDragView.getVisibility() == View.VISIBLE;
    }

    /**
     * Starts following the touch (in list coordinates) with a copy of realDragView. With snap to
     * touch the copy glides from the row to the finger; without it the grab point stays under the
     * finger.
     */
    public void startDrag(View realDragView, float touchX, float touchY) {
        show();
        mRealDragView = realDragView;
        onBindDragView(realDragView, mDragView);
        onMeasureDragView(realDragView, mDragView);
        onStartDragAnimation(mDragView);

        float[] center = centerInDragSpace(realDragView);
        mRealStartX = center[0];
        mRealStartY = center[1];
        mPosX = touchX;
        mPosY = touchY;
        float touchInSpaceX = baseX();
        float touchInSpaceY = baseY();

        if (mSnapToTouch) {
            mPosTouchDx = 0;
            mPosTouchDy = 0;
            mAnimationDx = mRealStartX - touchInSpaceX;
            mAnimationDy = mRealStartY - touchInSpaceY;
            updatePosition();
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("AnimationDx", mAnimationDx, 0),
                    PropertyValuesHolder.ofFloat("AnimationDY", mAnimationDy, 0));
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(ANIMATION_DURATION);
            anim.start();
        } else {
            mAnimationDx = 0;
            mAnimationDy = 0;
            mPosTouchDx = mRealStartX - touchInSpaceX;
            mPosTouchDy = mRealStartY - touchInSpaceY;
            updatePosition();
        }
    }

    /**
     * Glides the copy onto endView, then calls the listener.
     */
    public void endDrag(View endView, AnimatorListenerAdapter animatorListener) {
        onEndDragAnimation(mDragView);
        float[] center = centerInDragSpace(endView);
        float endX = center[0] - mDragView.getMeasuredWidth() / 2f;
        float endY = center[1] - mDragView.getMeasuredHeight() / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mDragView, View.X, mDragView.getX(), endX),
                ObjectAnimator.ofFloat(mDragView, View.Y, mDragView.getY(), endY));
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        set.addListener(animatorListener);
        set.start();
    }

    public void setAnimationDx(float dx) {
        mAnimationDx = dx;
        updatePosition();
    }

    public void setAnimationDY(float dy) {
        mAnimationDy = dy;
        updatePosition();
    }

    public void setX(float x) {
        mPosX = x;
        updatePosition();
    }

    public void setY(float y) {
        mPosY = y;
        updatePosition();
    }

    /**
     * The centre of the copy in list coordinates.
     */
    public float getX() {
        return mPosX + mPosTouchDx;
    }

    public float getY() {
        return mPosY + mPosTouchDy;
    }

    public void setPosition(float touchX, float touchY) {
        mPosX = touchX;
        mPosY = touchY;
        updatePosition();
    }

    void setOffset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        updatePosition();
    }

    private float baseX() {
        return mHasAbsolutePosition ? mAbsoluteX : mPosX + mOffsetX;
    }

    private float baseY() {
        return mHasAbsolutePosition ? mAbsoluteY : mPosY + mOffsetY;
    }

    private void updatePosition() {
        if (mDragView == null) {
            return;
        }
        float centerX = mCanDragHorizontally ? baseX() + mPosTouchDx + mAnimationDx : mRealStartX;
        float centerY = mCanDragVertically ? baseY() + mPosTouchDy + mAnimationDy : mRealStartY;
        mDragView.setX(centerX - mDragView.getMeasuredWidth() / 2f);
        mDragView.setY(centerY - mDragView.getMeasuredHeight() / 2f);
        mDragView.invalidate();
    }

    /**
     * The centre of view in the coordinates of the drag view's parent.
     */
    private float[] centerInDragSpace(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        ViewGroup parent = mDragView.getParent() instanceof ViewGroup ? (ViewGroup) mDragView.getParent() : null;
        if (parent != null && view.isAttachedToWindow() && parent.isAttachedToWindow()) {
            int[] viewLocation = new int[2];
            int[] parentLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            parent.getLocationInWindow(parentLocation);
            x += viewLocation[0] - parentLocation[0];
            y += viewLocation[1] - parentLocation[1];
        } else {
            x += view.getX() + mOffsetX;
            y += view.getY() + mOffsetY;
        }
        return new float[]{x, y};
    }
}
