/*
 * Displays one gold balance change from a UserVMoneyVo: who it involved, when it happened, the
 * signed amount and a message. create inflates the row layout against the parent without attaching
 * it, which leaves attachment to the RecyclerView. The constructor looks up the views once, so
 * update only has to set them.
 */
package com.alvenia.tea42.ui.holder.consume;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.UserVMoneyVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class GoldDetailHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    //数据辅助
    public UserVMoneyVo mMoneyVo;

    //显示用的控件
    public ImageView mAvatar;
    public TextView mName;
    public TextView mTime;
    public TextView mNum;
    public TextView mDetail;

    public static GoldDetailHolder create(ViewGroup parent){
        return new GoldDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_consume_gold_detail_holder,parent,false));
    }

    public GoldDetailHolder(View itemView) {
        super(itemView);

        mAvatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
        mName = (TextView)itemView.findViewById(R.id.tv_name);
        mTime = (TextView)itemView.findViewById(R.id.tv_time);
        mNum = (TextView)itemView.findViewById(R.id.tv_num);
        mDetail = (TextView)itemView.findViewById(R.id.tv_detail);
    }

    @Override
    public void update(Object obj, final int position) {
        mMoneyVo = (UserVMoneyVo)obj;
        // The simple user info is checked first, and the short info only when that is null; if
        // both are null, the avatar and name keep whatever the recycled row last showed.
        if(mMoneyVo.getSimpleUserInfo() != null){
            ImageLoaderHelper.loadByImageVo(mMoneyVo.getSimpleUserInfo().getImageVo_avatar(),mAvatar,1);
            mName.setText(mMoneyVo.getSimpleUserInfo().getName());
        }else if(mMoneyVo.getSuperMMShortInfo() != null){
            ImageLoaderHelper.loadByImageVo(mMoneyVo.getSuperMMShortInfo().getImageVo_avatar(),mAvatar,1);
            mName.setText(mMoneyVo.getSuperMMShortInfo().getName());
        }

        mTime.setText(TimeUtil.formatTimeWithDesc(mMoneyVo.getCreateTime()));
        // Positive amounts get an explicit plus sign and all others print as they are: 5 shows as
        // +5, -3 as -3 and 0 as 0.
        if(mMoneyVo.getMoney() > 0){
            mNum.setText("+" + mMoneyVo.getMoney());
        }else{
            mNum.setText("" + mMoneyVo.getMoney());
        }
        mDetail.setText(mMoneyVo.getShowMsg());
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {
    }
}
