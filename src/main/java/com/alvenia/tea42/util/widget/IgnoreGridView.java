package com.alvenia.tea42.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that ignores its own scrolling and measures tall enough for all rows, so it can sit
 * inside a list item or a ScrollView.
 */
public class IgnoreGridView extends GridView {

    public IgnoreGridView(Context context) {
        super(context);
    }

    public IgnoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
