/*
 * Binds one SimpleUserInfo row of a favorites list: the small avatar, a tag icon picked by role,
 * the name, a description joined from age, constellation and credit, and the formatted time. A tap
 * converts the row to a user object with UserVoHelper and opens UserActivity. A long press hands
 * the row's data and position to the FavoritesAdapter stored by setAdapter. Both listeners are
 * replaced on every bind, so each captures the data of the current row.
 */
package com.alvenia.tea42.ui.holder.user.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.FavoritesAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

public class FavoritesItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    /**
     * Set only by setAdapter and null until then; the long-press handler skips the adapter call in
     * that case.
     */
    private FavoritesAdapter mAdapter;

    private CircleImageView mAvatar;
    private TextView mName;
    private TextView mTime;
    private TextView mDesc;
    private ImageView mTag;

    public FavoritesItemHolder(View itemView) {
        super(itemView);

        mAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mTag = (ImageView) itemView.findViewById(R.id.iv_tag);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void update(final Object obj, final int position) {
        final SimpleUserInfo simpleUserInfo = (SimpleUserInfo) obj;

        // 头像 标签
        ImageLoaderHelper.displayNormal(simpleUserInfo.getImageVo_avatar().getSmall(), mAvatar);
        // Role 1 shows tag_single; every other value, including unexpected ones, falls back to
        // tag_matchmaker.
        if (simpleUserInfo.getRole() == 1) {
            mTag.setImageResource(R.drawable.tag_single);
        } else {
            mTag.setImageResource(R.drawable.tag_matchmaker);
        }

        // 名字
        mName.setText(simpleUserInfo.getName());

        // 描述
        mDesc.setText(buildDesc(simpleUserInfo));

        // 时间
        mTime.setText(TimeUtil.transformLong2DateString(simpleUserInfo.getTime()));

        // Event
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(simpleUserInfo));
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mAdapter != null) {
                    mAdapter.event(simpleUserInfo, getPosition());
                }
                // Returning true consumes the long press even when no adapter is set, so the click
                // listener does not also fire.
                return true;
            }
        });
    }

    /**
     * Appends age, constellation and credit in that order, each only when
     * StringUtil.appendIfNotEmpty accepts it; the credit part always carries its label.
     */
    private String buildDesc(SimpleUserInfo simpleUserInfo) {
        String age = InfoStringGetter.getAge(simpleUserInfo.getAge());
        String constellation = InfoStringGetter.getConstellation(simpleUserInfo.getConstellation());
        // The label means integrity value and is followed by the raw score, e.g. a score of 80
        // gives 诚信值:80.
        String credits = "诚信值:" + simpleUserInfo.getIntegrityCore();

        StringBuffer sb = new StringBuffer();

        StringUtil.appendIfNotEmpty(sb, age);
        StringUtil.appendIfNotEmpty(sb, constellation);
        StringUtil.appendIfNotEmpty(sb, credits);

        return sb.toString();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (FavoritesAdapter) adapter;
    }

    @Override
    public void reset() {
    }
}
