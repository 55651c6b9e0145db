/*
 * Binds one user from a filtered matchmaking list to a row, showing avatar, name, an HTML info
 * line and a one-line description. There is no static factory, so the caller inflates the layout,
 * and it must contain the four view ids looked up in `init`, or the setters in `update` fail on
 * null views. Tapping the row always opens that user's profile.
 */
package com.alvenia.tea42.ui.holder.matchmaking;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

public class MatchmakingFilterItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private TextView mName, mInfo, mDesc;
    private ImageView mAvatar;
    private SimpleUserInfo mSimpleUserInfo;

    public MatchmakingFilterItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init(){
        mAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mInfo = (TextView) itemView.findViewById(R.id.tv_info);
        mDesc = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void update(Object obj, int position) {
        reset();
        mSimpleUserInfo = (SimpleUserInfo) obj;
        ImageLoaderHelper.displayNormal(mSimpleUserInfo.getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(mSimpleUserInfo.getName());
        // `buildInfo` depends on `mSimpleUserInfo` being set just above.
        mInfo.setText(Html.fromHtml(buildInfo()));

        // Description priority is impression, then self-introduction, then a fixed fallback
        // sentence, each checked with `EmptyUtil.isEmpty`; the text is set as plain text, so
        // unlike the info line no HTML is parsed.
        if(!EmptyUtil.isEmpty(mSimpleUserInfo.getImpression())){
            mDesc.setText("好友印象："+ mSimpleUserInfo.getImpression());
        } else if(!EmptyUtil.isEmpty(mSimpleUserInfo.getSelfIntroduce())){
            mDesc.setText("自我介绍：" + mSimpleUserInfo.getSelfIntroduce());
        } else {
            mDesc.setText("自我介绍：这家伙很懒，什么都没留下");
        }

        // No role check here, unlike the suggestion row. The listener reads `mSimpleUserInfo` when
        // clicked, so it opens the last user bound to this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mSimpleUserInfo));
            }
        });
    }

    /**
     * Same composition as the suggestion row: age, constellation, then the integrity score label
     * in blue font markup, each added through `StringUtil.appendIfNotEmpty`.
     */
    private String buildInfo() {
        String age = InfoStringGetter.getAge(mSimpleUserInfo.getAge());
        String star = InfoStringGetter.getConstellation(mSimpleUserInfo.getConstellation());
        String creditIntegrity = "诚信值 " + mSimpleUserInfo.getIntegrityCore();

        creditIntegrity = StringUtil.getBlueHtmlFont(creditIntegrity);

        StringBuffer b = new StringBuffer();

        StringUtil.appendIfNotEmpty(b, age);
        StringUtil.appendIfNotEmpty(b, star);
        StringUtil.appendIfNotEmpty(b, creditIntegrity);
        return b.toString();
    }

    @Override
    public void reset() {

    }
}
