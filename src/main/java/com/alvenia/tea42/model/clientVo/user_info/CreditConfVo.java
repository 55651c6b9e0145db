/*
 * Builds two four-item threshold lists on demand, both with values 0, 100, 200 and 300 in that
 * order and differing only in label text; nothing is cached, and the four instance fields are
 * unused here.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreditConfVo {

    private int code;
    private String label;
    private int information;
    private int demand;


    public CreditConfVo() {

    }

    public static List<CodeItem> getDemandCreditList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        CodeItem codeItem1 = new CodeItem("不限",0);
        CodeItem codeItem2 = new CodeItem("100分以上",100);
        CodeItem codeItem3 = new CodeItem("200分以上",200);
        CodeItem codeItem4 = new CodeItem("300分以上",300);
        Collections.addAll(codeItemList,codeItem1,codeItem2,codeItem3,codeItem4);

        return codeItemList;

    }

    /**
     * Uses the same codes as getDemandCreditList, so a value chosen from either list compares the
     * same way; only the labels differ.
     */
    public static List<CodeItem> getPrivateCreditList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        CodeItem codeItem1 = new CodeItem("不限",0);
        CodeItem codeItem2 = new CodeItem("100及以上",100);
        CodeItem codeItem3 = new CodeItem("200及以上",200);
        CodeItem codeItem4 = new CodeItem("300及以上",300);
        Collections.addAll(codeItemList,codeItem1,codeItem2,codeItem3,codeItem4);

        return codeItemList;

    }
}
