/*
 * Draws one dot per page of the attached ViewPager and follows it as a page-change listener.
 * setViewPager swaps the listener and reads the current page, and onPageSelected updates mCurrent
 * and invalidates. onDraw reads the page count from the adapter on every draw.
 */
package com.zalbetro.common.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots for a ViewPager, one per page; the current page's dot is drawn in the light colour.
 */
public class PointIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * ARGB values: white at partial alpha for the other pages, and opaque white for the current
     * one.
     */
    private static final int DEFAULT_NORMAL_COLOR = 0x66ffffff;
    private static final int DEFAULT_SELECTED_COLOR = 0xffffffff;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrent;
    private final float mRadius;

    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so only one pager drives the dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Picks up the pager's current page, because onPageSelected fires only on later changes.
        mCurrent = mViewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is four radii, which is the height of two dots.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        // No dots are drawn when there is no pager or adapter, or for a single page.
        if (count <= 1) {
            return;
        }
        float gap = mRadius * 4;
        // Centers the row. Example at density 1: width 300, radius 3, gap 12 and 3 pages give x =
        // (300-24)/2 = 138, so the dots sit at 138, 150 and 162.
        float x = (getWidth() - gap * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? DEFAULT_SELECTED_COLOR : DEFAULT_NORMAL_COLOR);
            canvas.drawCircle(x + gap * i, getHeight() / 2f, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
