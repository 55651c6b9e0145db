/*
 * Search-result row that shows a person's avatar, name, gender tag and a one-line summary, and
 * opens that user's home page on click. update accepts either a SingleResourceInfoSortModel or a
 * RecommendSingleModel, unwraps the user info from each, and fills the same four views that init
 * bound from the inflated layout. The summary is built by two parallel getShortInfoString
 * overloads that apply identical rules to age, height and two looked-up labels.
 */
package com.alvenia.tea42.ui.widget.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SearchBesideMmItem extends LinearLayout implements ItemInterface {

    private CircleImageView mAvatar;
    private TextView mName;
    private ImageView mTag;
    private TextView mContent;

    public SearchBesideMmItem(Context context) {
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
    public void update(Object vo, int position) {
        // Two item models are handled, and any object that is not a SingleResourceInfoSortModel
        // goes to the else branch and is cast to RecommendSingleModel. Callers must therefore pass
        // one of the two.
        if(vo instanceof SingleResourceInfoSortModel) {
            SingleResourceInfoSortModel item = (SingleResourceInfoSortModel) vo;
            // The resource info and its user info are read without null checks, so the model must
            // carry both.
            final SingleResourceInfo sri = item.getSingleResourceInfo();

            // 设置头像
            ImageLoaderHelper.loadByImageVo(sri.getUserInfo().getImageVo_avatar(), mAvatar, 1);

            // 设置名字
            mName.setText(sri.getUserInfo().getName());

            // 设置性别
            if(sri.getUserInfo().getGender() == 1) {
                // A gender value of 1 selects the male tag, and every other value falls through to
                // the female tag.
                mTag.setImageResource(R.drawable.tag_male);
            } else {
                mTag.setImageResource(R.drawable.tag_female);
            }

            // 设置短信息
            mContent.setText(getShortInfoString(sri));

            // 设置点击
            setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(sri.getUserInfo())));

        } else {
            // Binding matches the first branch except for the avatar, which is loaded from the
            // small image URL through displayNormal instead of from the image vo.
            RecommendSingleModel item = (RecommendSingleModel) vo;
            final RecommendP2PGroupItem groupItem = item.getRecommendP2PGroupItem();

            // 设置头像
            ImageLoaderHelper.displayNormal(groupItem.getUserInfo().getImageVo_avatar().getSmall(), mAvatar);

            // 设置名字
            mName.setText(groupItem.getUserInfo().getName());

            // 设置性别
            if(groupItem.getUserInfo().getGender() == 1) {
                mTag.setImageResource(R.drawable.tag_male);
            } else {
                mTag.setImageResource(R.drawable.tag_female);
            }

            // 设置短信息
            mContent.setText(getShortInfoString(groupItem));

            // 设置点击
            setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(groupItem.getUserInfo())));
        }

    }

    /**
     * No adapter or recycled state is kept, because update overwrites every view and the click
     * listener on each call.
     */
    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

    /**
     * Builds four parts from the user info: the age followed by 岁, a getLabel lookup with category
     * 4, the height followed by cm, and a getLabel lookup with category 15. A null value leaves
     * its part as an empty string.
     */
    private String getShortInfoString(SingleResourceInfo item) {
        String age = "";
        String xingzuo = "";
        String height = "";
        String place = "";

        Integer ageInt =item.getUserInfo().getAge();
        Integer xingzuoInt = item.getUserInfo().getConstellation();
        Integer heightInt = item.getUserInfo().getHeight();
        Integer placeInt = item.getUserInfo().getLiveProvince();

        if(ageInt != null) {
            age = ageInt + "岁";
        }
        if(xingzuoInt != null) {
            xingzuo = UserInfoUtil.getLabel(4, xingzuoInt);
        }
        if(heightInt != null) {
            height = heightInt + "cm";
            // A stored height of 0 counts as unset, so it gives an empty part rather than "0cm".
            if(heightInt == 0) {
                height = "";
            }
        }
        if(placeInt != null) {
            place = UserInfoUtil.getLabel(15 , placeInt);
            // The placeholder label "未填写" is dropped so the summary does not show it.
            if(place.equals("未填写")) {
                place = "";
            }
        }

        // The parts are joined by single spaces even when they are empty. For example, age 28 with
        // a null constellation, height 0 and a placeholder place gives "28岁" followed by three
        // spaces.
        return age + " " + xingzuo + " " + height + " " + place;
    }

    /**
     * Applies the same rules as the SingleResourceInfo overload to the user info of a recommended
     * group item.
     */
    private String getShortInfoString(RecommendP2PGroupItem item) {
        String age = "";
        String xingzuo = "";
        String height = "";
        String place = "";

        Integer ageInt =item.getUserInfo().getAge();
        Integer xingzuoInt = item.getUserInfo().getConstellation();
        Integer heightInt = item.getUserInfo().getHeight();
        Integer placeInt = item.getUserInfo().getLiveProvince();

        if(ageInt != null) {
            age = ageInt + "岁";
        }
        if(xingzuoInt != null) {
            xingzuo = UserInfoUtil.getLabel(4, xingzuoInt);
        }
        if(heightInt != null) {
            height = heightInt + "cm";
            if(heightInt == 0) {
                height = "";
            }
        }
        if(placeInt != null) {
            place = UserInfoUtil.getLabel(15 , placeInt);

            if(place.equals("未填写")) {
                place = "";
            }

        }

        return age + " " + xingzuo + " " + height + " " + place;
    }

}
