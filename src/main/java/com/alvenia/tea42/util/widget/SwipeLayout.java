/*
 * Implements the swipe with a ViewDragHelper whose callback captures only the surface and clamps
 * its left edge between minus the first child's width and zero. Touch events go to the helper only
 * while swiping is enabled. After release the helper settles the surface open or closed, and
 * computeScroll keeps that settle animation going frame by frame.
 */
package com.alvenia.tea42.util.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row whose last child (the surface) can be swiped left to uncover the first child (the action
 * view underneath, e.g. a remove button). Swiping is off until setSwipeEnable(true).
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private boolean mSwipeEnable;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the topmost child moves, and the action view underneath stays in place.
                return mSwipeEnable && child == getSurface();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example with an 80px action view: a left of -120 becomes -80, and +10 becomes 0.
                return Math.max(-getDragRange(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range is what lets the helper start a horizontal drag. With one child
                // the range is 0 and nothing moves.
                return getDragRange();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Opens when released past half the range or flung left; otherwise closes.
                boolean open = xvel < 0 || (xvel == 0 && child.getLeft() < -getDragRange() / 2);
                // Starts the settle animation that computeScroll drives.
                mDragHelper.settleCapturedViewAt(open ? -getDragRange() : 0, child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    private View getSurface() {
        // The last child is drawn on top in a FrameLayout. Returns null when there are no
        // children.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragRange() {
        // The open distance equals the action view's width, and is 0 with fewer than two children.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnable ? mDragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper sees every move
        // and the final up event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns true while the settle animation is still moving, so a new frame is requested
        // until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
