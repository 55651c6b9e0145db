/*
 * Binds one VirtualUserVo to a history row that shows an avatar, a reward title, a price, a status
 * chosen by the examine flag and, for flags 1 and 3, an applicant count. Tapping the row hands the
 * item and its current adapter position to the adapter's event method. reset does nothing, so
 * update rewrites every view it touches on each binding.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageHistoryAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MarriageHistoryHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    private ImageView mAvatarIV;
    private TextView  mTitleTV;
    private TextView  mPriceTV;
    private TextView  mStatusTV;
    private TextView  mEnlistTV;

    /**
     * Item from the latest update; the row click listener reads it when clicked.
     */
    private VirtualUserVo mVirtualUserVo;
    private MarriageHistoryAdapter mAdapter;

    public static MarriageHistoryHolder create(final ViewGroup parent) {
        return new MarriageHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_marriage_history_holder, parent, false));
    }

    public MarriageHistoryHolder(View view) {
        super(view);

        mAvatarIV = (ImageView) view.findViewById(R.id.iv_avatar);
        mTitleTV = (TextView) view.findViewById(R.id.tv_title);
        mPriceTV = (TextView) view.findViewById(R.id.tv_price);
        mStatusTV = (TextView) view.findViewById(R.id.tv_status);
        mEnlistTV = (TextView) view.findViewById(R.id.tv_enlist_num);

    }

    @Override
    public void update(Object object, int position) {
        mVirtualUserVo = (VirtualUserVo)object;

        ImageLoaderHelper.loadByImageVo(mVirtualUserVo.getImageVo(), mAvatarIV, 2);
        mTitleTV.setText(mVirtualUserVo.getRewardTitle());
        // intValue followed by integer division by 10 drops the remainder; for example, 125 gives
        // "12". The concatenation turns the number into a string.
        mPriceTV.setText(mVirtualUserVo.getuUProductVO().getPrice().intValue()/10 + "");
        // Only flags 0 to 3 are handled. Any other flag leaves the status text, its color and the
        // count's visibility from the previous binding, because reset is empty.
        switch (mVirtualUserVo.getExamineFlag()) {
            case 0:
                mStatusTV.setTextColor(App.instance.getResources().getColor(R.color.gray_1));
                mStatusTV.setText("审核中");
                mEnlistTV.setVisibility(View.GONE);
                break;
            case 1:
                mStatusTV.setTextColor(App.instance.getResources().getColor(R.color.blue_1));
                mStatusTV.setText("进行中");
                mEnlistTV.setVisibility(View.VISIBLE);
                // The count is shown only for flags 1 and 3 and is hidden for 0 and 2.
                mEnlistTV.setText(mVirtualUserVo.getYingzhengNum() + "人应征");
                break;
            case 2:
                mStatusTV.setTextColor(App.instance.getResources().getColor(R.color.gray_1));
                mStatusTV.setText("审核未通过");
                mEnlistTV.setVisibility(View.GONE);
                break;
            case 3:
                mStatusTV.setTextColor(App.instance.getResources().getColor(R.color.gray_1));
                mStatusTV.setText("已结束");
                mEnlistTV.setVisibility(View.VISIBLE);
                mEnlistTV.setText(mVirtualUserVo.getYingzhengNum() + "人应征");
                break;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, and RecyclerView returns NO_POSITION
                // (-1) while the holder's position is pending a layout update.
                mAdapter.event(mVirtualUserVo, getAdapterPosition());
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (MarriageHistoryAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
