/*
 * Returns fixed single and non-single role options as CodeItem pairs built in code, with no shared
 * state; each call makes a new list.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 角色属性值封装类
 */

public class RoleConfVo {
    private int code;
    private String label;
    private int information;
    private int demand;


    /**
     * 获取角色属性集合
     *
     * @return 角色属性集合
     */
    public static List<CodeItem> getRoleList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        CodeItem user = new CodeItem("单身", 1);
        CodeItem tea = new CodeItem("非单身", 2);
        Collections.addAll(codeItemList, user, tea);
        return codeItemList;
    }

    /**
     * 获取角色属性集合
     *
     * @return 角色属性集合
     */
    public static List<CodeItem> getRoleListDemand() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Prepended with code 0, so the demand list is codes 0, 1, 2 while getRoleList gives only
        // 1 and 2.
        CodeItem full = new CodeItem("全部", 0);
        CodeItem user = new CodeItem("单身", 1);
        CodeItem tea = new CodeItem("非单身", 2);
        Collections.addAll(codeItemList, full, user, tea);
        return codeItemList;
    }
}
