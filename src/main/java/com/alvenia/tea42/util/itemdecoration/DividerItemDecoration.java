/*
 * The Builder collects height, color resource, left offset and start position and hands them to
 * the decoration. getItemOffsets and onDraw both ask hasDivider: the first reserves mHeight pixels
 * under a qualifying item, the second paints a rectangle into that space. Sharing one test keeps
 * reserved space and drawn bands in step, and a subclass overriding hasDivider changes both.
 */
package com.alvenia.tea42.util.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.R;

/**
 * Divider of a vertical list: a band of height pixels in color below every item from beginPosition
 * on, except the last one. The band starts offsetLeft pixels in from the list's left padding.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mHeight;
    private int mOffsetLeft;
    private int mBeginPosition;

    public DividerItemDecoration(Context context, Builder builder) {
        this(context, builder.height, builder.color, builder.offsetLeft);
        // Set after the delegating constructor, so the protected constructor alone leaves it at 0,
        // dividers from the first item.
        mBeginPosition = builder.beginPosition;
    }

    /**
     * color is a resource id, resolved once here.
     */
    protected DividerItemDecoration(Context context, int height, int color, int offsetLeft) {
        mHeight = height;
        mOffsetLeft = offsetLeft;
        mPaint.setColor(context.getResources().getColor(color));
    }

    protected boolean hasDivider(int position, int itemCount) {
        // Example: with 5 items and beginPosition 2, positions 2 and 3 get a divider; 0 and 1 come
        // before the start and 4 is last.
        return position >= mBeginPosition && position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed or not yet bound may have no adapter position; it gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasDivider(position, state.getItemCount())) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Bands run to the list's right padding, whatever the child's own width.
        int left = parent.getPaddingLeft() + mOffsetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(position, state.getItemCount())) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows translationY, so bands move with
            // item animations; onDraw paints before the children, so items drawn over them hide
            // them.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Builder {
        /**
         * With the defaults: a 1 pixel line in uu_line under every item but the last.
         */
        public int height = 1;
        public int color = R.color.uu_line;
        public int offsetLeft = 0;
        public int beginPosition = 0;

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setOffsetLeft(int offsetLeft) {
            this.offsetLeft = offsetLeft;
            return this;
        }

        public Builder setBeginPosition(int position) {
            this.beginPosition = position;
            return this;
        }

        /**
         * The builder's fields are read now; changing the builder later leaves this decoration as
         * it is.
         */
        public DividerItemDecoration build(Context context) {
            return new DividerItemDecoration(context, this);
        }
    }
}
