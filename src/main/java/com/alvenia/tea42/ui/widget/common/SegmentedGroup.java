/*
 * Gives each RadioButton child a two-state background and a text colour built from the tint and
 * checked-text colours. updateBackground runs after XML inflation and on each setTintColor call.
 * Children added in code after that stay unstyled until setTintColor is called.
 */
package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup drawn as a segmented control: the RadioButton children become joined outlined
 * segments in the tint colour, the checked one filled with the tint and its text in
 * checkedTextColor.
 */
public class SegmentedGroup extends RadioGroup {

    private int mTintColor = Color.WHITE;
    private int mCheckedTextColor = Color.parseColor("#ff5967");

    public SegmentedGroup(Context context) {
        super(context);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintColor(int tintColor, int checkedTextColor) {
        mTintColor = tintColor;
        mCheckedTextColor = checkedTextColor;
        updateBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    private void updateBackground() {
        float density = getResources().getDisplayMetrics().density;
        float r = 5 * density;
        // At least one pixel, so the outline still shows at densities below 1.
        int stroke = Math.max(1, (int) density);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Skipped children still count in i and count, so rounding goes by position among all
            // children. A single child is both first and last and gets all four corners rounded.
            if (!(child instanceof RadioButton)) {
                continue;
            }
            // Outer corners are rounded: the left ones on the first segment, the right ones on
            // the last.
            float left = i == 0 ? r : 0;
            float right = i == count - 1 ? r : 0;
            // Corner radii come in x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left.
            float[] radii = {left, left, right, right, right, right, left, left};
            StateListDrawable background = new StateListDrawable();
            // The checked state must be added first: the empty state set matches every state, and
            // the first match wins.
            background.addState(new int[]{android.R.attr.state_checked}, shape(radii, mTintColor, stroke));
            background.addState(new int[]{}, shape(radii, Color.TRANSPARENT, stroke));
            RadioButton button = (RadioButton) child;
            button.setBackgroundDrawable(background);
            // Removes the radio circle so only the segment background and text show.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // Checked segments get checkedTextColor on a tint fill; unchecked ones get tint text
            // on a transparent fill.
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{mCheckedTextColor, mTintColor}));
        }
    }

    private GradientDrawable shape(float[] radii, int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(fill);
        // The stroke is always the tint, so checked and unchecked segments share one outline.
        drawable.setStroke(stroke, mTintColor);
        return drawable;
    }
}
