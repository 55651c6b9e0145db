/*
 * A detail-list row that shows one answer's text and time, with an avatar chosen by who answered.
 * If the answerer's id matches the user held by GossipDetailAdapter, that user's avatar image is
 * loaded. Otherwise a bundled placeholder is shown, with a separate drawable for answers flagged
 * by getWeiXinAnswer.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_13.GossipReceiptInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipDetailAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SingleGossipDetailItem extends LinearLayout implements ItemInterface {

    private TextView mAnswer;
    private CircleImageView mAvatar;
    private TextView mTime;

    private GossipDetailAdapter mAdapter;

    public SingleGossipDetailItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_single_gossip_detail_item, this);

        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mTime = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object data, int type) {
        GossipReceiptInfo gossipReceiptInfo = (GossipReceiptInfo) data;
        mAnswer.setText(gossipReceiptInfo.getContent());
        mTime.setText(TimeUtil.transformLong2DateString(gossipReceiptInfo.getAnswerData()));

        // 回答者是该用户本人
        if (gossipReceiptInfo.getReceiptUId() == mAdapter.getUser().uid) {
            ImageLoaderHelper.loadByImageVo(mAdapter.getUser().imageVo_avatar, mAvatar, 1);
        } else {
            // 是否通过微信回答
            boolean isWx = gossipReceiptInfo.getWeiXinAnswer();

            // Answers from anyone other than the user get a local drawable instead of a loaded
            // image, and which drawable depends only on this flag.
            if (isWx) {
                mAvatar.setImageResource(R.drawable.avatar_wx_small);
            } else {
                mAvatar.setImageResource(R.drawable.avatar_default_circle_small);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (GossipDetailAdapter) adapter;
    }
}
