/*
 * Binds one visitor record to a RecyclerView row, showing avatar, name, a summary line and a
 * formatted time, and starts the user's activity when the row is tapped. The constructor looks up
 * the four child views once, and update fills them on every bind, using buildDesc for the summary.
 * The adapter and reset hooks do nothing here.
 */
package com.alvenia.tea42.ui.widget.message.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.domain.vo.serverVo.v_1_15.VisitorUserInfo;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

public class VisitorItemHolder extends RecyclerView.ViewHolder implements RVItemInterface{
    private CircleImageView mAvatar;
    private TextView mName;
    private TextView mDesc;
    private TextView mTime;
    public VisitorItemHolder(View itemView) {
        super(itemView);
        this.mAvatar =  (CircleImageView)itemView.findViewById(R.id.iv_avatar);
        this.mName = (TextView)itemView.findViewById(R.id.tv_name);
        this.mDesc = (TextView)itemView.findViewById(R.id.tv_desc);
        this.mTime = (TextView)itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void update(Object o, int position) {
        // The adapter must pass a VisitorUserInfo, or this cast throws ClassCastException.
        final VisitorUserInfo info = (VisitorUserInfo) o;
        ImageLoaderHelper.displayNormal(info.getUserInfo().getImageVo_avatar().getSmall(),mAvatar);
        mName.setText(info.getUserInfo().getName());
        mDesc.setText(buildDesc(info));
        mTime.setText(TimeUtil.transformLong2DateString(info.getCreateDate()));
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // user it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startSingleActivity(itemView.getContext(), UserVoHelper.getUser(info.getUserInfo()));
            }
        });
    }

    private String buildDesc(VisitorUserInfo info){
        String age = InfoStringGetter.getAge(info.getUserInfo().getAge());
        String constellation = InfoStringGetter.getConstellation(info.getUserInfo().getConstellation());
        // The fixed label prefix keeps this string non-empty, so the score is always appended,
        // even when age and constellation are skipped.
        String integrityCore = "诚信值:"+info.getIntegrityCore();

        StringBuffer buffer = new StringBuffer();
        StringUtil.appendIfNotEmpty(buffer,age);
        StringUtil.appendIfNotEmpty(buffer,constellation);
        StringUtil.appendIfNotEmpty(buffer,integrityCore);

        return buffer.toString();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
