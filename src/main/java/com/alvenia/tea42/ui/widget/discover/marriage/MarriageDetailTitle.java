/*
 * Shows a header row for a reward detail screen. The constructors inflate a layout and cache its
 * avatar, title and end-time views. Each call to update fills those views from a VirtualUserVo. It
 * also makes the whole header open a web page for that virtual user.
 */
package com.alvenia.tea42.ui.widget.discover.marriage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MarriageDetailTitle extends FrameLayout {
    private ImageView mAvatarIV;
    private TextView mTitleTV;
    private TextView mEndTimeTV;

    /**
     * Holds the last object passed to update; the click listener reads this field when clicked, so
     * a later update also changes the page that opens.
     */
    private VirtualUserVo mVirtualUserVo;

    public MarriageDetailTitle(Context context) {
        this(context, null);
    }

    public MarriageDetailTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarriageDetailTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The one- and two-argument constructors delegate here, so every construction path
        // inflates the layout before update can touch the views.
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated children directly to this FrameLayout, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.w_marriage_detail_title, this);

        mAvatarIV = (ImageView) findViewById(R.id.iv_avatar);
        mTitleTV = (TextView) findViewById(R.id.tv_title);
        mEndTimeTV = (TextView) findViewById(R.id.tv_end_time);
    }

    public void update(final VirtualUserVo virtualUserVo) {
        mVirtualUserVo = virtualUserVo;

        ImageLoaderHelper.loadByImageVo(mVirtualUserVo.getImageVo(), mAvatarIV, 2);
        mTitleTV.setText(mVirtualUserVo.getRewardTitle());
        // The end time is turned into a date string by TimeUtil and shown after a fixed label.
        mEndTimeTV.setText("截止时间：" + TimeUtil.transformLong2DateStringSimple(mVirtualUserVo.getEndTime()));

        // A new listener replaces the previous one on every update, so only one click target is
        // ever active.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UUWebActivity.launch(getContext(), UUWebPresenter.NEW_MARRIAGE_URL + mVirtualUserVo.getVirtualUserId());
            }
        });
    }
}
