package com.alvenia.tea42.ui.widget.common.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * A {@link ListView} subclass that provides <i>pull to refresh</i> and <i>load more</i> functionality.
 *
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
    /** A tag for debugging. */
    private static final String tag = "-----";
    /**
     * Duration in milliseconds of every header scroll-back animation.
     */
    private static final int SCROLL_DURATION = 400;
    /** Scroll-back mode for the header view. */
    private static final int SCROLLBACK_HEADER = 0;
    private float multi = 1.0f;
    /** {@link PullListView}'s header view. */
    private PullListViewHeader mHeaderView;
    /** {@link PullListView}'s footer view. */
    private PullListViewFooter mFooterView;
    /** Whether current state of {@link PullListView}'s header view is refreshing. */
    private boolean mRefreshing;
    /** For monitoring current state of {@link PullListView}'s header view. */
    private int mScrollBack;
    /** For sliding the {@link PullListView}'s header view when user touches the screen. */
    private Scroller mScroller;
    /** Raw Y position of the last touch event. */
    private float mLastY;
    /**
     * Whether a refresh has been started and the header view has not been fully hidden again since.
     */
    private boolean mAfterRefresh;
    /** Whether user can refresh the {@link PullListView} by pulling down it's header view. */
    private boolean mPullRefreshEnable;
    /** {@link OnScrollListener} for {@link PullListView}. */
    private OnScrollListener scrollListener;
    private PullListViewRefreshListener refreshListener;

    private float xLast;
    private float yLast;

    private float xDistance;
    private float yDistance;

    public PullListView(Context context) {
        super(context);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The list listens to its own scroll events, so outside code must register through
        // setScrollListener; calling setOnScrollListener from outside would replace this
        // forwarding.
        setOnScrollListener(this);

        // For animating the header view back after the user releases it.
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // Header and footer are added in the constructor, so they come before any setAdapter call,
        // which older platform versions require.
        mHeaderView = new PullListViewHeader(getContext(), this);
        mFooterView = new PullListViewFooter(getContext(), this);
        addHeaderView(mHeaderView);
        addFooterView(mFooterView);
        // initially hide footer view
        mFooterView.setVisibility(GONE);
    }

    /**
     * Sets {@link OnScrollListener} for {@link PullListView}.
     *
     * @param l
     *        {@link OnScrollListener} for {@link PullListView}.
     */
    public void setScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * Sets {@link PullListViewRefreshListener} for {@link PullListView}.
     *
     * @param l
     *        {@link PullListViewRefreshListener} for {@link PullListView}.
     */
    public void setRefreshListener(PullListViewRefreshListener l) {
        this.refreshListener = l;
    }

    /**
     * Sets whether user can refresh the {@link PullListView} by pulling down it's header view.
     *
     * @param enable
     *        Whether user can refresh the {@link PullListView} by pulling down it's header view.
     */
    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * Checks if user can refresh the {@link PullListView} by pulling down it's header view.
     *
     * @return <code>True</code> if user can refresh the {@link PullListView} by pulling down it's header view, <code>False</code> otherwise.
     */
    public boolean isPullRefreshEnable() {
       return mPullRefreshEnable;
    }

    /**
     * Sets whether user can load more items by clicking {@link PullListView}'s footer view.
     *
     * @param enable
     *        Whether user can load more items by clicking {@link PullListView}'s footer view.
     */
    public void setPullLoadEnable(boolean enable) {
        if (enable) {
            mFooterView.setVisibility(VISIBLE);
        } else {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * Removes the {@link PullListViewFooter} from the list if it is present.
     */
    public void removeFooterByOutside() {
        if (getFooterViewsCount() > 0 && mFooterView != null) {
            removeFooterView(mFooterView);
        }
    }

    /**
     * Updates the header view's height.
     *
     * @param delta
     */
    private void updateHeaderHeight(float delta) {
        // Only shifts the header's top padding; setPadTop clamps the result at -getHeadHeight(),
        // so dragging up never hides it further than fully hidden.
        mHeaderView.setPadTop((int) (mHeaderView.getPadTop() + delta));
    }

    /**
     * Scrolls the header view back until it is hidden, so the user will not see it.
     */
    private void resetHeaderHeight() {
        // The header is fully hidden when its top padding equals -headHeight, so there is nothing
        // to animate in that case.
        int height = mHeaderView.getPadTop();
        if (height == -mHeaderView.getHeadHeight()) {
            return;
        }

        mScrollBack = SCROLLBACK_HEADER;
        // Animates from the current padding down to -headHeight; with headHeight 100 and padding
        // 40 the scroll moves by -140 and ends at -100.
        mScroller.startScroll(0, height, 0, -height - mHeaderView.getHeadHeight(), SCROLL_DURATION);
        invalidate();
    }

    /**
     * Scrolls the header view's top padding to 0, so the header is fully shown.
     */
    private void refreshHeaderHeight() {
        int height = mHeaderView.getPadTop();

        mScrollBack = SCROLLBACK_HEADER;
        // Animates the top padding to 0 from wherever it is now; with padding -30 the scroll moves
        // by +30.
        mScroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds mLastY so the first MOVE after a finished gesture yields a delta of 0 instead of a
        // jump.
        if (mLastY == -1) {// mLastY is -1 after a gesture has ended.
            mLastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0) {
                    // Dragging moves the header a quarter of the finger distance, so an 80px drag
                    // changes the padding by 20px; upward moves shrink it the same way.
                    updateHeaderHeight(deltaY / 4);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // needRefresh is set by the header while padding changes. mRefreshing is set
                // before onRefresh so that a listener calling refreshComplete synchronously finds
                // it true.
                if (mHeaderView.needRefresh() && mPullRefreshEnable && !mRefreshing) {
                    refreshHeaderHeight();
                    mAfterRefresh = true;
                    mRefreshing = true;
                    mHeaderView.startRefreshAnimation();

                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (mRefreshing) {
                    refreshHeaderHeight();
                } else {
                    resetHeaderHeight();
                }
                break;
            default:
                break;
        }
        // Always passes the event on so normal list scrolling keeps working.
        return super.onTouchEvent(ev);
    }

    /**
     * Applies the scroller's current offset to the header view's top padding.
     */
    @Override
    public void computeScroll() {
        // postInvalidate keeps computeScroll running every frame until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setPadTop(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Updates the refresh status (from refreshing to not refreshing).
     */
    public void refreshComplete() {
        // Does nothing when no refresh is running. afterRefresh stays true while the header
        // scrolls away so setPadTop does not redraw the pull images; setPadTop clears it once the
        // header is fully hidden.
        if (mRefreshing) {
            resetHeaderHeight();
            setAfterRefresh(true);
            mRefreshing = false;
        }
    }

    public void loadEnable() {
        mFooterView.normal();
    }

    public void loadUnable() {
        mFooterView.unable();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isAfterRefresh() {
        return mAfterRefresh;
    }

    public void setAfterRefresh(boolean afterRefresh) {
        this.mAfterRefresh = afterRefresh;
    }

    public PullListViewRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Starts a refresh from code without a pull. It does not check mRefreshing or
     * mPullRefreshEnable, so each call restarts the animation and calls onRefresh again.
     */
    public void refreshByCall() {
        mHeaderView.hide();
        mAfterRefresh = true;
        mRefreshing = true;
        refreshHeaderHeight();
        mHeaderView.startRefreshAnimation();

        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances build up over the whole gesture and start again from zero on each
                // DOWN.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Once horizontal travel exceeds vertical travel, the list stops intercepting, so
                // a horizontally scrolling child keeps the rest of the gesture.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * This listener is used for handling <i>pull to refresh</i> and <i>load more</i> functionalities for {@link PullListView}.
     */
    public static interface PullListViewRefreshListener {
        /**
         * Implements logic for what to do when user pulls down {@link PullListView}'s header view.
         */
        void onRefresh();

        /**
         * Implements logic for what to do when user taps <i>show more</i> button from {@link PullListView}'s footer view.
         */
        void onLoadMore();
    }
}
