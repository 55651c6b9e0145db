/*
 * Builds the fixed choice list of reward durations, pairing each day label with its day count of
 * 3, 7 or 14. A new list is built on each call.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;

public class RewardTimeConfVo {

    public static ArrayList<CodeItem> getRewardTimeList() {
        ArrayList<CodeItem> codeItemList = new ArrayList<>();
        codeItemList.add(new CodeItem("3天",3));
        codeItemList.add(new CodeItem("7天", 7));
        codeItemList.add(new CodeItem("14天",14));
        return codeItemList;
    }
}
