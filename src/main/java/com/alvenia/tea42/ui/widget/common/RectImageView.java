package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square ImageView: its height always equals its measured width, e.g. for photo grid cells.
 */
public class RectImageView extends ImageView {

    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
