/*
 * Draws a list row for one LotLuckListVOne5ResultVo: a main avatar, the name, a two-line summary
 * and at most one small matchmaker avatar. Tapping the row opens UserActivity for that user.
 * update stores the item in fateVo before calling buildContent and addSmallAvatar, which both read
 * that field, so they only work after it is set.
 */
package com.alvenia.tea42.ui.widget.me.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.LotLuckListVOne5ResultVo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SingleLineItem extends LinearLayout implements ItemInterface {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mContent;
    private LinearLayout mAvatarContainer;

    private LotLuckListVOne5ResultVo fateVo;

    public SingleLineItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_single_item, this);

        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mContent = (TextView) findViewById(R.id.tv_content);
        mAvatarContainer = (LinearLayout) findViewById(R.id.ll_avatar_small);
    }

    @Override
    public void update(Object obj, int type) {
        fateVo = (LotLuckListVOne5ResultVo) obj;

        ImageLoaderHelper.displayNormal(fateVo.getImageVo().getMiddle(), mAvatar);
        mName.setText(fateVo.getName());
        mContent.setText(buildContent());
        addSmallAvatar();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.launch(getContext(), UserVoHelper.getUser(fateVo));
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }


    /**
     * The container is cleared first because the row is reused, and avatars would otherwise pile
     * up. The first ShortUserInfo matchmaker takes priority, and the first SuperMMShortInfo is
     * used only when that list is empty. When both lists are empty, nothing is added. Both lists
     * must be non-null.
     */
    private void addSmallAvatar() {
        mAvatarContainer.removeAllViews();
        int mm = fateVo.getShortUserInfoList_matchMaker().size();
        int mmp = fateVo.getSuperMMShortInfoList().size();
        if (mm > 0) {
            mAvatarContainer.addView(buildSmallAvatar(fateVo.getShortUserInfoList_matchMaker().get(0)), 0);
        } else if (mmp > 0) {
            mAvatarContainer.addView(buildSmallAvatar(fateVo.getSuperMMShortInfoList().get(0)), 0);
        }
    }

    /**
     * Builds a 35dp square avatar with a 15 pixel left margin; the explicit size replaces
     * MATCH_PARENT. Any object that is not a ShortUserInfo is cast to SuperMMShortInfo, and that
     * path also adds a bottom tag.
     */
    private RoundAvatar buildSmallAvatar(Object o) {
        RoundAvatar avatar = new RoundAvatar(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = 15;
        params.height = ScreenUtil.dip2px(getContext(), 35);
        params.width = ScreenUtil.dip2px(getContext(), 35);
        avatar.setLayoutParams(params);

        if (o instanceof ShortUserInfo) {
            ShortUserInfo shortUserInfo = (ShortUserInfo) o;
            avatar.setAvatar(shortUserInfo.getImageUrlSmall());
        } else {
            SuperMMShortInfo superMMShortInfo = (SuperMMShortInfo) o;
            avatar.setAvatar(superMMShortInfo.getImageVo_avatar().getSmall());
            avatar.showTagBottom(R.drawable.tag_mm_p);
            avatar.setTagBottomSize(10);
        }
        return avatar;
    }


    /**
     * A part whose source is null stays empty. Age and constellation form the first line, height
     * and province the second. For example, age 28 with no constellation, height 0 and province
     * label "未填写" gives "28岁 \n ".
     */
    private String buildContent() {
        String age = "";
        String xingzuo = "";
        String height = "";
        String palce = "";

        Integer intAge = fateVo.getAge();
        Integer intXing = fateVo.getConstellation();
        Integer intHeight = fateVo.getHeight();
        Integer intCi = fateVo.getLiveCity();
        Integer intProvince = fateVo.getLiveProvince();
        if (intAge != null) {
            age = intAge + "岁";
        }
        if (intXing != null) {
            xingzuo = UserInfoUtil.getLabel(4, intXing);
        }

        if (intHeight != null) {
            height = intHeight + "cm";
            // A height of 0 counts as unset and shows nothing instead of "0cm".
            if (intHeight == 0) {
                height = "";
            }
        }
        // only the province label is shown
        if (intProvince != null) {
            palce = UserInfoUtil.getLabel(15, intProvince);
            if (palce.equals("未填写")) {
                palce = "";
            }
        }

        return age + " " + xingzuo + "\n" + height + " " + palce;

    }
}
