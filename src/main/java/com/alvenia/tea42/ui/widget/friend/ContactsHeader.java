/*
 * Draws one of two fixed contact-list header rows, chosen by the HEART_BOX or NEW_FRIEND constant
 * passed to update. The constructor inflates the layout and caches the avatar, title and unread
 * views. update sets the icon, the title and the click target, and shows the unread marker from
 * static counters on MineIndexFragment. Because update reads those counters each time it runs,
 * calling it again refreshes the marker after the counters change.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FriendNewListener;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;

public class ContactsHeader extends LinearLayout {

    public static final int HEART_BOX  = 0x001;
    public static final int NEW_FRIEND = 0x002;

    private RoundAvatar mAvatar;
    private TextView    mTitle;
    private ImageView   mUnread;

    public ContactsHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_contacts_header, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mUnread = (ImageView) findViewById(R.id.iv_unread);
    }

    /**
     * A type other than the two constants matches no case and leaves the views and the listener as
     * they were.
     */
    public void update(int type) {
        switch (type) {
            case HEART_BOX:
                mAvatar.setAvatar(R.drawable.avatar_heart_box);
                mTitle.setText("心动格");

                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtil.startHeartBoxActivity(getContext());
                    }
                });

                if (MineIndexFragment.heart.get() > 0) {
                    mUnread.setVisibility(View.VISIBLE);
                } else {
                    mUnread.setVisibility(View.GONE);
                }
                break;
            case NEW_FRIEND:
                mAvatar.setAvatar(R.drawable.avatar_friend_new);
                mTitle.setText("新的好友");
                this.setOnClickListener(new FriendNewListener(getContext()));

                // The marker shows when friend applications and newly found friends together
                // exceed zero; for example, 0 applications plus 1 found shows it.
                if (MineIndexFragment.friendApply.get() + MineIndexFragment.newFriendFound.get() > 0) {
                    mUnread.setVisibility(View.VISIBLE);
                } else {
                    mUnread.setVisibility(View.GONE);
                }
                break;
        }
    }
}
