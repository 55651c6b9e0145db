/*
 * Lays out a grey description with a fixed-size button below it, centred horizontally. The
 * constructors only build empty views and update fills them, so until update is called the button
 * has no text, background or click action.
 */
package com.alvenia.tea42.ui.widget.beside.single;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state entry: a short description above a button. update() sets the button text, the
 * description, the button background and what a tap on the button does.
 */
public class BesideEmptyItem extends LinearLayout {

    private TextView mDesc;
    private TextView mButton;

    public BesideEmptyItem(Context context) {
        super(context);
        init(context);
    }

    public BesideEmptyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mDesc = new TextView(context);
        mDesc.setTextSize(13);
        mDesc.setTextColor(Color.GRAY);
        mDesc.setGravity(Gravity.CENTER);
        addView(mDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mButton = new TextView(context);
        mButton.setTextSize(15);
        mButton.setTextColor(Color.WHITE);
        mButton.setGravity(Gravity.CENTER);
        // A fixed 150x40dp button with 10dp above it, e.g. 450x120px and a 30px gap at density 3.
        LayoutParams params = new LayoutParams((int) (150 * density), (int) (40 * density));
        params.topMargin = (int) (10 * density);
        addView(mButton, params);
    }

    public void update(String title, String desc, int backgroundResource, View.OnClickListener listener) {
        mButton.setText(title);
        mDesc.setText(desc);
        mButton.setBackgroundResource(backgroundResource);
        // Each call replaces the button's previous background and listener.
        mButton.setOnClickListener(listener);
    }
}
