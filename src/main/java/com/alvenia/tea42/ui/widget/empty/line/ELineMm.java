/*
 * Line-style variant that inflates its layout, keeps a title and an add button, and attaches a
 * FriendInviteListener built from this view's context to the add button. update only replaces the
 * title text.
 */
package com.alvenia.tea42.ui.widget.empty.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FriendInviteListener;

public class ELineMm extends RelativeLayout {
    private TextView mTitle;
    private TextView mAdd;

    public ELineMm(Context context) {
        this(context, null);
    }

    public ELineMm(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.e_line_mm, this);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mAdd = (TextView) findViewById(R.id.tv_add);

        // The listener is set once at construction, so later updates never change the button's
        // action.
        mAdd.setOnClickListener(new FriendInviteListener(getContext()));
    }

    public void update(String title) {
        mTitle.setText(title);
    }
}
