/*
 * Binds one matchmaker-list entry, given as a SingleResourceInfoSortModel, into an inflated row
 * that shows an avatar, a name, a gender tag and a one-line summary. The constructor inflates the
 * layout and caches the child views once. update then fills them from the wrapped
 * SingleResourceInfo and makes the whole row open that user's home through UserHomeListener. The
 * summary comes from getShortInfoString, which turns nullable profile fields into labels.
 * setAdapter and reset do nothing, so each update must overwrite all four views itself.
 */
package com.alvenia.tea42.ui.widget.beside.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class BesideFriend2Item extends LinearLayout implements ItemInterface {

    private CircleImageView mAvatar;
    private TextView mName;
    private ImageView mTag;
    private TextView mContent;

    public BesideFriend2Item(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_beside_friend_2_item, this);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mTag = (ImageView) findViewById(R.id.iv_tag);
        mContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void update(Object object, int type) {
        // The object must be a SingleResourceInfoSortModel; any other type throws
        // ClassCastException here.
        SingleResourceInfo singleResourceInfo = ((SingleResourceInfoSortModel) object).getSingleResourceInfo();

        ImageLoaderHelper.displayNormal(singleResourceInfo.getUserInfo().getImageVo_avatar().getSmall(), mAvatar);
        mName.setText(singleResourceInfo.getUserInfo().getName());
        // Only gender 1 shows the male tag; every other value, including 0, falls to the female
        // tag.
        if (singleResourceInfo.getUserInfo().getGender() == 1) {
            mTag.setImageResource(R.drawable.tag_male);
        } else {
            mTag.setImageResource(R.drawable.tag_female);
        }
        mContent.setText(getShortInfoString(singleResourceInfo));
        // A new listener replaces the previous one on each update, so a recycled row opens the
        // user it shows now.
        this.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleResourceInfo.getUserInfo())));
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

    /**
     * Joins four parts with single spaces and always keeps all three separators, even when parts
     * are empty; for example, age 25 with no other field yields "25岁" followed by three spaces.
     */
    private String getShortInfoString(SingleResourceInfo singleResourceInfo) {

        String age = "";
        String constellation = "";
        String height = "";
        String liveProvince = "";

        Integer ageTemp = singleResourceInfo.getUserInfo().getAge();
        Integer constellationTemp = singleResourceInfo.getUserInfo().getConstellation();
        Integer heightTemp = singleResourceInfo.getUserInfo().getHeight();
        Integer liveProvinceTemp = singleResourceInfo.getUserInfo().getLiveProvince();


        if (ageTemp != null) {
            age = ageTemp + "岁";
        }

        if (constellationTemp != null) {
            constellation = UserInfoUtil.getLabel(4, constellationTemp);
        }

        if (heightTemp != null) {
            height = heightTemp + "cm";
            // A stored height of 0 is dropped from the summary rather than shown as "0cm".
            if (heightTemp == 0) {
                height = "";
            }
        }

        if (liveProvinceTemp != null) {
            liveProvince = UserInfoUtil.getLabel(15, liveProvinceTemp);
            // A province label equal to this fixed placeholder string is blanked out of the
            // summary.
            if (liveProvince.equals("未填写")) {
                liveProvince = "";
            }
        }

        return age + " " + constellation + " " + height + " " + liveProvince;
    }
}
