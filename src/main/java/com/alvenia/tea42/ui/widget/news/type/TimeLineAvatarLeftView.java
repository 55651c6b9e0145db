/*
 * Renders a timeline entry with a large avatar on the left for three event types, casting the
 * object to the event class that matches the type code passed to update. Each branch sets the
 * title, avatar, heart tag, name and detail text, rebuilds the tag chips capped at two rows, and
 * picks a click target by the shown user's role. update calls reset first, so a recycled view
 * loses its old click listener before a branch installs a new one. A type code that no branch
 * handles leaves the view with no listener and with its old text and images. buildDetail formats
 * the detail text, and its line layout depends on how many tags the event has.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceHeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceMatchMakerEventLog;
import com.alvenia.tea42.ui.widget.common.tag.TagContainer;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * 左边带头像的动态
 */
public class TimeLineAvatarLeftView extends LinearLayout implements ItemInterface {

    private LinearLayout mGlobalLinear;
    private TextView     mTitle;
    private ImageView    mAvatar;
    private ImageView    mAvatarTag;
    private TextView     mName;
    private TextView     mContent;
    private TagContainer mTagContainer;

    public TimeLineAvatarLeftView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_timeline_avatar_left_layout, this);
        findView();
    }

    private void findView() {
        mGlobalLinear = (LinearLayout) findViewById(R.id.ll_global);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mAvatarTag = (ImageView) findViewById(R.id.iv_avatar_tag);
        mName = (TextView) findViewById(R.id.tv_name);
        mContent = (TextView) findViewById(R.id.tv_content);
        mTagContainer = (TagContainer) findViewById(R.id.tag_container);
    }

    @Override
    public void update(Object object, int type) {
        // Clearing here keeps a recycled view from opening the previous entry's user when the type
        // matches no branch.
        reset();
        switch (type) {
            // 牵线
            case TimeLineUtil.EventMatch4MeUpdate: {
                final PairMakeEventLog pairMakeEventLog = (PairMakeEventLog) object;

                // A null, empty or whitespace-only comment falls back to the fixed default title.
                if ( pairMakeEventLog.getComment()!= null && !pairMakeEventLog.getComment().trim().equals("") ) {
                    mTitle.setText(pairMakeEventLog.getComment());
                } else {
                    mTitle.setText("我觉得你俩挺合适，你看看怎么样？");
                }

                UserInfoV1_7 showUser;
                // The pair holds two users, and the one shown is whichever is not the signed-in
                // user; a log where single A is the current user shows single B.
                if (pairMakeEventLog.getUserInfoV1_7_singleA().getUid() == LocalDataHelper.getUid()) {
                    showUser = pairMakeEventLog.getUserInfoV1_7_singleB();
                } else {
                    showUser = pairMakeEventLog.getUserInfoV1_7_singleA();
                }
                ImageLoaderHelper.displayNormal(showUser.getImageVo_avatar().getBig(), mAvatar);

                // 心动格标记
                if (pairMakeEventLog.getHeartStatus() == 3 || pairMakeEventLog.getHeartStatus() == 1) {
                    mAvatarTag.setVisibility(View.VISIBLE);
                } else {
                    mAvatarTag.setVisibility(View.GONE);
                }


                mName.setText(showUser.getName());
                // A null tag list counts as zero tags, which makes buildDetail use its four-line
                // layout.
                String detailString = buildDetail(showUser, pairMakeEventLog.getTagInfoList() == null ? 0 : pairMakeEventLog.getTagInfoList().size());
                mContent.setText(detailString);

                // 标签处理
                mTagContainer.removeAllViews();
                mTagContainer.setMaxRow(2);
                if (!EmptyUtil.isEmpty(pairMakeEventLog.getTagInfoList())) {
                    // Each TagInfo gets its own new TagView, bound with type 0 and added in list
                    // order.
                    for (TagInfo tagInfo : pairMakeEventLog.getTagInfoList()) {
                        TagView tagView = new TagView(getContext());
                        tagView.update(tagInfo, 0);
                        mTagContainer.addView(tagView);
                    }
                }

                // 点击事件
                if (showUser.getRole() == 1) {
                    // Role 1 gets a UserHomeListener and every other role gets MatchmakerListener.
                    mGlobalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(showUser)));
                } else {
                    mGlobalLinear.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(showUser)));
                }
                break;
            }

            // 私人红娘推荐
            case TimeLineUtil.EventMatchExMatchUpdate: {
                final SuperMMServiceMatchMakerEventLog superMMServiceMatchMakerEventLog = (SuperMMServiceMatchMakerEventLog) object;

                // Unlike the pairing event, this event has a single user and always uses the fixed
                // title.
                mTitle.setText("我觉得你俩挺合适，你看看怎么样？");

                UserInfoV1_7 showUser = superMMServiceMatchMakerEventLog.getUserInfoV1_7_single();
                ImageLoaderHelper.displayNormal(showUser.getImageVo_avatar().getBig(), mAvatar);
                // This event type never shows the heart tag, while the heart event below always
                // shows it.
                mAvatarTag.setVisibility(View.GONE);
                mName.setText(showUser.getName());
                String detailString = buildDetail(showUser, superMMServiceMatchMakerEventLog.getTagInfoList() == null ? 0 : superMMServiceMatchMakerEventLog.getTagInfoList().size());
                mContent.setText(detailString);

                // 标签处理
                mTagContainer.removeAllViews();
                mTagContainer.setMaxRow(2);
                if (!EmptyUtil.isEmpty(superMMServiceMatchMakerEventLog.getTagInfoList())) {
                    for (TagInfo tagInfo : superMMServiceMatchMakerEventLog.getTagInfoList()) {
                        TagView tagView = new TagView(getContext());
                        tagView.update(tagInfo, 0);
                        mTagContainer.addView(tagView);
                    }
                }

                // 点击事件
                if (showUser.getRole() == 1) {
                    mGlobalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(showUser)));
                } else {
                    mGlobalLinear.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(showUser)));
                }
                break;
            }
            // 私人红娘牵线心动
            case TimeLineUtil.EventMatchExMatchHeartUpdate: {
                // The cast must match the type code; a mismatched object throws
                // ClassCastException.
                final SuperMMServiceHeartEventLog superMMServiceHeartEventLog = (SuperMMServiceHeartEventLog) object;
                UserInfoV1_7 showUser = superMMServiceHeartEventLog.getUserInfoV1_7_single();

                // The title is built from the shown user's name rather than from a comment on the
                // log.
                mTitle.setText(showUser.getName() + "通过私人红娘牵线已经对你心动了");

                ImageLoaderHelper.displayNormal(showUser.getImageVo_avatar().getBig(), mAvatar);
                mAvatarTag.setVisibility(View.VISIBLE);
                mName.setText(showUser.getName());
                String detailString = buildDetail(showUser, superMMServiceHeartEventLog.getTagInfoList() == null ? 0 : superMMServiceHeartEventLog.getTagInfoList().size());
                mContent.setText(detailString);

                // 标签处理
                mTagContainer.removeAllViews();
                mTagContainer.setMaxRow(2);
                if (!EmptyUtil.isEmpty(superMMServiceHeartEventLog.getTagInfoList())) {
                    for (TagInfo tagInfo : superMMServiceHeartEventLog.getTagInfoList()) {
                        TagView tagView = new TagView(getContext());
                        tagView.update(tagInfo, 0);
                        mTagContainer.addView(tagView);
                    }
                }

                // 点击事件
                if (showUser.getRole() == 1) {
                    mGlobalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(showUser)));
                } else {
                    mGlobalLinear.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(showUser)));
                }
                break;
            }
        }
    }

    @Override
    public void reset() {
        mGlobalLinear.setOnClickListener(null);
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    // 年龄 星座 身高 省份
    private String buildDetail(UserInfoV1_7 user, int tagNum) {
        String result;
        int age = user.getAge();
        int constellation = user.getConstellation();
        int height = user.getHeight();
        int liveProvince = user.getLiveProvince();


        // Age and height are always printed, so a height of 0 appears here as "0cm", unlike the
        // list-row summary.
        String ageString = age + "岁";
        String heightString = height + "cm";
        String constellationString = "";
        String liveProvinceString = "";

        // A nonzero code whose lookup yields null also ends up empty, so the later concatenation
        // never prints the word null.
        if (constellation != 0) {
            constellationString = UserInfoUtil.getLabel(4, constellation);
            if (constellationString == null) {
                constellationString = "";
            }
        }

        if (liveProvince != 0) {
            liveProvinceString = UserInfoUtil.getLabel(15, liveProvince);
            if (liveProvinceString == null) {
                liveProvinceString = "";
            }
        }

        // With no tags, the four parts take one line each; with tags, they fold into two lines.
        // For example, age 25, height 170 and no constellation or province give "25岁 170cm", then
        // a line holding a single space.
        if (tagNum == 0) {
            result = ageString + "\n" + heightString + "\n" + constellationString + "\n" + liveProvinceString;
        } else {
            result = ageString + " " + heightString + "\n" + constellationString + " " + liveProvinceString;
        }
        return result;
    }
}
