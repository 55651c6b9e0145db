/*
 * A SimpleItem variant that shows only a title and a right arrow. Construction hides the content
 * text and the left tag, and update sets just the title.
 */
package com.alvenia.tea42.ui.widget.setting;

import android.content.Context;
import android.util.AttributeSet;

import com.alvenia.tea42.R;

public class SimpleArrowItem extends SimpleItem {

    public SimpleArrowItem(Context context) {
        super(context);
        init();
    }

    public SimpleArrowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs after the super constructor has inflated the layout, so the inherited views are already
     * bound.
     */
    private void init() {
        mContent.setVisibility(GONE);
        mTagLeft.setVisibility(GONE);
        mTagRight.setImageResource(R.drawable.arrow_right);
    }

    public void update(String title) {
        mTitle.setText(title);
    }
}
