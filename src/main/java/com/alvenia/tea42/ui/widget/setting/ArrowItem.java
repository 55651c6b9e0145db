package com.alvenia.tea42.ui.widget.setting;

import android.content.Context;
import android.util.AttributeSet;

import com.alvenia.tea42.R;

/**
 * Settings row with a title, a value text on the right and a right arrow. Click it through
 * setOnClickListener on the item itself.
 */
public class ArrowItem extends SimpleItem {

    public ArrowItem(Context context) {
        super(context);
        init();
    }

    public ArrowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTagLeft.setVisibility(GONE);
        mTagRight.setImageResource(R.drawable.arrow_right);
    }

    public void update(String title, String content) {
        mTitle.setText(title);
        mContent.setText(content);
    }
}
