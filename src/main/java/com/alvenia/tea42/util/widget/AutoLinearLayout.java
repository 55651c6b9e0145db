/*
 * Flows children into wrapped lines, limits them to mMaxLine lines, and records in mHasMore
 * whether some children were cut off. onMeasure and onLayout run the same wrapping rules on the
 * same measured sizes, so the lines laid out are the lines measured. measureOutside lets a caller
 * run the measure pass early and then read hasMore(). Only MarginLayoutParams are accepted, which
 * both passes rely on when they read child margins.
 */
package com.alvenia.tea42.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out left to right and wraps to a new line when a child no longer fits. Only the
 * first maxLine lines are shown; hasMore() tells whether the last measure had to drop lines.
 * Children are spaced 5dp apart (plus their own margins).
 */
public class AutoLinearLayout extends ViewGroup {

    /**
     * Integer.MAX_VALUE means no line limit.
     */
    private int mMaxLine = Integer.MAX_VALUE;
    /**
     * Written only by onMeasure, so it is stale until a measure pass has run.
     */
    private boolean mHasMore;
    /**
     * Computed in a field initializer, which runs after the super constructor, so getResources()
     * is available here.
     */
    private final int mSpacing = (int) (5 * getResources().getDisplayMetrics().density);

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /**
     * Measures the children now against the given total width, before the view is laid out, so
     * hasMore() can be asked right after adding them.
     */
    public void measureOutside(int width) {
        // An UNSPECIFIED height lets every allowed line count toward the height instead of being
        // cut by a parent limit.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the layout never wraps and keeps every child on one line.
        int avail = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int line = 1, x = 0, lineHeight = 0, height = 0, maxWidth = 0;
        mHasMore = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Each child's width includes a trailing gap, which the wrap test and maxWidth take
            // back off for the last child on a line.
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + mSpacing;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + mSpacing;
            // x > 0 keeps at least one child on every line even if it is wider than avail. Example
            // at density 1 (spacing 5) with avail 100 and 40-wide children: x goes 0 to 45, then
            // 45+45-5=85 fits and x becomes 90, then 90+45-5=130 overflows and wraps.
            if (x > 0 && x + cw - mSpacing > avail) {
                // The loop stops here, so later children are not measured in this pass.
                if (line == mMaxLine) {
                    mHasMore = true;
                    break;
                }
                line++;
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += cw;
            maxWidth = Math.max(maxWidth, x - mSpacing);
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line's trailing vertical gap is dropped, and max(0) keeps the height at zero
        // when there are no visible children.
        height += Math.max(0, lineHeight - mSpacing) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width instead of the measure spec, which gives the same avail value when
        // the width was EXACTLY.
        int avail = r - l - getPaddingLeft() - getPaddingRight();
        int line = 1, x = 0, y = getPaddingTop(), lineHeight = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + mSpacing;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + mSpacing;
            // Once a line overflows at the limit, every later child is hidden, even one small
            // enough to fit.
            if (!hidden && x > 0 && x + cw - mSpacing > avail) {
                if (line == mMaxLine) {
                    hidden = true;
                } else {
                    line++;
                    y += lineHeight;
                    x = 0;
                    lineHeight = 0;
                }
            }
            if (hidden) {
                // Children past the last allowed line get no space.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes the framework convert them through generateLayoutParams, so
        // the casts in both passes hold.
        return p instanceof MarginLayoutParams;
    }
}
