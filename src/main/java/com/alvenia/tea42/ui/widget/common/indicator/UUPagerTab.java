/*
 * Draws a row of equal-width tabs for a ViewPager, with a sliding underline beneath the selected
 * tab. setViewPager needs the pager's adapter set first; it registers this view as the pager's
 * page listener and builds one UUPagerTabItem per page from the adapter's titles. Scroll callbacks
 * store the page and offset and request a redraw, and onDraw blends the underline between the
 * current tab and the next one. Selecting a tab colors its title and hides its badge, while the
 * other tabs get black titles and shown badges. Every pager event is also passed on to the
 * listener set through setPagerListener.
 */
package com.alvenia.tea42.ui.widget.common.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

public class UUPagerTab extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Page index and fraction (0 to 1 toward the next page) from the latest onPageScrolled; onDraw
     * reads both to place the underline.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private LinearLayout mTabContainer;
    private ViewPager mViewPager;
    private int mTabCount;

    private int screenWidth;
    private int screenHeight;
    /**
     * Inset on each side of the underline, so the underline is narrower than its tab; set in
     * notifyDataSetChanged.
     */
    private int divideWidth;

    private Paint rectPaint;

    private OnPageChangeListener pageChangeListener;
    private OnTabClickListener tabClickListener;

    public UUPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);// 允许调用onDraw绘制指示器
        setBackgroundResource(R.color.white);

        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(HORIZONTAL);
        mTabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabContainer);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        screenWidth = ScreenUtil.getScreenWidth(getContext());
        screenHeight = ScreenUtil.getScreenHeight(getContext());
    }

    // viewpager滑动时调用onPageScrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        // 重绘
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    // viewpager会调用onPageSelected
    @Override
    public void onPageSelected(int position) {
        // The outside listener hears about the new page before the tab colors change.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        setItemSelected(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < mTabCount; i++) {
            mTabContainer.getChildAt(i).getMeasuredWidth();
        }
    }

    // View.measure()和View.layout()调用onMeasure()和onLayout()之后，会进入绘制流程，会执行该onDraw()
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no tabs, getChildAt(currentPosition) would return null, so drawing stops here.
        if (isInEditMode() || mTabCount == 0) {
            return;
        }

        int height = getHeight();

        // draw indicator line
        View currentTab = mTabContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The guard skips blending on the last tab, which has no next tab. Example: an offset of
        // 0.25, with the current tab spanning 0..360 and the next 360..720, gives left
        // 0.25*360+0.75*0 = 90 and right 0.25*720+0.75*360 = 450.
        if (currentPositionOffset > 0.f && currentPosition < mTabCount - 1) {
            // 一次调用该onDraw()时，左边被划走的item的左右边界
            // 一次调用该onDraw()时，右边划进来的item的左右边界
            // 所以onDraw()被调用期间，左右都有边界，确定指示器的两端
            View nextTab = mTabContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            lineLeft = (currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft);
            lineRight = (currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight);
        }

        rectPaint.setColor(getResources().getColor(R.color.red_1));
        // The underline is 8 px tall at the bottom edge; a 1 px gray line is then drawn over the
        // bottom row across the whole tab container.
        canvas.drawRect(lineLeft + divideWidth, height - 8, lineRight - divideWidth, height, rectPaint);

        rectPaint.setColor(getResources().getColor(R.color.gray_0));
        canvas.drawRect(0, height - 1, mTabContainer.getWidth(), height, rectPaint);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The adapter is read at once to count pages and get titles, so it must be set before this
        // call. setOnPageChangeListener keeps a single listener and replaces any set before on the
        // pager, so other code should use setPagerListener to get the events.
        if (mViewPager.getAdapter() == null) {
            throw new IllegalStateException("请先设置viewPager的adapter");
        }
        mViewPager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabContainer.removeAllViews();
        mTabCount = mViewPager.getAdapter().getCount();

        // The inset is a fifth of an even share of the screen width, not of this view's width.
        // Example: a 1080 px screen and 3 tabs give 1080/3/5 = 72 px on each side; zero tabs give
        // 0 and avoid dividing by zero.
        divideWidth = mTabCount == 0 ? 0 : screenWidth / mTabCount / 5;
        for (int i = 0; i < mTabCount; i++) {
            // Each page title must be non-null, because toString is called on it.
            String title = mViewPager.getAdapter().getPageTitle(i).toString();
            addTextTab(i, title);
        }
        // Selection is restored from the pager's current page, because the rebuilt tabs carry no
        // selection state.
        currentPosition = mViewPager.getCurrentItem();
        setItemSelected(currentPosition);
    }

    private void setItemSelected(int position) {
        resetTitleColor();
        UUPagerTabItem tabItem = (UUPagerTabItem) mTabContainer.getChildAt(position);
        // getChildAt returns null for an index outside the tabs, so an unknown position leaves
        // every tab in the reset state.
        if (tabItem == null) {
            return;
        }
        tabItem.updateTitle(getResources().getColor(R.color.red_1));
        tabItem.setShowBadge(false);
    }

    // 取消所有tab选中状态
    private void resetTitleColor() {
        for (int i = 0; i < mTabCount; i++) {
            UUPagerTabItem tabItem = (UUPagerTabItem) mTabContainer.getChildAt(i);
            tabItem.updateTitle(getResources().getColor(R.color.black));
            tabItem.setShowBadge(true);
        }
    }

    private void addTextTab(final int position, String title) {
        UUPagerTabItem tab = new UUPagerTabItem(getContext(), title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured for each tab. The click listener runs before the pager
                // moves, and the move then reaches onPageSelected through this view.
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position);
                }
                mViewPager.setCurrentItem(position);
            }
        });

        // Zero width with weight 1 splits the container evenly among the tabs.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1.0f;
        mTabContainer.addView(tab, lp);
    }

    public void setPagerListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setTabListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setBadge(int pos, int num) {
        // pos must be an existing tab index; otherwise getChildAt returns null and the call
        // throws.
        UUPagerTabItem tabItem = (UUPagerTabItem) mTabContainer.getChildAt(pos);
        tabItem.updateBadgeNum(num);
    }

    /********************
     * interface
     *******************/

    public interface OnTabClickListener {
        public void onTabClick(int position);
    }
}
