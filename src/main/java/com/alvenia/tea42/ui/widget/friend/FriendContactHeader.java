/*
 * Header that wraps a single SwitchItem labelled for turning on the contact book: it inflates the
 * layout, sets that label once, and then forwards the check listener and the checked state
 * straight to the switch. The caller supplies both the initial state and the reaction to toggles,
 * and chooses the order in which setChecked and setCheckListener are called.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;

public class FriendContactHeader extends LinearLayout {
    private SwitchItem mSwitchItem;

    public FriendContactHeader(Context context) {
        this(context, null);
    }

    public FriendContactHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_friend_contact_item, this);

        mSwitchItem = (SwitchItem) findViewById(R.id.si);
        mSwitchItem.update("开启通讯录");
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener) {
        mSwitchItem.setCheckListener(checkListener);
    }

    public void setChecked(boolean isChecked) {
        mSwitchItem.setChecked(isChecked);
    }
}
