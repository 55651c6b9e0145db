/*
 * A list row summarizing one matchmaker from a SuperMatchMakerItemInfo: an avatar with a tag, the
 * name, a service-count line, three rating lines, a busy marker and an action label. update first
 * calls reset to restore the default label, then fills each view from the entity. A tap on the
 * label opens the matchmaker screen with a short-info object built from the bound entity.
 */
package com.alvenia.tea42.ui.widget.mmp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.MMPShortInfoHelper;

public class MMPIndexItem extends LinearLayout implements ItemInterface {

    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mContent;
    private TextView mSubContent_1;
    private TextView mSubContent_2;
    private TextView mSubContent_3;
    private TextView mCommit;
    private TextView mBusy;

    /**
     * The entity most recently bound; the click listener reads this field at tap time, so it acts
     * on the row's current data.
     */
    private SuperMatchMakerItemInfo superMatchMakerItemInfo;

    public MMPIndexItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_mmp_index_item, this);

        findView();
    }

    private void findView() {
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mContent = (TextView) findViewById(R.id.tv_content);
        mCommit = (TextView) findViewById(R.id.tv_commit);
        mSubContent_1 = (TextView) findViewById(R.id.tv_sub_content_1);
        mSubContent_2 = (TextView) findViewById(R.id.tv_sub_content_2);
        mSubContent_3 = (TextView) findViewById(R.id.tv_sub_content_3);
        mBusy = (TextView) findViewById(R.id.tv_busy);
    }

    @Override
    public void update(Object entity, int position) {
        reset();

        superMatchMakerItemInfo = (SuperMatchMakerItemInfo) entity;

        // Falls back to the default round avatar when there is no image or no small image.
        if (superMatchMakerItemInfo.getImageVo() != null 
                && superMatchMakerItemInfo.getImageVo().getSmall() != null) {
            mAvatar.setAvatar(superMatchMakerItemInfo.getImageVo().getSmall());
        } else {
            mAvatar.setAvatar(R.drawable.avatar_default_circle);
        }
        mAvatar.showTagBottom(R.drawable.tag_mm_p);
        mName.setText(superMatchMakerItemInfo.getName());

        // With a nonzero subscription id the count is shown against a fixed total of one, e.g. 0
        // pair-makes gives "0/1"; otherwise the subscriber count is shown alone.
        if (superMatchMakerItemInfo.getSubscribeId() != 0) {
            mContent.setText("服务次数：" + superMatchMakerItemInfo.getPairMakeTimes() + "/1");
        } else {
            mContent.setText("服务次数：" + superMatchMakerItemInfo.getSubscriberTimes());
        }
        mSubContent_1.setText("响应速度 " + superMatchMakerItemInfo.getResponseSpeed());
        mSubContent_2.setText("服务态度 " + superMatchMakerItemInfo.getServiceAttitude());
        mSubContent_3.setText("推荐质量 " + superMatchMakerItemInfo.getServiceQuality());

        // The busy marker shows only when the service flag is false.
        if (superMatchMakerItemInfo.getServiceFlag()) {
            mBusy.setVisibility(View.GONE);
        } else {
            mBusy.setVisibility(View.VISIBLE);
        }

        // The label changes only for subscribed entries: exactly one pair-make shows the
        // to-be-rated label, any other count the in-service label; unsubscribed entries keep the
        // default set by reset.
        if (superMatchMakerItemInfo.getSubscribeId() != 0) {
            if (superMatchMakerItemInfo.getPairMakeTimes() == 1) {
                mCommit.setText("待评价");
            } else {
                mCommit.setText("服务中");
            }
        }

        mCommit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startMMPActivity(getContext(),
                        MMPShortInfoHelper.getSuperMMShortInfo(superMatchMakerItemInfo));
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    /**
     * Restores the default label so that a recycled row that showed a subscription does not carry
     * its label into an unsubscribed entry.
     */
    @Override
    public void reset() {
        mCommit.setText("查看");
    }
}
