/*
 * Builds the news comment menu and the news sort pop-up list, creating a new list on each call.
 */
package com.alvenia.tea42.util.menu;

import android.content.Context;

import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.model.clientVo.common.PopListVo;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;

import java.util.ArrayList;

public class NewsMenuGenerator {

    /**
     * Copy and report come first; when Config.isAdmin is true for this context, delete is added
     * before cancel, so the list has three or four entries.
     */
    public static ArrayList<SelectorVo> generateNewsCommentList(Context context) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_COPY));
        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT));

        if (Config.isAdmin(context)) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_DELETE));
        }

        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }

    /**
     * Five sort choices in the order time, watch, praise, comment, favorites, with no cancel
     * entry.
     */
    public static ArrayList<PopListVo> generateNewsSortList() {
        ArrayList<PopListVo> sortList = new ArrayList<>();
        sortList.add(new PopListVo(PopListVo.TYPE_NEWS_SORT_TIME));
        sortList.add(new PopListVo(PopListVo.TYPE_NEWS_SORT_WATCH));
        sortList.add(new PopListVo(PopListVo.TYPE_NEWS_SORT_PRAISE));
        sortList.add(new PopListVo(PopListVo.TYPE_NEWS_SORT_COMMENT));
        sortList.add(new PopListVo(PopListVo.TYPE_NEWS_SORT_FAVORITES));

        return sortList;
    }
}
