/*
 * Builds a white settings row in code, a title on the left and a SwitchCompat on the right, and
 * exposes setters for the text, the checked state and the change listener.
 */
package com.alvenia.tea42.ui.widget.setting;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings row with a title on the left and an on/off switch on the right.
 */
public class SwitchItem extends LinearLayout {

    private TextView mTitle;
    private SwitchCompat mSwitch;

    public SwitchItem(Context context) {
        super(context);
        init(context);
    }

    public SwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, 0, padding, 0);
        // Minimum height is three times the padding, 45 dp.
        setMinimumHeight(padding * 3);
        setBackgroundColor(Color.WHITE);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(16);
        // Weight 1 lets the title take the free width, which keeps the switch at the right edge.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void update(String title) {
        mTitle.setText(title);
    }

    public void setChecked(boolean checked) {
        // CompoundButton calls a registered change listener when this changes the state, so
        // setting the initial state before setCheckListener keeps the listener from seeing it.
        mSwitch.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // Passing null removes the listener.
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
