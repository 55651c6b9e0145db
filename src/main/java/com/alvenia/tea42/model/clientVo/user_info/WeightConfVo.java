/*
 * Generates a weight pick list in a loop, each item labelled with the number plus "kg" and coded
 * with the same number.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.List;

public class WeightConfVo {
    private int code;
    private String label;
    private int information;
    private int demand;

    /**
     * 得到体重列表
     * <p>
     * 150kg-210kg
     */
    public static List<CodeItem> getSelfWeightList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Exclusive bound: 150 to 210 inclusive, 61 items.
        for (int weight = 150; weight < 211; weight++) {
            CodeItem codeItem = new CodeItem(weight + "kg", weight);
            codeItemList.add(codeItem);
        }
        return codeItemList;
    }
}
