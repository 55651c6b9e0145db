/*
 * System recommendation card showing avatar, name, an HTML info line with an integrity score, and
 * an emoji-capable description. update unpacks the RecommendUserNewVo and its nested
 * RecommendUserInfo into two fields that buildInfo and updateDesc both read, so those helpers
 * depend on update having set them first. Clicks hand the outer vo to the BaseDataAdapter.
 */
package com.alvenia.tea42.ui.widget.recommend.single;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserNewVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.emoji.EmojiTextView;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

public class RecommendSysItem extends LinearLayout implements ItemInterface {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mInfo;
    private EmojiTextView mDesc;

    /**
     * Set together in update; recommendUserInfo is always taken from the current
     * recommendUserNewVo, so the two stay about the same user.
     */
    private RecommendUserInfo recommendUserInfo;
    private RecommendUserNewVo recommendUserNewVo;
    private BaseDataAdapter mAdapter;

    public RecommendSysItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_recommend_sys_item, this, true);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mInfo = (TextView) findViewById(R.id.tv_info);
        mDesc = (EmojiTextView) findViewById(R.id.tv_desc);
    }

    @Override
    public void update(Object model, int position) {
        recommendUserNewVo = (RecommendUserNewVo) model;
        // Must be assigned before buildInfo and updateDesc run, since both dereference it.
        recommendUserInfo = recommendUserNewVo.getRecommendUserInfo();
        ImageLoaderHelper.displayNormal(recommendUserInfo.getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(recommendUserInfo.getName());
        // fromHtml turns the blue font markup from buildInfo into a styled span.
        mInfo.setText(Html.fromHtml(buildInfo()));

        updateDesc();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole outer vo is passed, not just the nested user info, so the adapter also
                // gets the impression and integrity data.
                if (mAdapter != null)
                    mAdapter.handleClick(recommendUserNewVo);
            }
        });
    }

    // Prefers the friends' impression, falls back to the self introduction
    private void updateDesc() {
        // TextUtils.isEmpty treats null and "" alike; for example, an empty impression with
        // introduction "abc" yields "自我介绍：abc " with the trailing space every branch appends.
        if (TextUtils.isEmpty(recommendUserNewVo.getImpressionRich())) {
            if (TextUtils.isEmpty(recommendUserInfo.getSelfIntroduce())) {
                mDesc.setText("自我介绍：我太懒了~实在不想写自我介绍~ ");
            } else {
                mDesc.setText("自我介绍：" + recommendUserInfo.getSelfIntroduce() + " ");
            }

        } else {
            mDesc.setText("好友印象：" + recommendUserNewVo.getImpressionRich() + " ");
        }
    }

    /**
     * The integrity score comes from the outer vo while age and constellation come from the nested
     * info; empty age or constellation parts are skipped by appendIfNotEmpty.
     */
    private String buildInfo() {
        String age = InfoStringGetter.getAge(recommendUserInfo.getAge());
        String con = InfoStringGetter.getConstellation(recommendUserInfo.getConstellation());
        String integityValue = StringUtil.getBlueHtmlFont("诚信值 " + recommendUserNewVo.getIntegrityCore());
        StringBuffer sb = new StringBuffer();
        StringUtil.appendIfNotEmpty(sb, age);
        StringUtil.appendIfNotEmpty(sb, con);
        StringUtil.appendIfNotEmpty(sb, integityValue);
        return sb.toString();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a BaseDataAdapter, or this cast throws ClassCastException.
        mAdapter = (BaseDataAdapter) adapter;
    }

}
