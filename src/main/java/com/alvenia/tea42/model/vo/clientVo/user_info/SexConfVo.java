/*
 * Returns hard-coded sex option lists, built anew on each call without any table or parsing.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SexConfVo {
    private String label;
    private int code;
    private int information;
    private int demand;

    //sex: 0->全部,1->男,2->女
    public static List<CodeItem> getSexList(){
        List<CodeItem> list = new ArrayList<CodeItem>();
        Collections.addAll(list, new CodeItem("男", 1), new CodeItem("女", 2));
        return list;
    }

    public static List<CodeItem> getSexListDemand(){
        List<CodeItem> list = new ArrayList<CodeItem>();

        // Matches getSexList but puts code 0 first, so this list has three items.
        Collections.addAll(list, new CodeItem("全部", 0), new CodeItem("男", 1), new CodeItem("女", 2));
        return list;
    }

}
