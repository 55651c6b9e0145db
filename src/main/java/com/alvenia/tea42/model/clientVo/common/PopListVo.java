/*
 * Defines the news sort choices as paired label and int code constants. Each instance holds one
 * chosen code, and getStringByType converts a code back to its label.
 */
package com.alvenia.tea42.model.clientVo.common;

public class PopListVo {

    public static final String STR_NEWS_SORT_TIME = "最新动态";
    public static final String STR_NEWS_SORT_WATCH = "最多查看";
    public static final String STR_NEWS_SORT_PRAISE = "最多点赞";
    public static final String STR_NEWS_SORT_COMMENT = "最多评论";
    public static final String STR_NEWS_SORT_STAFF = "小编最爱";
    public static final String STR_NEWS_SORT_YOU_LIKE = "猜你喜欢";
    public static final String STR_NEWS_SORT_FAVORITES = "我关注的";

    /**
     * Codes run from 0 to 6 with no gaps, and each one matches the STR constant with the same
     * suffix; getStringByType relies on that pairing.
     */
    public static final int TYPE_NEWS_SORT_TIME = 0;  //最新动态
    public static final int TYPE_NEWS_SORT_WATCH = 1;       //最多查看
    public static final int TYPE_NEWS_SORT_PRAISE = 2;      //最多点赞
    public static final int TYPE_NEWS_SORT_COMMENT = 3;   //最多评论
    public static final int TYPE_NEWS_SORT_STAFF = 4;         //小编最爱
    public static final int TYPE_NEWS_SORT_YOU_LIKE = 5;     //猜你喜欢
    public static final int TYPE_NEWS_SORT_FAVORITES = 6;     //我关注的


    //--------------------------------------------------------------------------------------------------------------------------------------//
    //类型
    public int type;

    //--------------------------------------------------------------------------------------------------------------------------------------//
    //接口
    public PopListVo(int type) {
        // The code is stored as given, without a range check, so an out-of-range value only shows
        // up later as an empty label.
        this.type = type;
    }

    /**
     * Example: 2 returns STR_NEWS_SORT_PRAISE. Any value outside 0 to 6, such as 7 or -1, falls to
     * the default and returns the empty string rather than null.
     */
    public static String getStringByType(int selectorType) {
        switch (selectorType) {
            case TYPE_NEWS_SORT_TIME:
                return STR_NEWS_SORT_TIME;
            case TYPE_NEWS_SORT_WATCH:
                return STR_NEWS_SORT_WATCH;
            case TYPE_NEWS_SORT_PRAISE:
                return STR_NEWS_SORT_PRAISE;
            case TYPE_NEWS_SORT_COMMENT:
                return STR_NEWS_SORT_COMMENT;
            case TYPE_NEWS_SORT_STAFF:
                return STR_NEWS_SORT_STAFF;
            case TYPE_NEWS_SORT_YOU_LIKE:
                return STR_NEWS_SORT_YOU_LIKE;
            case TYPE_NEWS_SORT_FAVORITES:
                return STR_NEWS_SORT_FAVORITES;
            default:
                return "";
        }
    }
}
