/*
 * Binds one heart notification row with its text and formatted creation time, and opens the
 * notifying user's profile on tap; no avatar is shown.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class HeartMessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {


    private TextView mContent;
    private TextView mTime;

    private NotifyInfoVo mNotifyInfoVo;

    public HeartMessageItemHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init() {
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);

    }

    @Override
    public void update(Object obj, int position) {

        // Items must be NotifyInfoVo; any other object throws ClassCastException here.
        mNotifyInfoVo = (NotifyInfoVo) obj;


        mContent.setText(mNotifyInfoVo.getContent());
        mTime.setText(TimeUtil.transformLong2DateString(mNotifyInfoVo.getCreateTime()));


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the user bound last.
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mNotifyInfoVo.getShortUserInfo()));
            }
        });


    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    /**
     * Nothing to restore, since update sets both texts and the listener on every bind.
     */
    @Override
    public void reset() {

    }

}
