/*
 * Friend-list row: update takes a FriendSortModel, shows the friend's small avatar, name and
 * relationship in parentheses, then picks a bottom tag and a tap target from the friend's role.
 * reset and setAdapter are empty, so the row keeps no adapter and all behaviour is set again on
 * each bind.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.UserVoHelper;

public class FriendItem extends LinearLayout implements ItemInterface {
    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mRelationship;


    public FriendItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_friend_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mRelationship = (TextView) findViewById(R.id.tv_relationship);
    }

    @Override
    public void update(Object obj, int position) {
        FriendSortModel friendSortModel = (FriendSortModel) obj;

        FriendInfo friendInfo = friendSortModel.getFriendInfo();
        mAvatar.setAvatar(friendInfo.getImageVo_avatar().getSmall());
        mName.setText(friendInfo.getName());
        mRelationship.setText("(" + friendInfo.getRelationShip() + ")");

        // Role 2 gets the matchmaker tag and a MatchmakerListener; every other role value falls to
        // the single tag and a UserHomeListener. Both listeners get a user built by UserVoHelper
        // from the same FriendInfo, and the row listener is replaced on each bind so recycling
        // never keeps the old target.
        if (friendInfo.getRole() == 2) {
            mAvatar.showTagBottom(R.drawable.tag_matchmaker);
            setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(friendInfo)));
        } else {
            mAvatar.showTagBottom(R.drawable.tag_single);
            setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(friendInfo)));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
