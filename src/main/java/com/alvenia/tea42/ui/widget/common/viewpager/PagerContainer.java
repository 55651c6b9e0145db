package com.alvenia.tea42.ui.widget.common.viewpager;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame around a ViewPager (its child in the layout, or one it makes itself) that does not clip
 * its children, so the neighbouring pages show beside the current one. Touches on the visible
 * neighbours are passed on to the pager, and each page change is reported to the PageListener.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private PageListener mPageListener;
    private final Point mCenter = new Point();
    private final Point mInitialTouch = new Point();

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipChildren(false);
        // Neighbouring pages are drawn outside the pager's bounds; software layers keep that
        // working on older devices.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
                mPager.addOnPageChangeListener(this);
            }
        }
    }

    public ViewPager getViewPager() {
        if (mPager == null) {
            mPager = new ViewPager(getContext());
            mPager.addOnPageChangeListener(this);
            addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mPager;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenter.set(w / 2, h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPager == null) {
            return super.onTouchEvent(ev);
        }
        // Re-centres the touch on the pager, keeping the finger's movement, so a drag that starts
        // on a neighbouring page still scrolls the pager.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialTouch.set((int) ev.getX(), (int) ev.getY());
        }
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y - mInitialTouch.y);
        return mPager.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The neighbours are outside the pager, so the container must redraw while scrolling.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mPageListener != null) {
            mPageListener.pageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface PageListener {
        void pageSelected(int position);
    }
}
