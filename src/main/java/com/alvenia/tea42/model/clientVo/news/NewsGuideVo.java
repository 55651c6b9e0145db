/*
 * Picks one guide card and fills its title, content and action text. The constructor collects each
 * type whose per-user flag read for LocalDataHelper.getUid() is still false, or for
 * TYPE_NEW_FRIEND whose contacts upload status is false. It then picks one of those types at
 * random and lets init fill the three strings for it. The candidate list stays in mTypeList.
 */
package com.alvenia.tea42.model.clientVo.news;

import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.PersonalOptionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewsGuideVo {
    public static final int TYPE_NEW_TEACH = 1;
    public static final int TYPE_NEW_FRIEND = 2;
    public static final int TYPE_INTEGRITY = 3;
    public static final int TYPE_MATCHMAKING = 4;
    public static final int TYPE_RELEASE_STORY = 5;
    public static final int TYPE_RECOMMEND = 6;
    public static final int TYPE_BONUS = 7;
    public String mTitle;
    public String mContent;
    public String mAction;
    public int mType;
    public List<Integer> mTypeList;

    public NewsGuideVo() {
        // The flags are read for the uid current at construction time, so the same code can give
        // different lists for different users.
        mTypeList = checkTypesByNewFeature();
        //先分类的再随机
        if (!mTypeList.isEmpty()) {
            // The index runs from 0 to size-1; with list [2, 5], nextInt(2) yields 0 or 1, giving
            // type 2 or 5. An empty list leaves mType at 0.
            mType = mTypeList.get(new Random().nextInt(mTypeList.size()));
        }
        // init must run after mType is set. With mType 0 no case matches, and mTitle, mContent and
        // mAction stay null.
        init();
    }

    /**
     * Static, so it needs no instance. A type is added only when its check returns false, and the
     * list keeps ascending type order from 1 to 7.
     */
    public static List<Integer> checkTypesByNewFeature() {
        List<Integer> typeList = new ArrayList<Integer>();
        // The false default means a flag never written counts as unset, so the type is included.
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_NEW_TEACH", false)) {
            typeList.add(TYPE_NEW_TEACH);
        }
        if (!PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())) {
            typeList.add(TYPE_NEW_FRIEND);
        }
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_INTEGRITY", false)) {
            typeList.add(TYPE_INTEGRITY);
        }
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_MATCHMAKING", false)) {
            typeList.add(TYPE_MATCHMAKING);
        }
        // TYPE_RELEASE_STORY is gated by the NEWS_GUIDE_SHARE key, not by a key named after the
        // constant.
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_SHARE", false)) {
            typeList.add(TYPE_RELEASE_STORY);
        }
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_RECOMMEND", false)) {
            typeList.add(TYPE_RECOMMEND);
        }
        if (!NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_BONUS", false)) {
            typeList.add(TYPE_BONUS);
        }
        return typeList;
    }

    private void init() {
        // Each case sets all three strings for its type, and values outside 1 to 7 fall through
        // with nothing set.
        switch (mType) {
            case TYPE_NEW_TEACH:
                mTitle = "还不会用，没关系";
                mContent = "通过新手教学，瞬间成为又又高手";
                mAction = "查看";
                break;
            case TYPE_NEW_FRIEND:
                mTitle = "认识朋友的朋友？";
                mContent = "开启通讯录，发现潜伏在你身边的单身";
                mAction = "开启通讯录";
                break;
            case TYPE_INTEGRITY:
                mTitle = "诚信为本";
                mContent = "你可以在又又中通过多种方法来提高诚信";
                mAction = "查看";
                break;
            case TYPE_MATCHMAKING:
                mTitle = "人人争做活雷锋";
                mContent = "自己脱单了也要想着身边的朋友啊";
                mAction = "如何牵线";
                break;
            case TYPE_RELEASE_STORY:
                mTitle = "分享精彩人生";
                mContent = "分享独一无二的生活，分享甜蜜幸福的故事";
                mAction = "分享经历";
                break;
            case TYPE_RECOMMEND:
                mTitle = "肥水不流外人田";
                mContent = "看到不错的记得推荐给你的朋友";
                mAction = "如何推荐";
                break;
            case TYPE_BONUS:
                mTitle = "点滴之恩当涌泉相报";
                mContent = "收到别人的推荐或牵线记得发个红包鼓励一下";
                mAction = "如何发红包";
                break;
        }
    }
}
