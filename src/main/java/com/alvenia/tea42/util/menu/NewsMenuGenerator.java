package com.alvenia.tea42.util.menu;

import android.content.Context;

import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.model.clientVo.common.PopListVo;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;

import java.util.ArrayList;

public class NewsMenuGenerator {

    /**
     * Code 11 is inserted only for admins, before the trailing 0.
     */
    public static ArrayList<SelectorVo> generateNewsCommentList(Context context) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(14));
        menuList.add(new SelectorVo(10));

        if (Config.isAdmin(context)) {
            menuList.add(new SelectorVo(11));
        }

        menuList.add(new SelectorVo(0));

        return menuList;
    }

    /**
     * Codes 0 to 3 and then 6, in this order. Codes 4 and 5 are not included.
     */
    public static ArrayList<PopListVo> generateNewsSortList() {
        ArrayList<PopListVo> sortList = new ArrayList<>();
        sortList.add(new PopListVo(0));
        sortList.add(new PopListVo(1));
        sortList.add(new PopListVo(2));
        sortList.add(new PopListVo(3));
        sortList.add(new PopListVo(6));

        return sortList;
    }
}
