/*
 * Adds pull-to-refresh to a vertical layout. A subclass supplies a header and a target view, and
 * negative top padding keeps the header hidden above the top. When the target cannot scroll
 * further up, onInterceptTouchEvent takes over downward drags and onTouchEvent scrolls the whole
 * layout to a negative scrollY so the header shows. On release the layout either settles at the
 * header's content size and refreshes, or animates back to zero. mStatus, mirrored into the
 * header, decides how later drags and releases behave, and only refreshComplete moves it out of
 * REFRESHING.
 */
package com.alvenia.tea42.util.PTR;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PTRLayout extends LinearLayout{

    public static final String tag = "PTRLayout";

    /**
     * status
     */
    public static final int NONE = 0;
    public static final int PULL_TO_REFRESH = 1;
    public static final int RELEASE_TO_REFRESH = 2;
    public static final int REFRESHING = 3;
    public static final int RESET = 4;
    /**
     * Only REFRESHING (set on a release past the threshold) and NONE (set by refreshComplete) are
     * ever assigned here.
     */
    private int mStatus ;

    /**
     * for scroll
     */
    private View mTarget;
    private PTRHeader mHeader;
    private FrameLayout mTargetWrapper;

    /**
     * listener
     */
    public OnRefreshListener mOnRefreshListener;

    /**
     * Finger travel is halved before scrolling, so a 40 px drag reveals 20 px of header.
     */
    private static final float RADIO = 0.5f; // used for show pull down effect

    /**
     * Y of the down event; the intercept logic measures total travel from here against the touch
     * slop.
     */
    private float mInitialY;
    /**
     * Y of the previous event; dragging scrolls by the change since this point, not since the
     * down.
     */
    private float mLastY;
    private boolean mIsBeingDragged;
    private float mTouchSlop;

    // animation
    private static final long DURATION = 500;
    private ValueAnimator mRefreshHeightAnim;
    private ValueAnimator mResetHeightAnim;

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public PTRLayout(Context context) {
        this(context, null);
    }

    public PTRLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // first init view
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Added first, so the header lies above the target in the vertical layout.
        mHeader = getHeader(context);
        addView(mHeader);

        // The target fills the rest of the layout inside a FrameLayout, but canChildScroll asks
        // the target itself whether it is at its top.
        mTarget = getTarget(context, attrs);
        mTargetWrapper = new FrameLayout(context);
        mTargetWrapper.addView(mTarget, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mTargetWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // second set global layout listener
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, after the first layout, because the header's measured height is zero
                // before it is measured.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Raising the top padding by the header height hides the header above the visible
                // area; with a 120 px header and zero padding, the top padding becomes -120.
                setPadding(getPaddingLeft(), getPaddingTop() - mHeader.getMeasuredHeight(), getPaddingRight(), getPaddingBottom());
            }
        });
    }

    /**
     * 检查子View是否还能向上滚动(也就是还没到顶部, 不能下拉刷新)
     */
    private boolean canChildScroll() {
        // Before Ice Cream Sandwich the check is done by hand. A list counts as scrolled if its
        // first visible item is past position 0 or its first child's top is above the top padding.
        // Any other view counts as scrolled if its scrollY is positive.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0 ;
            }
        } else {
            // -1 向下滑动， 1 向上滑动，-1的时候如果返回false表示到顶部不能在下滑
            return ViewCompat.canScrollVertically(mTarget, -1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the target can still scroll up, or the layout is disabled, every event goes to the
        // target, so a pull can only start at the target's top.
        if (!isEnabled() || canChildScroll()) {
            return false;
        }

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mLastY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float ey = ev.getY();
                float diffY = ey - mInitialY;
                // A downward move of more than the touch slop from the down point starts a drag.
                if (diffY > mTouchSlop && !mIsBeingDragged) {
                    // onTouchEvent know
                    mIsBeingDragged = true;
                } else {
                    // During a refresh, a move past the slop in either direction is taken while
                    // the header is still partly shown (scrollY below zero), so the user can push
                    // it back or pull it further.
                    if (mStatus == REFRESHING) {
                        if (Math.abs(diffY) > mTouchSlop && getScrollY() < 0) {
                            mIsBeingDragged = true;
                        }
                    } else {
                        // Outside a refresh, every other move clears the flag, so small or upward
                        // moves stay with the target.
                        mIsBeingDragged = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that arrive here without a drag get the default handling.
        if (!mIsBeingDragged) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A new move cancels any running settle or reset animation so the finger owns the
                // scroll position.
                stopAllAnim();
                float curY = event.getY();
                // Scrolling uses the change since the last event, halved by RADIO, so the header
                // follows the finger at half speed.
                float diff = curY - mLastY;
                mLastY = event.getY();
                diff *= RADIO;
                pullEvent(diff);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // When released during a refresh, a header pulled beyond its content size springs
                // back to exactly that size; if less is shown, it stays where it is.
                if (mStatus == REFRESHING) {
                    // scrollY is negative
                    if (Math.abs(getScrollY()) > mHeader.getContentSize() ) {
                        animateToRefreshHeight();
                    }
                } else {
                    // When not refreshing, revealing at least the content size starts a refresh,
                    // notifies the listener and settles at that height, and anything less animates
                    // back to zero. With a content size of 100, a release at scrollY -100
                    // refreshes and one at -99 resets.
                    if (Math.abs(getScrollY()) >= mHeader.getContentSize()) {
                        updateStatus(REFRESHING);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh();
                        }
                        animateToRefreshHeight();
                    } else {
                        // scrollY is negative
                        animateToResetHeight();
                    }
                }
                return false;
        }
        return false;
    }

    private void pullEvent(float diff) {
        // A downward finger move must make scrollY more negative, so the scaled move is
        // subtracted; scrollY -30 with diff 20 gives -50.
        int curScollY = (int) (-diff + getScrollY());
        // Clamping at 0 keeps an upward drag from scrolling the content past its resting place.
        curScollY = curScollY > 0 ? 0 : curScollY;
        // The header receives the revealed fraction of its content size: -50 with a content size
        // of 100 gives 0.5, and values above 1 are passed on unclamped.
        mHeader.onPull(Math.abs(curScollY * 1.0f / mHeader.getContentSize()));
        scrollTo(0, curScollY);
    }

    /**
     * Keeps the header's copy of the status in step with the layout's.
     */
    private void updateStatus(int status) {
        mStatus = status;
        mHeader.setStatus(status);
    }

    private void stopAllAnim() {
        if (mRefreshHeightAnim != null && mRefreshHeightAnim.isRunning()) {
            mRefreshHeightAnim.cancel();
        }

        if (mResetHeightAnim != null && mResetHeightAnim.isRunning()) {
            mResetHeightAnim.cancel();
        }
    }

    private void animateToRefreshHeight() {
        // A new animator is built on every call, and one already started is cancelled first so it
        // does not fight the new one.
        if (mRefreshHeightAnim != null && mRefreshHeightAnim.isStarted()) {
            mRefreshHeightAnim.cancel();
        }

        // Animates the revealed height, a positive number, from its current amount to the content
        // size over 500 ms with deceleration, and scrolls to its negative on each frame. Unlike
        // the reset animation, it does not call onPull.
        mRefreshHeightAnim = ValueAnimator.ofInt(Math.abs(getScrollY()), mHeader.getContentSize());
        mRefreshHeightAnim.setDuration(DURATION);
        mRefreshHeightAnim.setInterpolator(new DecelerateInterpolator());
        mRefreshHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int scrollValue = Integer.parseInt(animation.getAnimatedValue().toString());
                scrollTo(0, -scrollValue);
            }
        });
        mRefreshHeightAnim.start();
    }

    private void animateToResetHeight() {
        if (mResetHeightAnim != null && mResetHeightAnim.isStarted()) {
            mResetHeightAnim.cancel();
        }

        // when down scroll to top, so scrollY is negative
        mResetHeightAnim = ValueAnimator.ofInt(Math.abs(getScrollY()), 0);
        // Follows the same pattern as the refresh animation but runs toward 0, so the header
        // slides fully out of view.
        mResetHeightAnim.setDuration(DURATION);
        mResetHeightAnim.setInterpolator(new DecelerateInterpolator());
        mResetHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int scrollValue = Integer.parseInt(animation.getAnimatedValue().toString());
                // Each frame also reports the shrinking fraction to the header, so its pull effect
                // runs backwards.
                mHeader.onPull(scrollValue * 1.0f / mHeader.getContentSize());
                scrollTo(0, -scrollValue);
            }
        });
        mResetHeightAnim.start();
    }

    protected abstract PTRHeader getHeader(Context context);
    protected abstract View getTarget(Context context, AttributeSet attrs);

    /**
     * The owner calls this when its refresh work is done. The slide back starts and the status
     * becomes NONE at once, so a drag during the slide is treated as a new pull.
     */
    public void refreshComplete() {
        animateToResetHeight();
        updateStatus(NONE);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }
}
