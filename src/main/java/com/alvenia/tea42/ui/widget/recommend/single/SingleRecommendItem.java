/*
 * Shows one recommended user as a fixed-width card. The constructor inflates the layout, looks up
 * the child views, and sizes the avatar square and its container to half the usable screen width.
 * update then fills in the avatar, name, a two-line description from buildDesc, the credit number
 * and the similarity percent, and it binds the dislike area to the vo. The dislike listener is
 * read only when the area is clicked, so setDislikeListener may be called before or after update.
 */
package com.alvenia.tea42.ui.widget.recommend.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v1_11.CommendUserVo;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SingleRecommendItem extends LinearLayout {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mDesc;
    private LinearLayout mCredit;
    private TextView mCreditNumber;
    private LinearLayout mGlobal;
    private LinearLayout mMatch;
    private TextView mMatchPercent;
    private LinearLayout mDislike;

    public SingleRecommendItem(Context context) {
        this(context, null);
    }

    public SingleRecommendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_single_recommend_compare_item, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mDesc = (TextView) findViewById(R.id.tv_desc);
        mCredit = (LinearLayout) findViewById(R.id.ll_credit);
        mCreditNumber = (TextView) findViewById(R.id.tv_number_credit);
        mMatch = (LinearLayout) findViewById(R.id.ll_match);
        mMatchPercent = (TextView) findViewById(R.id.tv_percent_match);
        mDislike = (LinearLayout) findViewById(R.id.ll_dislike);
        initSize();
    }

    private void initSize() {
        // Integer division gives the side length. For example, a 1080 px screen with a 30 px
        // margin gives (1080 - 60 - 1) / 2 = 509.
        int side = (ScreenUtil.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.horizontal_margin)*2 - 1) / 2;
        // These layout params are changed during construction, before the view is first laid out,
        // so the new sizes apply to its first layout pass.
        mAvatar.getLayoutParams().width = side;
        mAvatar.getLayoutParams().height = side;
        mGlobal.getLayoutParams().width = side;
    }

    /**
     * vo, its UserInfo and the avatar image object are dereferenced without checks, so none of
     * them may be null. Each call installs a fresh dislike listener that captures this vo, so a
     * reused card reports the user it currently shows.
     */
    public void update(final CommendUserVo vo) {
        UserInfo info = vo.getUserInfo();
        ImageLoaderHelper.displayNormal(info.getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(info.getName());
        mDesc.setText(buildDesc(info));
        // Concatenating with an empty string turns the score into text before it reaches setText.
        mCreditNumber.setText(vo.getIntegrityCore() + "");
        mMatchPercent.setText(vo.getSimilarity() + "%");
        mDislike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClick != null){
                    iClick.handleItemClick(vo);
                }
            }
        });

    }

    /**
     * Each missing field becomes an empty string, but both separators are always kept. With age 25
     * and height 170 and the rest null, the result is "25岁 \n170cm ". With every field null, it is
     * " \n ".
     */
    private String buildDesc(UserInfo info) {
        Integer age = info.getAge();
        Integer constellation = info.getConstellation();
        Integer height = info.getHeight();
        Integer liveProvince = info.getLiveProvince();

        String ageText = "";
        String constellationText = "";
        String heightText = "";
        String provinceText = "";

        if (age != null) {
            ageText = age + "岁";
        }

        if (constellation != null) {
            constellationText = UserInfoUtil.getLabel(4, constellation);
        }

        if (height != null) {
            heightText = height + "cm";
            // A height of 0 is treated as not set, the same as null.
            if (height == 0) {
                heightText = "";
            }
        }

        if (liveProvince != null) {
            provinceText = UserInfoUtil.getLabel(15, liveProvince);
            // Drops the placeholder label that getLabel returns for an unset province.
            if (provinceText.equals("未填写")) {
                provinceText = "";
            }
        }
        return ageText + " " + constellationText + "\n" + heightText + " " + provinceText;
    }

    /**
     * Stays null until setDislikeListener is called. Clicks made while it is null do nothing.
     */
    IClick iClick;
    public void setDislikeListener(IClick iClick) {
        this.iClick = iClick;
    }
}
