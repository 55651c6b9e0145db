/*
 * A section header for the gossip detail list that reuses InfoTitle's views, hides its edit
 * controls, and labels the section either as the user's own answer or as friends' answers. Only
 * the own-answer case with an existing answer shows the edit control. Tapping it is reported to
 * GossipDetailAdapter as "edit_me".
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.adapter.ta.single.gossip.GossipDetailAdapter;
import com.alvenia.tea42.model.clientVo.gossip.GossipDetailTitleVo;
import com.alvenia.tea42.ui.widget.me.InfoTitle;

public class GossipDetailTitle extends InfoTitle {

    private GossipDetailAdapter mAdapter;

    public GossipDetailTitle(Context context) {
        super(context);

        // mEdit is hidden only here and never shown again, while mEditText is hidden again by each
        // reset.
        this.mEdit.setVisibility(View.GONE);
        this.mEditText.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        this.mEditText.setVisibility(View.GONE);
    }

    @Override
    public void update(Object data, int type) {
        // reset runs first and hides the edit control, so a recycled row that once showed it does
        // not keep it for a friends' section or an unanswered one.
        reset();

        GossipDetailTitleVo gossipDetailTitleVo = (GossipDetailTitleVo) data;
        // type 1: 我的回答
        if (gossipDetailTitleVo.type == GossipDetailTitleVo.me) {
            this.mTitle.setText("我的回答");

            // 已经回答
            if (gossipDetailTitleVo.answered) {
                this.mEditText.setVisibility(View.VISIBLE);

                mEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.handleClick("edit_me");
                    }
                });
            }
        } else {
            this.mTitle.setText("好友的回答");
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (GossipDetailAdapter) adapter;
    }
}
