/*
 * Binds one SingleResourceInfoSortModel to a list row showing an avatar, a name, a gender tag and
 * a short space-joined profile line, and makes the whole row open that user's home page. The
 * static create inflates the row layout into the parent without attaching it. The constructor
 * looks up the four child views once, so update only has to set their contents. On each bind,
 * update reads everything from the user info inside the model's SingleResourceInfo and rebuilds
 * the profile line through getShortInfoString.
 */
package com.alvenia.tea42.ui.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class NonSingleBesideHolder extends RecyclerView.ViewHolder implements RVItemInterface{
    private CircleImageView mAvatar;
    private TextView mName;
    private ImageView mTag;
    private TextView mContent;

    private SingleResourceInfoSortModel mSingleResourceInfoSortModel;

    public static NonSingleBesideHolder create(ViewGroup parent) {
        return new NonSingleBesideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_beside_friend_2_item, parent, false));
    }

    public NonSingleBesideHolder(View itemView) {
        super(itemView);
        mAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mTag = (ImageView)itemView.findViewById(R.id.iv_tag);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    /**
     * Replaces every shown value and the click listener on each bind, so nothing from a recycled
     * row stays; obj must be a SingleResourceInfoSortModel or the cast fails.
     */
    @Override
    public void update(Object obj, int position) {
        mSingleResourceInfoSortModel = (SingleResourceInfoSortModel) obj;
        SingleResourceInfo singleResourceInfo = mSingleResourceInfoSortModel.getSingleResourceInfo();
        ImageLoaderHelper.loadByImageVo(singleResourceInfo.getUserInfo().getImageVo_avatar(), mAvatar, 1);
        mName.setText(singleResourceInfo.getUserInfo().getName());

        // gender 1 is male
        if (singleResourceInfo.getUserInfo().getGender() == 1){
            mTag.setImageResource(R.drawable.tag_male);
        }else {
            // Any gender value other than 1, including 0, gets the female tag.
            mTag.setImageResource(R.drawable.tag_female);
        }

        mContent.setText(getShortInfoString(singleResourceInfo));

        // The listener gets a user converted by UserVoHelper at bind time, so it opens the user
        // bound last.
        itemView.setOnClickListener(new UserHomeListener(itemView.getContext(), UserVoHelper.getUser(singleResourceInfo.getUserInfo())));
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    /**
     * 返回一个分割的小字符串
     * 比如: 24岁 处女座 172cm 北京城区
     * 之类的
     */
    private String getShortInfoString(SingleResourceInfo singleResourceInfo){
        // Each part starts empty and stays empty when its field is null, so missing data drops out
        // of the line instead of throwing.
        String age = "";
        String xingzuo = "";
        String height = "";
        String palce = "";

        Integer ageInt = singleResourceInfo.getUserInfo().getAge();
        Integer constellation = singleResourceInfo.getUserInfo().getConstellation();
        Integer heightInt = singleResourceInfo.getUserInfo().getHeight();
        Integer liveProvince = singleResourceInfo.getUserInfo().getLiveProvince();

        if (null != ageInt){
            age = ageInt + "岁";
        }

        if (null != constellation){
            xingzuo = UserInfoUtil.getLabel(4, constellation);
        }

        if (null != heightInt){
            height = heightInt + "cm";
            // A height of 0 is treated as missing: 172 gives "172cm", while 0 gives "".
            if (heightInt == 0){
                height = "";
            }
        }

        if (null != liveProvince){
            palce = UserInfoUtil.getLabel(15, liveProvince);
            // A province label equal to "未填写" is dropped the same way as a missing value.
            if (palce.equals("未填写")){
                palce = "";
            }
        }

        // Parts are joined by single spaces whether they are empty or not, so the result always
        // holds three spaces; age 24 with no constellation, height 172 and no province gives "24岁
        // 172cm ".
        return age + " " + xingzuo + " " + height + " " + palce;
    }
    @Override
    public void reset() {
    }
}
