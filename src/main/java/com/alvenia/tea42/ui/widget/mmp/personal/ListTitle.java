/*
 * Builds a list row in code with two grey lines around a centred title, and fills it from a
 * ListTitleVo through the ItemInterface callbacks.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTitleVo;

/**
 * Section title row: the title text in the centre (mCenter) between two thin lines (mLeft and
 * mRight).
 */
public class ListTitle extends LinearLayout implements ItemInterface {

    protected View mLeft;
    protected View mRight;
    protected TextView mCenter;

    public ListTitle(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);

        mLeft = new View(context);
        mLeft.setBackgroundColor(Color.LTGRAY);
        // Width 0 with weight 1 on both lines makes them split the width left after the title
        // equally; the height is one dp, never less than one pixel.
        addView(mLeft, new LayoutParams(0, Math.max(1, (int) density), 1));

        mCenter = new TextView(context);
        mCenter.setTextSize(13);
        // Horizontal padding keeps a 15 dp gap between the text and each line.
        mCenter.setPadding(padding, 0, padding, 0);
        addView(mCenter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRight = new View(context);
        mRight.setBackgroundColor(Color.LTGRAY);
        addView(mRight, new LayoutParams(0, Math.max(1, (int) density), 1));
    }

    @Override
    public void update(Object obj, int type) {
        // obj must be a ListTitleVo; any other type throws ClassCastException. type is not used.
        mCenter.setText(((ListTitleVo) obj).getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
