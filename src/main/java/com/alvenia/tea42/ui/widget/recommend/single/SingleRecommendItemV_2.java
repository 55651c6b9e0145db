/*
 * Binds one row of the single-user recommendation list to a RecommendUserNewVo. The adapter hands
 * itself over through setAdapter and passes each row's data to update. update stores the vo and
 * its nested RecommendUserInfo in fields, and updateDesc and buildInfo read those fields, so
 * neither helper works before update has run. A click anywhere on the row passes the stored vo to
 * the adapter's handleClick.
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

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserNewVo;
import com.alvenia.tea42.ui.widget.common.emoji.EmojiTextView;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

/**
 * 单人推荐列表item
 */
public class SingleRecommendItemV_2 extends LinearLayout implements ItemInterface {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mInfo;
    private EmojiTextView mDesc;


    /**
     * There is only a Context constructor, so this row is created in code rather than inflated
     * from XML with attributes.
     */
    public SingleRecommendItemV_2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_recommend_single_item_v2, this);
        this.mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        this.mName = (TextView) findViewById(R.id.tv_name);
        this.mInfo = (TextView) findViewById(R.id.tv_info);
        this.mDesc = (EmojiTextView) findViewById(R.id.tv_desc);
    }


    /**
     * Stays null until setAdapter is called. Row clicks are ignored while it is null.
     */
    BaseDataAdapter mAdapter;
    RecommendUserNewVo recommendUserNewVo;
    RecommendUserInfo recommendUserInfo;
    @Override
    public void update(Object data, int postion) {
        this.recommendUserNewVo = (RecommendUserNewVo) data;
        this.recommendUserInfo = recommendUserNewVo.getRecommendUserInfo();
        ImageLoaderHelper.displayNormal(recommendUserInfo.getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(recommendUserInfo.getName());
        // buildInfo wraps the integrity part with getBlueHtmlFont, so the joined string is parsed
        // as HTML.
        mInfo.setText(Html.fromHtml(buildInfo()));
        updateDesc();
        // The listener reads mAdapter at click time, and it replaces any earlier listener when the
        // row is reused.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    mAdapter.handleClick(recommendUserNewVo);
                }
            }
        });
    }

    /**
     * Picks the first available text in this order: the impression text, then the
     * self-introduction, then a fixed fallback line. Each choice ends with a space.
     */
    private void updateDesc() {
        if (!TextUtils.isEmpty(recommendUserNewVo.getImpressionRich())) {
            mDesc.setText("好友印象：" + recommendUserNewVo.getImpressionRich() + " ");
        } else {
            if(TextUtils.isEmpty(recommendUserInfo.getSelfIntroduce())){
                mDesc.setText("自我介绍：我太懒了~实在不想写自我介绍~ ");
            }else{
                mDesc.setText("自我介绍：" + recommendUserInfo.getSelfIntroduce() + " ");
            }
        }
    }

    /**
     * Adds age, constellation and the integrity label in that order through appendIfNotEmpty. The
     * integrity part always holds its label text, even when the score is empty.
     */
    private String buildInfo() {
        String age = InfoStringGetter.getAge(recommendUserInfo.getAge());
        String constellation = InfoStringGetter.getConstellation(recommendUserInfo.getConstellation());
        String integrity = StringUtil.getBlueHtmlFont("诚信值 "+ recommendUserNewVo.getIntegrityCore());
        StringBuffer stringBuffer = new StringBuffer();
        StringUtil.appendIfNotEmpty(stringBuffer, age);
        StringUtil.appendIfNotEmpty(stringBuffer, constellation);
        StringUtil.appendIfNotEmpty(stringBuffer, integrity);
        return stringBuffer.toString();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a BaseDataAdapter, or this cast throws.
        this.mAdapter = (BaseDataAdapter) adapter;
    }
}
