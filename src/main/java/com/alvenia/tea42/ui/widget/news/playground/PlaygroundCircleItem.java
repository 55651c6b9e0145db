/*
 * Binds one social circle to a row inherited from CircleItem, showing a cover image, title,
 * story-count line and new or hot badge. A tap asks the list adapter to switch to that circle.
 * setAdapter() supplies that adapter, and without it taps are ignored.
 */
package com.alvenia.tea42.ui.widget.news.playground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsPlaygroundAdapter;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.widget.news.base.CircleItem;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class PlaygroundCircleItem extends CircleItem {
    public NewsPlaygroundAdapter mAdapter;
    public SocialCircleInfo mInfo;

    public PlaygroundCircleItem(Context context) {
        this(context, null);
    }

    public PlaygroundCircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(Object object, int position) {
        mInfo = (SocialCircleInfo) object;
        ImageLoaderHelper.displayNormal(mInfo.getImageVo().getBig(), mTitleImage);
        mTitle.setText(mInfo.getTitle());
        // A story count of 12 shows as "12条内容".
        mDesc.setText(mInfo.getStoryCount() + "条内容");

        // Growth degree 1 shows the new badge and 2 the hot badge; any other value removes the
        // badge from layout with GONE.
        if (mInfo.getGrowthDegree() == 1) {
            mArrow.setImageResource(R.drawable.circle_new);
            mArrow.setVisibility(VISIBLE);
        } else if (mInfo.getGrowthDegree() == 2) {
            mArrow.setImageResource(R.drawable.circle_hot);
            mArrow.setVisibility(VISIBLE);
        } else {
            mArrow.setVisibility(GONE);
        }

        // The listener is replaced on each update() and reads mInfo when tapped, so it always
        // sends the circle most recently bound.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    Msg msg = new Msg(Msg.NEWS_PLAYGROUND_SWITCH_CIRCLE);
                    msg.obj = mInfo;
                    mAdapter.handleClick(msg);
                }
            }
        });

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (NewsPlaygroundAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
