/*
 * Returns a new three-item threshold list on each call, with values 0, 3 and 4 in that order, so
 * callers may change it freely; the four instance fields are never read or written in this class.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvatarScoreConfVo {

    private int code;
    private String label;
    private int information;
    private int demand;


    public AvatarScoreConfVo() {

    }

    public static List<CodeItem> getDemandAvatarScoreList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        CodeItem codeItem1 = new CodeItem("不限",0);
        CodeItem codeItem2 = new CodeItem("3分以上",3);
        CodeItem codeItem3 = new CodeItem("4分以上",4);

        Collections.addAll(codeItemList,codeItem1,codeItem2,codeItem3);

        return codeItemList;

    }

}
