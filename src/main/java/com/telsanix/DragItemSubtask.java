/*
 * Draws a bitmap copy of a pressed view that follows the finger during a drag, then glides it onto
 * a target view when the drag ends. startDrag snapshots and sizes the copy, then records the
 * pressed view's center as the start point. setPosition, setOffset and the animation setters
 * update shared fields, and updatePosition places the copy's top-left so that its center sits on
 * their sum. The copy's visibility doubles as the dragging flag. setAbsolutePosition only stores
 * the origin, so it takes effect on the next placement.
 */
package com.telsanix;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class DragItemSubtask extends DragItem {
    protected static final int ANIMATION_DURATION = 250;
    private View mDragView;
    private View mRealDragView;

    /**
     * Grab offset: the start center minus the touch point. It is added to each touch coordinate so
     * the copy keeps the spot where it was grabbed.
     */
    private float mPosTouchDx, mPosTouchDy;
    /**
     * setPosition stores the latest touch coordinates in the animation deltas. The offsets come
     * from setOffset.
     */
    private float mAnimationDx, mAnimationDy, mOffsetX, mOffsetY;
    /**
     * The start fields hold the copy's center when it is centered over the pressed view. The
     * absolute fields are the origin added to every placement.
     */
    private float mRealStartX, mRealStartY, absoluteX, absoluteY;

    private boolean mCanDragHorizontally = true;
    private boolean mCanDragVertically = true;
    private boolean mSnapToTouch = true;
    private float mPosX, mPosY;

    public DragItemSubtask(Context context) {
        super(context);
        mDragView = new View(context);
        // Starts hidden, so isDragging reports false until startDrag shows the copy.
        hide();
    }

    public DragItemSubtask(Context context, int layoutId) {
        super(context, layoutId);
        mDragView = View.inflate(context, layoutId, null);
        hide();
    }


    // region BOOLEAN SETTERS AND GETTERS

    @Override
    boolean canDragHorizontally() {
        return mCanDragHorizontally;
    }

    @Override
    void setCanDragHorizontally(boolean canDragHorizontally) {
        mCanDragHorizontally = canDragHorizontally;
    }

    @Override
    boolean canDragVertically() {
        return mCanDragVertically;
    }

    @Override
    void setCanDragVertically(boolean canDragVertically) {
        mCanDragVertically = canDragVertically;
    }

    @Override
    boolean isSnapToTouch() {
        return mSnapToTouch;
    }

    @Override
    public void setSnapToTouch(boolean snapToTouch) {
        mSnapToTouch = snapToTouch;
    }

    // endregion

    @Override
    public View getDragItemView() {
        return mDragView;
    }

    @Override
    public View getRealDragView() {
        return mRealDragView;
    }

    @Override
    public void show() {
        mDragView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // Returns early while no copy view exists yet, so there is nothing to hide.
        if (mDragView == null) {
            return;
        }
        mDragView.setVisibility(View.GONE);
        // Dropping the reference makes getRealDragView return null once the drag is over.
        mRealDragView = null;
    }

    @Override
    public boolean isDragging() {
        return mDragView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void startDrag(View realDragView, float touchX, float touchY) {
        float offsetY = mDragView.getY();
        float offsetX = mDragView.getX();
        show();

        // prepare and measure drag view
        mRealDragView = realDragView;
        // Binding and measuring must run before the next lines, which read the copy's measured
        // size.
        onBindDragView(realDragView, mDragView);
        onMeasureDragView(realDragView, mDragView);
        onStartDragAnimation(mDragView);

        // Centers the copy over the pressed view. Example: the view is at x=100 with width 200 and
        // the copy is 240 wide, so 100 - 20 + 120 gives a center of 200. With an equal width it is
        // 100 - 0 + 100, also 200.
        mRealStartX = realDragView.getX() - (mDragView.getMeasuredWidth() - realDragView.getMeasuredWidth())/2.0F + mDragView.getMeasuredWidth()/2.0F;
        mRealStartY = realDragView.getY() - (mDragView.getMeasuredHeight() - realDragView.getMeasuredHeight())/2.0F + mDragView.getMeasuredHeight()/2.0F;

        // calculate offsets
        if (mSnapToTouch) {
            // Example: start center 200 and touch 230 give dx = -30. setPosition then sets mPosX =
            // 230 - 30 = 200, so the copy first appears exactly over the pressed view.
            mPosTouchDx = mRealStartX - touchX;
            mPosTouchDy = mRealStartY - touchY;
            setPosition(touchX, touchY);

            // The grab offset shrinks to zero, so the view glides from the real view's center to
            // the finger while still following every touch move.
            final float startDx = mPosTouchDx, startDy = mPosTouchDy;
            // The fraction runs from 1 to 0 and scales the start offset. With startDx = -30, a
            // value of 0.5 gives -15, and at the end the copy's center is under the finger.
            ValueAnimator anim = ValueAnimator.ofFloat(1F, 0F);
            anim.addUpdateListener(animation -> {
                float fraction = (Float) animation.getAnimatedValue();
                mPosTouchDx = startDx * fraction;
                mPosTouchDy = startDy * fraction;
                updatePosition();
            });
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(250);
            anim.start();

        } else {
            // Without snapping the grab offset is kept for the whole drag, so the copy stays
            // shifted from the finger.
            mPosTouchDx = mRealStartX - touchX;
            mPosTouchDy = mRealStartY - touchY;
            setPosition(touchX, touchY);
        }
    }

    @Override
    public void endDrag(View endView, AnimatorListenerAdapter animatorListener) {
        // Gap between the copy's actual left edge and its stored center, used to shift both ends
        // of the release animation.
        float offsetY = mDragView.getY() - mPosY;
        float offsetX = mDragView.getX() - mPosX;

        onEndDragAnimation(mDragView);

        // Same centering formula as in startDrag, applied to the view the copy drops onto.
        float endX = endView.getX() - (mDragView.getMeasuredWidth() - endView.getMeasuredWidth())/2.0F + mDragView.getMeasuredWidth()/2.0F;
        float endY = endView.getY() - (mDragView.getMeasuredHeight() - endView.getMeasuredHeight())/2.0F + mDragView.getMeasuredHeight()/2.0F;

        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("X", mPosX, endX);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("Y", mPosY, endY);

        Log.d("IIII", "Pos:"+mPosX+" "+endX);
        Log.d("IIII", "Pos:"+mPosY+" "+endY);

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this, x, y);

        Log.d("TTTT", "Y="+endY+" X="+endX);
        Log.d("TTTT", "Y="+offsetY+" X="+offsetX);
        Log.d("TTTT1", "Y="+mRealStartY+" X="+mRealStartX);
        Log.d("TTTT2", "Y="+absoluteY+" X="+absoluteX);
        Log.d("TTTT3", "Y="+mPosY+" X="+mPosX);
        Log.d("TTTT4", "Y="+mDragView.getY()+" X="+mDragView.getX());

        // Drives translationX from the current center to the end center, with both values shifted
        // by the same gap.
        ValueAnimator xAnim = ValueAnimator.ofFloat(mPosX + offsetX, endX + offsetX);
        xAnim.addUpdateListener(animation -> {
            mDragView.setTranslationX((Float) animation.getAnimatedValue());
        });

        ValueAnimator yAnim = ValueAnimator.ofFloat(mPosY + offsetY, endY + offsetY);
        yAnim.addUpdateListener(animation -> {
            mDragView.setTranslationY((Float) animation.getAnimatedValue());
        });

        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(250);
        // The caller's listener is notified by the combined set, so it sees the drop animation
        // finish.
        set.addListener(animatorListener);
        set.playTogether(xAnim, yAnim);
        set.start();
    }

    @Override
    public void setAnimationDx(float dx) {
        // Repositions at once, so each change of the delta moves the copy.
        mAnimationDx = dx;
        updatePosition();
    }

    @Override
    public void setAnimationDY(float dy) {
        mAnimationDy = dy;
        updatePosition();
    }

    @Override
    public void setX(float X) {
        mPosX = X;
        updatePosition();
    }

    @Override
    public void setY(float Y) {
        mPosY = Y;
        updatePosition();
    }


    @Override
    public float getX() {
        return mPosX;
    }

    @Override
    public float getY() {
        return mPosY;
    }


    @Override
    public void setPosition(float x, float y) {
        Log.d("POPO", "Pos:"+x+" "+y);
        if (mCanDragHorizontally) {
            Log.d("POPO", "Pos1:"+x+" "+y);

            // On a free axis the center follows the touch plus the grab offset.
            mPosX = x + mPosTouchDx;
        } else {
            Log.d("POPO", "Pos2:"+x+" "+y);

            // On a locked axis the copy is pinned to the start center and placed here, because
            // updatePosition skips locked axes.
            mPosX = mRealStartX;
            mDragView.setX(absoluteX + mOffsetX + mPosX - (mDragView.getMeasuredWidth() / 2.0F));
        }
        if (mCanDragVertically) {
            Log.d("POPO", "Pos3:"+x+" "+y);

            mPosY = y + mPosTouchDy;
        } else {
            Log.d("POPO", "Pos4:"+x+" "+y);

            mPosY = mRealStartY;
            mDragView.setY(absoluteY + mOffsetY + mPosY - (mDragView.getMeasuredHeight() / 2.0F));
        }
        // The touch coordinates become the animation deltas. Each setter calls updatePosition, so
        // the copy is placed twice per move.
        setAnimationDx(x);
        setAnimationDY(y);
    }

    @Override
    void setOffset(float dx, float dy) {
        mOffsetX = dx;
        mOffsetY = dy;
        updatePosition();
    }

    /**
     * Left edge = origin + grab offset + offset + delta - half width. Example: 0 - 30 + 0 + 230 -
     * 100 = 100, which puts the center of a 200-wide copy at 200.
     */
    private void updatePosition() {
        if (mCanDragHorizontally) {
            mDragView.setX(absoluteX + mPosTouchDx + mOffsetX + mAnimationDx - (mDragView.getMeasuredWidth() / 2.0F));
        }
        if (mCanDragVertically) {
            mDragView.setY(absoluteY + mPosTouchDy + mOffsetY + mAnimationDy - (mDragView.getMeasuredHeight() / 2.0F));
        }
        mDragView.invalidate();
    }


    @Override
    public void setAbsolutePosition(float absoluteX, float absoluteY) {
        this.absoluteX = absoluteX;
        this.absoluteY = absoluteY;
    }

    @Override
    public void onCanNotDrop(int position, boolean fromListToList) {
    }

    /**
     * Empty hooks. startDrag and endDrag call them before computing positions, so subclasses can
     * animate the copy there.
     */
    @Override
    public void onStartDragAnimation(View dragView) {
    }

    @Override
    public void onEndDragAnimation(View dragView) {
    }

    @Override
    public void onBindDragView(View clickedView, View dragView) {
        // The snapshot uses the pressed view's layout size. Bitmap.createBitmap throws when either
        // size is zero.
        Bitmap bitmap = Bitmap.createBitmap(clickedView.getWidth(), clickedView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        clickedView.draw(cv);
        dragView.setBackground(new BitmapDrawable(clickedView.getResources(), bitmap));
    }

    @Override
    public void onMeasureDragView(View clickedView, View dragView) {
        // Exact measure specs make the copy's measured size equal the pressed view's, which the
        // centering formulas depend on.
        dragView.setLayoutParams(new FrameLayout.LayoutParams(clickedView.getMeasuredWidth(), clickedView.getMeasuredHeight()));
        dragView.measure(View.MeasureSpec.makeMeasureSpec(clickedView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(clickedView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    }
}
