/*
 * A footer for the gossip detail screen whose share button opens a share popup built with the
 * "wx_all" key and anchored to that screen's action bar.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipDetailActivity;
import com.alvenia.tea42.ui.pop.common.PopShareOld;

public class GossipDetailFooterMe extends LinearLayout {

    private GossipDetailActivity mActivity;

    private LinearLayout mWx; // 分享到微信

    /**
     * The Activity must be a GossipDetailActivity, or this cast throws ClassCastException. The
     * typed reference is kept so the click handler can reach the activity's mMask and mActionBar.
     */
    public GossipDetailFooterMe(Activity activity) {
        super(activity);
        this.mActivity = (GossipDetailActivity) activity;

        init(activity);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_gossip_detail_footer_me, this);

        mWx = (LinearLayout) findViewById(R.id.ll_wx);

        mWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and reads mMask and mActionBar at that moment,
                // not at construction.
                PopShareOld popShareOld = new PopShareOld(mActivity, "wx_all",
                        mActivity, mActivity.mMask);
                popShareOld.show(mActivity.mActionBar);
            }
        });
    }
}
