/*
 * Row for a new-friend request list: update binds a NewFriendVo, shows avatar and name, shows the
 * contact-book name only when it is non-empty, and derives both the status button and the row tap
 * from the two flags fromStatus and toStatus. The status button routes through this view's own
 * onClick to FriendNewAdapter.handleClick, so setAdapter must run before an actionable status is
 * tapped. Row taps open a profile only when both flags are true.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.NewFriendVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendNewAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.UserVoHelper;

public class FriendNewItem extends LinearLayout implements ItemInterface, View.OnClickListener {
    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mContactName;
    private TextView mStatus;

    private FriendNewAdapter mFriendNewAdapter;
    private NewFriendVo newFriendVo;

    public FriendNewItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_friend_new_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mContactName = (TextView) findViewById(R.id.tv_contact_name);
        mStatus = (TextView) findViewById(R.id.tv_status);
    }

    @Override
    public void update(Object obj, int position) {

        newFriendVo = (NewFriendVo) obj;

        mAvatar.setAvatar(newFriendVo.getImageVo_avatar().getSmall());

        mName.setText(newFriendVo.getName());
        // Null and empty names both hide the view with GONE, so it takes no space.
        if (newFriendVo.getContactName() != null && !newFriendVo.getContactName().equals("")) {
            mContactName.setText(newFriendVo.getContactName());
            mContactName.setVisibility(VISIBLE);
        } else {
            mContactName.setVisibility(GONE);
        }

        boolean fromStatus = newFriendVo.getFromStatus();
        boolean toStatus = newFriendVo.getToStatus();

        // The four flag combinations give four labels: both true is an inert gray added text, from
        // only is an inert awaiting-reply text, neither is an add-friend button and to only, the
        // final else, is a pass-verification button. The inert cases clear the listener and
        // background so a recycled row loses the button look.
        if (fromStatus && toStatus) {

            mStatus.setTextColor(getResources().getColor(R.color.gray_0));
            mStatus.setText("已添加");
            mStatus.setOnClickListener(null);
            mStatus.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (fromStatus && !toStatus) {
            mStatus.setTextColor(getResources().getColor(R.color.gray_0));
            mStatus.setText("等待答复");
            mStatus.setOnClickListener(null);
            mStatus.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (!fromStatus && !toStatus) {
            mStatus.setText("加为好友");
            mStatus.setTextColor(getResources().getColorStateList(R.color.text_blue2white));
            mStatus.setBackgroundResource(R.drawable.btn_blue_hollow);
            mStatus.setOnClickListener(this);
        } else {
            mStatus.setText("通过验证");
            mStatus.setTextColor(getResources().getColorStateList(R.color.text_blue2white));
            mStatus.setBackgroundResource(R.drawable.btn_blue_hollow);
            mStatus.setOnClickListener(this);
        }

        // The row tap is cleared for anything but a fully added friend, so a recycled row cannot
        // keep the previous profile listener; role 2 uses MatchmakerListener, other roles
        // UserHomeListener.
        if (fromStatus && toStatus) {
            if (newFriendVo.getRole() == 2) {
                setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(newFriendVo)));
            } else {
                setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(newFriendVo)));
            }
        } else {
            setOnClickListener(null);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

        mFriendNewAdapter = (FriendNewAdapter) adapter;
    }

    @Override
    public void onClick(View view) {
        // Only the status view's id is handled, since this view is registered as the listener only
        // on the status view.
        switch (view.getId()) {
            case R.id.tv_status:

                mFriendNewAdapter.handleClick(newFriendVo);
                break;
        }
    }
}
