/*
 * A single friend cell for the timeline that shows an avatar, a status tag and a short status
 * caption. update() loads the avatar from the item's short user info, then uses the status value
 * to pick the tag drawable, the caption and its color. Statuses 1 and 2 use white text, and status
 * 3 uses gray.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.FriendELItemVo;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * 最新动态的好友子view
 */
public class TimeLineFriendItemView extends RelativeLayout
{
    /**
     * These values are compared with FriendELItemVo.getStatus() in update().
     */
    public static final int type_found   = 1;                                // 新发现
    public static final int type_wait    = 2;                                // 待确认
    public static final int type_success = 3;                                // 已添加

    private ImageView       mAvatar;                                         // 头像
    private ImageView       mTag;                                            // 状态tag
    private TextView        mDesc;                                           // 状态描述

    public TimeLineFriendItemView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        // The layout must be attached to this view before the three children can be found by id.
        LayoutInflater.from(context).inflate(R.layout.w_timeline_friend_item, this);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar_friend);
        mTag = (ImageView) findViewById(R.id.iv_tag_status_friend);
        mDesc = (TextView) findViewById(R.id.tv_desc_status_friend);
    }

    /**
     * 更新
     * 
     * @param vo
     */

    public void update(FriendELItemVo vo)
    {
        ImageLoaderHelper.displayNormal(vo.getShortUserInfo().getImageUrlMiddle(), mAvatar);
        // A status other than these three constants still updates the avatar but leaves the tag,
        // caption and color unchanged.
        switch (vo.getStatus())
        {
            case type_found:
                mTag.setImageResource(R.drawable.tag_friend_status_new);
                mDesc.setText("新发现");
                mDesc.setTextColor(getResources().getColor(R.color.white));
                break;
            case type_wait:
                mTag.setImageResource(R.drawable.tag_friend_status_wait);
                mDesc.setText("待确认");
                mDesc.setTextColor(getResources().getColor(R.color.white));
                break;
            case type_success:
                mTag.setImageResource(R.drawable.tag_friend_status_confirm);
                mDesc.setText("已添加");
                mDesc.setTextColor(getResources().getColor(R.color.gray_0));
                break;
        }
    }

}
