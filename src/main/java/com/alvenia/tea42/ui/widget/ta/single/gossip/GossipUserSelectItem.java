/*
 * A single-choice row in a user picker that shows an avatar, a name and a check mark taken from a
 * ShortUserInfoSortModel. Selection state lives in the model's selected flag, not in the view. A
 * tap asks GossipUserSelectAdapter to clear the current selection and marks this model. It then
 * refreshes the list so the rows redraw from their models, and finally reports the chosen model to
 * the adapter.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.gossip.GossipUserSelectAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.common.ShortUserInfoSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class GossipUserSelectItem extends LinearLayout implements ItemInterface {

    private GossipUserSelectAdapter mAdapter;

    private ShortUserInfoSortModel shortUserInfoSortModel;

    private LinearLayout mGlobal;
    private CircleImageView mAvatar;
    private TextView mName;
    private TextView mRelationship;
    private ImageView mSelected;

    public GossipUserSelectItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_gossip_user_select, this);

        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mRelationship = (TextView) findViewById(R.id.tv_relationship);
        mSelected = (ImageView) findViewById(R.id.iv_selected);
    }

    @Override
    public void update(Object obj, int type) {
        shortUserInfoSortModel = (ShortUserInfoSortModel) obj;
        ShortUserInfo shortUserInfo = shortUserInfoSortModel.shortUserInfo;

        ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getSmall(), mAvatar);
        mName.setText(shortUserInfo.getName());
        // The relationship label is hidden on every update.
        mRelationship.setVisibility(GONE);

        // INVISIBLE rather than GONE keeps the check mark's layout space, so the row's layout does
        // not shift when selection changes.
        if (shortUserInfoSortModel.selected) {
            mSelected.setVisibility(VISIBLE);
        } else {
            mSelected.setVisibility(INVISIBLE);
        }

        mGlobal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag after clearSelected keeps it from being cleared again.
                // notifyDataSetChanged then makes the visible rows redraw from their models, and
                // only after that is the choice reported.
                mAdapter.clearSelected();
                shortUserInfoSortModel.selected = true;
                mAdapter.notifyDataSetChanged();

                mAdapter.handleClick(shortUserInfoSortModel);
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (GossipUserSelectAdapter) adapter;
    }

    @Override
    public void reset() {
        // This uses GONE while update uses INVISIBLE, so a row that is reset but not yet updated
        // also loses the check mark's space.
        mSelected.setVisibility(GONE);
    }
}
