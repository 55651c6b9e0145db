package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.SeekMarriageAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/** 求红娘列表元素得显示
 */
public class SeekMarriageHolder extends RecyclerView.ViewHolder
        implements RVItemInterface {
    /**
     * Set through setAdapter; the button's click handler calls it, so it must be set before the
     * first tap.
     */
    private SeekMarriageAdapter mAdapter;

    private VirtualUserVo mVirtualUserVo;

    private TextView mTitleTV;

    private ImageView mPhotoIV;

    private TextView mContentTV;

    private TextView mRewardTV;

    private TextView mEnlist;


    public static SeekMarriageHolder create(ViewGroup parent) {
        return new SeekMarriageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_seek_marriage_holder, parent, false));
    }

    public SeekMarriageHolder(View itemView) {
        super(itemView);
        mTitleTV = (TextView) itemView.findViewById(R.id.tv_title);
        mPhotoIV = (ImageView) itemView.findViewById(R.id.iv_photo);
        mContentTV = (TextView) itemView.findViewById(R.id.tv_content);
        mRewardTV = (TextView) itemView.findViewById(R.id.tv_reward);
        mEnlist = (TextView) itemView.findViewById(R.id.tv_enlist);
    }


    @Override
    public void update(Object obj, int position) {
        mVirtualUserVo = (VirtualUserVo) obj;
        mTitleTV.setText(mVirtualUserVo.getRewardTitle());
        ImageLoaderHelper.loadByImageVo(mVirtualUserVo.getImageVo(), mPhotoIV, 3);
        mContentTV.setText(mVirtualUserVo.getSelfIntroduce());
        // The price is truncated to an int and then integer-divided by 10, e.g. 125.7 becomes 125
        // and shows as "12".
        mRewardTV.setText(""+mVirtualUserVo.getuUProductVO().getPrice().intValue()/10);

        // The entry owner's uid compared with the stored uid of the current user picks the button
        // label.
        if(mVirtualUserVo.getShortUserInfo().getUid() == LocalDataHelper.getUid()) {
            mEnlist.setText("查看应征者");
        }else{
            mEnlist.setText("我要应征");
        }
        // Both listeners are recreated on each bind and read the mVirtualUserVo field when
        // clicked, so they act on the item bound at tap time.
        mEnlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.event(mVirtualUserVo, getAdapterPosition());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address is NEW_MARRIAGE_URL with the virtual user id appended as text.
                UUWebActivity.launch(itemView.getContext(), UUWebPresenter.NEW_MARRIAGE_URL+"" + mVirtualUserVo.getVirtualUserId());
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (SeekMarriageAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
