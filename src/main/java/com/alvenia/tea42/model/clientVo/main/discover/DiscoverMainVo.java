/*
 * Describes one entry of a discover menu: the constructor stores a type constant and a new flag,
 * then init fills in the icon resource and the Chinese title for that type. The fields are public
 * and the class is Serializable. init runs only once, so changing type afterwards leaves iconId
 * and title as they were.
 */
package com.alvenia.tea42.model.clientVo.main.discover;

import com.alvenia.tea42.R;

import java.io.Serializable;

public class DiscoverMainVo implements Serializable {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_ACTIVITY = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_CIRCLE = 4;
    public static final int TYPE_FATE_WALL = 5;
    public static final int TYPE_RANKING = 6;
    public static final int TYPE_AVATAR = 7;
    public static final int TYPE_BROKER = 8;
    public static final int TYPE_BESIDE = 9;

    public int type;
    public int iconId;
    public String title;
    /**
     * Passed in by the caller and not derived from type.
     */
    public boolean isNew;

    public DiscoverMainVo (int type, boolean isNew) {
        this.type = type;
        this.isNew = isNew;
        init();
    }

    /**
     * A type outside 1 to 9 matches no case, which leaves iconId at 0 and title null.
     */
    private void init() {
        switch (type) {
            case TYPE_SINGLE:
                iconId = R.drawable.ic_discover_single;
                title = "单身";
                break;
            case TYPE_ACTIVITY:
                iconId = R.drawable.ic_discover_activity;
                title = "活动";
                break;
            case TYPE_TOPIC:
                iconId = R.drawable.ic_discover_topic;
                title = "话题";
                break;
            // Circle and fate wall set only a title, so iconId stays 0 for them.
            case TYPE_CIRCLE:
                title = "圈子";
                break;
            case TYPE_FATE_WALL:
                title = "缘分墙";
                break;
            case TYPE_RANKING:
                iconId = R.drawable.ic_discover_ranking;
                title = "排行榜";
                break;
            case TYPE_AVATAR:
                iconId = R.drawable.ic_discover_face;
                title = "颜值打分";
                break;
            case TYPE_BROKER:
                iconId = R.drawable.ic_discover_mmp;
                title = "恋爱经纪人";
                break;
            case TYPE_BESIDE:
                iconId = R.drawable.ic_discover_beside;
                title = "身边";
                break;
        }
    }

}
