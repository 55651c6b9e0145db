/*
 * Binds one profile-visitor entry to a list row: avatar, name, a summary line and the visit date.
 * update casts the item, fills the views and builds the summary through buildDesc. Tapping the row
 * opens the visitor's profile.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_15.VisitorUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VisitorMessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private CircleImageView mAvatar;
    private TextView mName, mDesc, mTime;

    public VisitorMessageItemHolder(View itemView) {
        super(itemView);
        mAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void reset() {
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }

    @Override
    public void update(Object obj, int position) {
        // Declared final so that the click listener below captures this binding's visitor.
        final VisitorUserInfo visitorUserInfo = (VisitorUserInfo) obj;
        // The avatar loads only when both the image and its small URL exist. Otherwise the pending
        // load is cancelled and the default picture shown.
        if (visitorUserInfo.getUserInfo().getImageVo_avatar() != null && visitorUserInfo.getUserInfo().getImageVo_avatar().getSmall() != null) {
            ImageLoaderHelper.displayNormal(visitorUserInfo.getUserInfo().getImageVo_avatar().getSmall(), mAvatar);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(mAvatar);
            mAvatar.setImageResource(R.drawable.avatar_default_circle);
        }
        mName.setText(visitorUserInfo.getUserInfo().getName());
        mDesc.setText(buildDesc(visitorUserInfo));
        // The visit time is shown as a formatted date, not as a relative time.
        mTime.setText(TimeUtil.transformLong2DateString(visitorUserInfo.getCreateDate()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(visitorUserInfo.getUserInfo()));
            }
        });
    }

    /**
     * Builds the summary from age, constellation and integrity score through
     * StringUtil.appendIfNotEmpty, so an empty age or constellation string is left out. The score
     * part always carries its "诚信值:" label, so it is never empty, even when the score itself is
     * null.
     */
    private String buildDesc(VisitorUserInfo visitorUserInfo) {
        String age = InfoStringGetter.getAge(visitorUserInfo.getUserInfo().getAge());
        String constellation = InfoStringGetter.getConstellation(visitorUserInfo.getUserInfo().getConstellation());
        String credit = "诚信值:" + visitorUserInfo.getIntegrityCore();
        StringBuffer stringBuffer = new StringBuffer();
        StringUtil.appendIfNotEmpty(stringBuffer, age);
        StringUtil.appendIfNotEmpty(stringBuffer, constellation);
        StringUtil.appendIfNotEmpty(stringBuffer, credit);
        return stringBuffer.toString();
    }
}
