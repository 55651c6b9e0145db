/*
 * Binds one friend notification row: the notifying user's small avatar, the notification text, its
 * formatted creation time, and a tap that opens that user's profile.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class FriendMessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private RoundAvatar mAvatar;
    private TextView mContent;
    private TextView mTime;

    private NotifyInfoVo mNotifyInfoVo;

    public FriendMessageItemHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init() {
        mAvatar = (RoundAvatar) itemView.findViewById(R.id.ra_avatar);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void update(Object obj, int position) {

        // The cast requires NotifyInfoVo items; any other object throws ClassCastException here.
        mNotifyInfoVo = (NotifyInfoVo) obj;


        mAvatar.setAvatar(mNotifyInfoVo.getShortUserInfo().getImageUrlSmall());
        mContent.setText(mNotifyInfoVo.getContent());
        mTime.setText(TimeUtil.transformLong2DateString(mNotifyInfoVo.getCreateTime()));


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads mNotifyInfoVo when tapped, so it opens the user bound last.
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mNotifyInfoVo.getShortUserInfo()));
            }
        });


    }

    /**
     * No adapter is kept, so this row reports no events back.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    /**
     * Nothing to restore: update sets every view and the click listener each time it binds.
     */
    @Override
    public void reset() {

    }

}
