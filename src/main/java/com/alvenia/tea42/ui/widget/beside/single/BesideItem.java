/*
 * Renders one cell of a list in one of two forms, chosen by the runtime type of the object passed
 * to update. A user object shows the user half (mGlobal) and hides the tip half (mEmpty). It then
 * fills the avatar, the relationship label and the short info line, and may show a one-time tip
 * for the user's found level. Any other object is treated as a tip, which hides the user half and
 * restyles the shared button for one of two tip types. Because cells are rebound with new data,
 * each branch sets the visibility of both halves and of the tip. setAdapter lets a cell refresh
 * its list after a level-2 tip is dismissed.
 */
package com.alvenia.tea42.ui.widget.beside.single;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.beside.single.SingleBesideAdapter;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.beside.single.BesideItemTipVo;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * 身边列表单人显示
 * 
 */
public class BesideItem extends LinearLayout {

    private LinearLayout mGlobal;
    public ImageView mAvatar;
    private TextView mName;
    private TextView mRelationship;
    private TextView mContent;
    private TextView mTip;

    private LinearLayout mEmpty;
    private ImageView mFriendImage;
    private TextView mBtn;
    private LinearLayout mMask;

    /**
     * May stay null if setAdapter is never called; the dismiss handler checks for that and then
     * skips the refresh.
     */
    private SingleBesideAdapter mAdapter;/** 这个引用只是为了引发页面刷新 */

    public BesideItem(Context context) {
        super(context);
        init(context);
    }

    public BesideItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs once from either constructor. Every later update only changes these cached views and
     * never re-inflates.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_beside_item, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mRelationship = (TextView) findViewById(R.id.tv_relation);
        mContent = (TextView) findViewById(R.id.tv_content);
        mTip = (TextView) findViewById(R.id.tv_tip);

        mEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mFriendImage = (ImageView) findViewById(R.id.iv_invite_friend);
        mBtn = (TextView) findViewById(R.id.tv_btn);
        mMask = (LinearLayout) findViewById(R.id.ll_mask);
    }

    /**
     * 可能情况:一人数据,两个提示
     * 
     * @param obj
     *            用户对象或提示对象
     * @param type
     *            未使用
     */
    public void update(Object obj, int type) {
        // Callers must pass either a UserInfoV1_8 or a BesideItemTipVo, because every other value
        // falls through to the cast in the else branch.
        if (obj instanceof UserInfoV1_8) {
            UserInfoV1_8 user = (UserInfoV1_8) obj;
            mGlobal.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            // The avatar image object must be non-null, since its big image is read without a
            // check.
            ImageLoaderHelper.displayNormal(user.getImageVo_avatar().getBig(), mAvatar);
            updateRelationship(user);
            mName.setText(user.getName());
            mContent.setText(getShortInfoString(user));
            // The tip shows only for level 1 when the current uid has not yet stored the flag
            // "beside_relationship_1". Flags are kept per uid, so a different logged-in account
            // sees the tip again.
            if (user.getFoundLevel() == 1 && !PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "beside_relationship_1")) {
                mTip.setVisibility(View.VISIBLE);
                mTip.setText("一层关系：\n 你们有共同认识的朋友");
                mTip.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The tip is hidden at once and the flag is saved, so every later bind for
                        // this uid takes the final else branch.
                        mTip.setVisibility(View.GONE);
                        PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "beside_relationship_1", true);
                    }
                });
            } else if (user.getFoundLevel() == 2 && !PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "beside_relationship_2")) {
                mTip.setVisibility(View.VISIBLE);
                mTip.setText("二层关系：\n 你们有共同认识的朋友");
                mTip.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mTip.setVisibility(View.GONE);
                        PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "beside_relationship_2", true);
                        // Rebinding makes other visible level-2 rows read the newly saved flag and
                        // hide their own tip. The level-1 handler above does not do this, so other
                        // level-1 rows keep their tip until they are rebound.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Needed because a reused cell may still show the tip from the user it was bound
                // to before.
                mTip.setVisibility(View.GONE);
            }

            // A new listener is built on every bind, so a reused cell opens the current user and
            // not the previous one.
            mAvatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(user)));
        } else {
            BesideItemTipVo tip = (BesideItemTipVo) obj;
            mGlobal.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mFriendImage.setVisibility(View.VISIBLE);
            // Gravity, padding and text size are set on every tip bind, so both tip types share
            // the same button metrics.
            mBtn.setGravity(Gravity.CENTER);
            int padding = ScreenUtil.dip2px(getContext(), 10);
            mBtn.setPadding(padding, padding, padding, padding);
            mBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Only type 1 gives the invite-contacts button with the mask hidden. Every other type
            // value gets the MMP button with the mask shown.
            if (tip.getType() == 1) {
                mFriendImage.setImageResource(R.drawable.beside_item_empty_1);
                mMask.setVisibility(View.GONE);
                mBtn.setBackgroundResource(R.drawable.btn_blue_hollow);
                mBtn.setTextColor(getResources().getColorStateList(R.color.text_blue2white));
                mBtn.setText("邀请好友");
                mBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startFriendInviteContactActivity(getContext());
                    }
                });
            } else {
                mFriendImage.setImageResource(R.drawable.beside_item_empty_2);
                mMask.setVisibility(View.VISIBLE);
                mBtn.setBackgroundResource(R.drawable.btn_red_hollow);
                mBtn.setTextColor(getResources().getColorStateList(R.color.text_red2white));
                mBtn.setText("恋爱经纪人服务");
                mBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startMMPIndexActivity(getContext());
                    }
                });
            }
        }
    }

    public void setAdapter(SingleBesideAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Does nothing. Calling it leaves all views as they were after the last update.
     */
    public void reset() {

    }

    /**
     * 更新用户身边关系
     * 
     * @param user
     */
    private void updateRelationship(UserInfoV1_8 user) {
        // Levels other than 1 and 2 leave the label's text and color as the previous binding set
        // them.
        switch (user.getFoundLevel()) {
        case 1:
            mRelationship.setText("一层关系");
            mRelationship.setTextColor(getResources().getColor(R.color.pink_1));
            break;
        case 2:
            mRelationship.setText("二层关系");
            mRelationship.setTextColor(getResources().getColor(R.color.blue_1));
            break;
        }
    }

    /**
     * 获取用户简要信息
     * 
     * @param user
     * @return 年龄 星座 身高 地区
     */
    private String getShortInfoString(UserInfoV1_8 user) {
        // Each part stays empty when its value is missing, and the parts are always joined with
        // single spaces. For example, age 25, no constellation, height 0 and the placeholder place
        // label give "25岁" followed by three spaces.
        String strAge = "";
        String strXingzuo = "";
        String strHeight = "";
        String strPlace = "";

        Integer age = user.getAge();
        Integer constellation = user.getConstellation();
        Integer height = user.getHeight();
        Integer place = user.getLiveProvince();

        if (age != null)
            strAge = age + "岁";
        if (constellation != null)
            strXingzuo = UserInfoUtil.getLabel(4, constellation);
        if (height != null) {
            strHeight = height + "cm";
            // A height of 0 is treated as not filled in, so no "0cm" is shown.
            if (height == 0)
                strHeight = "";
        }
        if (place != null) {
            strPlace = UserInfoUtil.getLabel(15, place);
            // The place label that equals the placeholder text is dropped, so only real places
            // appear.
            if (strPlace.equals("未填写"))
                strPlace = "";
        }

        return strAge + " " + strXingzuo + " " + strHeight + " " + strPlace;
    }
}
