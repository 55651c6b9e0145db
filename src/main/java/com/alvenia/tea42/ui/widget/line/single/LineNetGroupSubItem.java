/*
 * Renders one member row under a line-net group. update accepts either a FriendSortModel or a
 * SuperMatchMakerItemInfo and fills the same views differently for each. A friend row shows
 * avatar, name, relationship text, a gender icon and a role tag, and a tap opens that user's
 * profile. A super-matchmaker row shows a recommendation count and a status tip, and a tap opens
 * the matchmaker screen. reset does nothing, so update sets the visibility of the gender icon and
 * the tip in both branches itself, and a row updated again keeps none of the other kind's views.
 */
package com.alvenia.tea42.ui.widget.line.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.MMPShortInfoHelper;
import com.alvenia.tea42.util.UserVoHelper;

public class LineNetGroupSubItem extends LinearLayout implements ItemInterface {

    private RoundAvatar mAvatar;
    private TextView mName;
    private ImageView mSex;
    private TextView mDesc;
    private TextView mTip;
    private FriendSortModel friendSortModel;
    private SuperMatchMakerItemInfo superMatchMakerItemInfo;

    public LineNetGroupSubItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_net_group_sub_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);

        mName = (TextView) findViewById(R.id.tv_name);

        mSex = (ImageView) findViewById(R.id.iv_sex);

        mDesc = (TextView) findViewById(R.id.tv_desc);

        mTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void update(Object object, int type) {
        reset();
        // Any object that is not a FriendSortModel goes to the else branch and is cast to
        // SuperMatchMakerItemInfo, which throws ClassCastException for other types.
        if(object instanceof FriendSortModel) {
            friendSortModel = (FriendSortModel) object;
            final FriendInfo friendInfo = friendSortModel.getFriendInfo();
            mAvatar.setAvatar(friendInfo.getImageVo_avatar().getSmall());
            mName.setText(friendInfo.getName());
            // Role 2 only changes the avatar's bottom tag. Both branches install the same
            // profile-opening listener, which replaces any listener from an earlier update.
            if (friendInfo.getRole() == 2) {
                mAvatar.showTagBottom(R.drawable.tag_matchmaker);
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActivity.launch(getContext(), UserVoHelper.getUser(friendInfo));
                    }
                });
            } else {
                mAvatar.showTagBottom(R.drawable.tag_single);
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActivity.launch(getContext(), UserVoHelper.getUser(friendInfo));
                    }
                });
            }
            mDesc.setText(friendInfo.getRelationShip());


            mSex.setVisibility(View.VISIBLE);
            // Gender 1 shows the male icon; every other value shows the female icon.
            if (friendInfo.getGender() == 1) {
                mSex.setImageResource(R.drawable.tag_male);
            } else {
                mSex.setImageResource(R.drawable.tag_female);
            }
            mTip.setVisibility(View.GONE);
        } else {
            superMatchMakerItemInfo = (SuperMatchMakerItemInfo) object;
            mAvatar.setAvatar(superMatchMakerItemInfo.getImageVo().getSmall());
            mName.setText(superMatchMakerItemInfo.getName());
            mAvatar.showTagBottom(R.drawable.tag_mm_p);
            // Shows the pair-make count against a fixed 6, so a count of 4 renders as 为我推荐4/6.
            mDesc.setText("为我推荐" + superMatchMakerItemInfo.getPairMakeTimes() + "/" + 6);

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field at click time, so it uses whichever
                    // SuperMatchMakerItemInfo was bound last.
                    IntentUtil.startMMPActivity(getContext(), MMPShortInfoHelper.getSuperMMShortInfo(superMatchMakerItemInfo));
                }
            });

            mTip.setVisibility(View.VISIBLE);
            // 待评价 appears only when the count is exactly 6 and the commented flag is not set. A
            // count above 6, or a set flag, shows 服务中.
            if (superMatchMakerItemInfo.getPairMakeTimes() == 6 && !superMatchMakerItemInfo.getCommentedFlag()) {
                mTip.setText("待评价");
            } else {
                mTip.setText("服务中");
            }

            mSex.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

}
