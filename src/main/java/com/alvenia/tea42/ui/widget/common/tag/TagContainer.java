package com.alvenia.tea42.ui.widget.common.tag;

import android.content.Context;
import android.util.AttributeSet;

import com.alvenia.tea42.util.widget.AutoLinearLayout;

/**
 * Wrapping row container for TagViews; at most maxRow rows are shown (no limit by default).
 */
public class TagContainer extends AutoLinearLayout {

    public TagContainer(Context context) {
        super(context);
    }

    public TagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxRow(int maxRow) {
        setMaxLine(maxRow);
        requestLayout();
    }
}
