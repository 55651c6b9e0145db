/*
 * Builds a new two-item CodeItem list on each call, with values 1 and 2 in that order; the four
 * instance fields are declared but never read or written in this class.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarSituationConfVo {

    private int code;
    private String label;
    private int information;
    private int demand;


    public CarSituationConfVo() {

    }

    public static List<CodeItem> getCarSituationList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        CodeItem codeItem1 = new CodeItem("已购车",1);
        CodeItem codeItem2 = new CodeItem("未购车",2);

        Collections.addAll(codeItemList,codeItem1,codeItem2);

        return codeItemList;

    }
}
