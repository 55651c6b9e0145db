/*
 * Builds a weight option list on each call from a loop. Each number gets a kg label and also
 * serves as the code.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import java.util.ArrayList;
import java.util.List;

public class WeightConfVo {
    private String label;
    private int code;
    private int information;
    private int demand;

    public static List<CodeItem> getSelfWeightList() {
        List<CodeItem> weightList = new ArrayList<CodeItem>();
        // The bound i<211 gives 61 entries, 150 through 210.
        for (int i = 150; i < 211; i++) {
            weightList.add(new CodeItem(i + "kg", i));
        }
        return weightList;
    }
}
