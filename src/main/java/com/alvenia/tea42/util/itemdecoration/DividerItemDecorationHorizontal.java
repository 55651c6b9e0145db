/*
 * Adds a fixed gap after each item in a RecyclerView. The Builder collects a width, a color
 * resource and begin and end position values, and build passes the builder to the constructor,
 * which copies those values and turns the color into a ColorDrawable. getItemOffsets reserves the
 * gap, and onDrawOver hands drawing to drawHorizontal after the items have been drawn.
 */
package com.alvenia.tea42.util.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.R;

public class DividerItemDecorationHorizontal extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mWidth;
    private int mBeginPosition;
    private int mEndPositionOffset;

    public DividerItemDecorationHorizontal(Context context, Builder builder) {
        mWidth = builder.width;
        mBeginPosition = builder.beginPosition;
        mEndPositionOffset = builder.endPositionOffset;
        // builder.color is a color resource id, not an ARGB value; getColor looks it up in the
        // context's resources and throws Resources.NotFoundException for an unknown id.
        mDivider = new ColorDrawable(context.getResources().getColor(builder.color));

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge grows: a width of 8 gives every item, the last one included, 8
        // pixels of space after it.
        outRect.set(0, 0, mWidth, 0);
    }


    /**
     * Defaults are width 0, the white color resource and positions 0, so an unconfigured builder
     * adds no gap; each setter returns the builder so calls can be chained.
     */
    public static class Builder {

        public int width = 0;
        public int color = R.color.white;
        public int beginPosition = 0;
        public int endPositionOffset = 0;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBeginPosition(int position) {
            this.beginPosition = position;
            return this;
        }

        public Builder setEndPositionOffset(int position) {
            this.endPositionOffset = position;
            return this;
        }

        /**
         * Each call creates a new decoration from the builder's current values, so later setter
         * calls do not affect decorations already built.
         */
        public DividerItemDecorationHorizontal build(Context context) {
            return new DividerItemDecorationHorizontal(context, this);
        }
    }
}
