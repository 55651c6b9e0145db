/*
 * Builds a new three-item CodeItem list on each call, with values 1, 2 and 3 in fixed order;
 * nothing is cached, and the four declared instance fields are never read or written here.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildSituationConfVo {

    private int code;
    private String label;
    private int information;
    private int demand;


    public ChildSituationConfVo() {

    }

    public static List<CodeItem> getChildSituationList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        CodeItem codeItem1 = new CodeItem("无小孩",1);
        CodeItem codeItem2 = new CodeItem("有小孩归自己",2);
        CodeItem codeItem3 = new CodeItem("有小孩归对方",3);

        Collections.addAll(codeItemList,codeItem1,codeItem2,codeItem3);
        return codeItemList;

    }
}
