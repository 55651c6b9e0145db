/*
 * Second-level friend row. update reads the ShortUserInfo inside a UserRelationInfo to set the
 * avatar image with a role tag under it, the name and the relationship text. It then makes the row
 * open that user's home page on click.
 */
package com.alvenia.tea42.ui.widget.ta.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_5.UserRelationInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.UserVoHelper;

/**
 * 牵线的Ta的好友列表二级好友
 */
public class TaFriendLevel2Item extends LinearLayout implements ItemInterface {

    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mRelation;


    /**
     * Only a Context constructor exists, so the row is built in code rather than inflated from
     * XML.
     */
    public TaFriendLevel2Item(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_friend_level_2_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mRelation = (TextView) findViewById(R.id.tv_relation);

    }

    @Override
    public void update(Object vo, int position) {
        UserRelationInfo item = (UserRelationInfo) vo;

        // 设置头像
        mAvatar.setAvatar(item.getShortUserInfo().getImageUrlSmall());

        // 设置角色
        if(item.getShortUserInfo().getRole() == 1) {
            mAvatar.showTagBottom(R.drawable.tag_single);
        } else {
            mAvatar.showTagBottom(R.drawable.tag_matchmaker);
        }

        // 设置姓名
        mName.setText(item.getShortUserInfo().getName());

        // 设置关系
        mRelation.setText(item.getRelationShip());

        // The listener is replaced on each update, so a reused row opens the user it currently
        // shows.
        setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(item.getShortUserInfo())));
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
