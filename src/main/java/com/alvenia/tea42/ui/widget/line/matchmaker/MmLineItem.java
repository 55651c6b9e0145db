/*
 * List row for one friend: update casts the bound object to FriendSortModel, shows the friend's
 * small avatar and name, and wires the click targets. Friends with role 2 lose the line and
 * recommend entries, and their title opens the matchmaker page; others keep both entries, and
 * their title opens the user home page. The chat entry is wired the same way for every friend.
 */
package com.alvenia.tea42.ui.widget.line.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * @类描述: 封装好友匹配列表的Item
 */
public class MmLineItem extends LinearLayout implements ItemInterface {

    private LinearLayout mTitleLayout;
    private CircleImageView mAvatar;
    private TextView mName;
    private LinearLayout mChat;
    private LinearLayout mLine;
    private LinearLayout mRecommend;

    public MmLineItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_mm_item, this);

        mTitleLayout = (LinearLayout) findViewById(R.id.ll_title);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mChat = (LinearLayout) findViewById(R.id.ll_chat);
        mLine = (LinearLayout) findViewById(R.id.ll_line);
        mRecommend = (LinearLayout) findViewById(R.id.ll_recommend);
    }

    @Override
    public void update(Object obj, int type) {

        // Expects a FriendSortModel; any other object makes this cast throw ClassCastException.
        FriendSortModel friendSortModel = (FriendSortModel) obj;
        final FriendInfo friendInfo = friendSortModel.getFriendInfo();
        ImageLoaderHelper.displayNormal(friendInfo.getImageVo_avatar().getSmall(), mAvatar);
        mName.setText(friendInfo.getName());
        /**
         * 角色为2时隐藏匹配和推荐入口, 点击标题进入红娘页面; 否则点击标题进入用户主页
         */
        if (friendInfo.getRole() == 2) {
            // Hidden entries also have their listeners cleared, so a row reused after showing a
            // non-role-2 friend keeps no handler that points at that earlier friend.
            mLine.setVisibility(View.GONE);
            mRecommend.setVisibility(View.GONE);
            mLine.setOnClickListener(null);
            mRecommend.setOnClickListener(null);

            mTitleLayout.setOnClickListener(new MatchmakerListener(getContext(),
                    UserVoHelper.getUser(friendInfo)));
        } else {
            // Visibility is set back explicitly because a reused row may have been hidden by an
            // earlier role-2 binding.
            mLine.setVisibility(View.VISIBLE);
            mRecommend.setVisibility(View.VISIBLE);
            mLine.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user object is built from friendInfo on each tap, using the friend
                    // captured at this update.
                    IntentUtil.startLineIndexActivity(getContext(), UserVoHelper.getUser(friendInfo));
                }
            });
            mRecommend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startRecommendToUUFriendActivity(getContext(), UserVoHelper.getUser(friendInfo));

                }
            });

            mTitleLayout.setOnClickListener(new UserHomeListener(getContext(),
                    UserVoHelper.getUser(friendInfo)));
        }
        mChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat target id is the friend's uuid prefixed with "uu_", for example uuid
                // 123 opens chat "uu_123".
                IntentUtil.startChatActivity(getContext(), "uu_" + friendInfo.getUuid(), null);
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
