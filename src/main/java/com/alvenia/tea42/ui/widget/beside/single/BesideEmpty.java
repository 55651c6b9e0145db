/*
 * Builds a fixed two-entry panel by inflating a layout and filling both BesideEmptyItem children
 * once, during construction. Each entry gets a title, a subtitle, a button drawable and a click
 * handler. The first opens the friend-invite index screen and the second opens the MMP index
 * screen. Nothing here changes the entries after construction, and both constructors share init.
 */
package com.alvenia.tea42.ui.widget.beside.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.IntentUtil;

public class BesideEmpty extends LinearLayout {
    private BesideEmptyItem mFriend;
    private BesideEmptyItem mLine;

    public BesideEmpty(Context context) {
        super(context);
        init(context);
    }

    public BesideEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both the code constructor and the XML-inflation constructor route here, so the children are
     * wired the same way however the view is created.
     */
    private void init(Context context) {
        // Inflating into this makes the children part of this view, which lets findViewById below
        // find them. The casts require the layout to declare BesideEmptyItem for both ids.
        LayoutInflater.from(context).inflate(R.layout.w_beside_empty, this);
        mFriend = (BesideEmptyItem) findViewById(R.id.ei_friend);
        mLine = (BesideEmptyItem) findViewById(R.id.ei_line);

        mFriend.update("邀请好友", "发现他身边的单身", R.drawable.btn_blue2dark, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is looked up when the click happens, so it is the context hosting
                // the view at that moment.
                IntentUtil.startFriendInviteIndexActivity(getContext());
            }
        });

        mLine.update("恋爱经纪人", "为你量身定制牵线", R.drawable.btn_pink2dark, new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startMMPIndexActivity(getContext());
            }
        });
    }

}
