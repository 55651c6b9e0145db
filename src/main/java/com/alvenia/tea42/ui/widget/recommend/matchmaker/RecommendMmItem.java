/*
 * One selectable friend row in a picker, showing avatar, name and a check indicator that mirrors
 * the FriendSortModel's check flag. A click flips that flag on the model, swaps the indicator
 * image, and then notifies the adapter, so the adapter always sees the updated flag. The number
 * text is hidden when the row is built.
 */
package com.alvenia.tea42.ui.widget.recommend.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.recommend.RecommendAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class RecommendMmItem extends LinearLayout implements ItemInterface {

    private CircleImageView mAvatar;
    private TextView mName;
    private TextView mNumber;
    private ImageView mSelected;

    private RecommendAdapter mAdapter;

    /**
     * Kept so the click listener toggles the model currently bound to this row rather than one
     * captured earlier.
     */
    private FriendSortModel mFriendSortModel;

    public RecommendMmItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_recommend_mm_item, this, true);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mNumber = (TextView) findViewById(R.id.tv_number);
        mSelected = (ImageView) findViewById(R.id.iv_selected);

        // Nothing in this class makes the number view visible again.
        mNumber.setVisibility(GONE);
    }

    @Override
    public void update(Object model, int position) {
        mFriendSortModel = (FriendSortModel) model;
        ImageLoaderHelper.displayNormal(mFriendSortModel.getFriendInfo().getImageVo_avatar().getSmall(), mAvatar);
        mName.setText(mFriendSortModel.getFriendInfo().getName());

        // The indicator is set from the model on every bind; without this, a recycled row would
        // keep the previous friend's selection image.
        if (mFriendSortModel.isCheck()) {
            mSelected.setImageResource(R.drawable.selector_circle_selected);
        } else {
            mSelected.setImageResource(R.drawable.selector_circle_normal);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the adapter is told, so handleClick receives the
                // model with its new state.
                mFriendSortModel.setCheck(!mFriendSortModel.isCheck());
                if (mFriendSortModel.isCheck()) {
                    mSelected.setImageResource(R.drawable.selector_circle_selected);
                } else {
                    mSelected.setImageResource(R.drawable.selector_circle_normal);
                }
                // A click before setAdapter still toggles the model and image but reports to no
                // one.
                if (mAdapter != null) {
                    mAdapter.handleClick(mFriendSortModel);
                }
            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a RecommendAdapter, or this cast throws ClassCastException.
        mAdapter = (RecommendAdapter) adapter;
    }

}
