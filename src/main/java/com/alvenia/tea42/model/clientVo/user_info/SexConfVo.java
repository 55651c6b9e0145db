/*
 * Builds fixed gender option lists as CodeItem pairs in code, with no JSON and no shared state;
 * each call returns a new list the caller may change.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 性别属性值封装类
 */

public class SexConfVo {
    private int code;
    private String label;
    private int information;
    private int demand;


    /**
     * 获取性别集合
     *
     * @return 性别集合
     */
    public static List<CodeItem> getSexList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        CodeItem man = new CodeItem("男", 1);
        CodeItem woman = new CodeItem("女", 2);
        Collections.addAll(codeItemList, man, woman);
        return codeItemList;
    }

    /**
     * 获取性别集合
     *
     * @return 性别集合
     */
    public static List<CodeItem> getSexListDemand() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Code 0 comes first, giving codes 0, 1, 2 here versus 1 and 2 from getSexList.
        CodeItem full = new CodeItem("全部", 0);
        CodeItem man = new CodeItem("男", 1);
        CodeItem woman = new CodeItem("女", 2);
        Collections.addAll(codeItemList, full, man, woman);
        return codeItemList;
    }
}
