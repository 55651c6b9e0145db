/*
 * Supplies the fixed child situation choices as label/code items: 1 no child, 2 child stays with
 * the user, 3 child stays with the other parent.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户子女情况配置Vo
 */

public class ChildSituationConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//子女情况
private String label;//子女情况标签
private int information;//个人信息:0不可用，1可用
private int demand;//需求：0不可用，1可用

    /******************************************
     * 静态方法
     ******************************************/
    public static List<CodeItem> getChildSituationList(){
        // Built anew on each call in code order 1, 2, 3, so edits by one caller do not carry over
        // to the next call.
        List<CodeItem> codeItemList = new ArrayList<>();

        Collections.addAll(codeItemList, new CodeItem("无小孩", 1),
                new CodeItem("有小孩归自己", 2),
                new CodeItem("有小孩归对方", 3));

        return codeItemList;
    }
}
