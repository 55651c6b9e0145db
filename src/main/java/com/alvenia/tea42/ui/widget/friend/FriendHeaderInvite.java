/*
 * Builds a white, horizontal header row in code, with 15 dp padding on each side and one black 16
 * sp title. No click handling is set here.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * List header row "邀请微信好友" (invite WeChat friends); the screen sets what a tap does.
 */
public class FriendHeaderInvite extends LinearLayout {

    public FriendHeaderInvite(Context context) {
        super(context);
        init(context);
    }

    public FriendHeaderInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts 15 dp to pixels with the screen density, e.g. 45 px at density 3.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("邀请微信好友");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        addView(title);
    }
}
