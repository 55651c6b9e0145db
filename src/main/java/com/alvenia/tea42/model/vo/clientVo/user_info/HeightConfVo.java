/*
 * Builds height option lists on each call from integer loops rather than a stored table, with one
 * method per picker role. Each label is the number with a cm suffix, and each code is the same
 * number.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import java.util.ArrayList;
import java.util.List;

public class HeightConfVo {
    private String label;
    private int code;
    private int information;
    private int demand;
    //身高：150 - 210cm，精确到1cm

    public static List<CodeItem> getSelfHeightList() {
        List<CodeItem> selfHeightList = new ArrayList<CodeItem>();
        // The bound i<211 makes 210 inclusive, giving 61 entries from 150 through 210.
        for(int i=150;i<211;i++){
            selfHeightList.add(new CodeItem(i+ "cm",i));
        }
        return selfHeightList;
    }

    public static List<CodeItem> getDemandHeightListLow(){
        List<CodeItem> demandHeightList = new ArrayList<CodeItem>();
        // Code 10 is below every listed height and goes first, so this list has 62 items.
        demandHeightList.add(new CodeItem("不限",10));
        for(int i=150;i<211;i++){
            demandHeightList.add(new CodeItem(i+ "cm",i));

        }
        return demandHeightList;
    }

    public static List<CodeItem> getDemandHeightListUp(){
        List<CodeItem> demandHeightList = new ArrayList<CodeItem>();
        for(int i=150;i<211;i++){
            demandHeightList.add(new CodeItem(i+ "cm",i));

        }
        // Code 400 is above every listed height and is appended last, again giving 62 items.
        demandHeightList.add(new CodeItem("不限",400));
        return demandHeightList;
    }


    public static List<CodeItem> getFilterHeightListLow(){
        List<CodeItem> demandHeightList = new ArrayList<CodeItem>();
        // This list stops at 209 while the upper list starts at 151, so each has 60 entries and
        // any lower pick has at least one higher upper choice.
        for(int i=150;i<210;i++){
            demandHeightList.add(new CodeItem(i+ "cm",i));

        }
        return demandHeightList;
    }

    public static List<CodeItem> getFilterHeightListUp(){
        List<CodeItem> demandHeightList = new ArrayList<CodeItem>();
        for(int i=151;i<211;i++){
            demandHeightList.add(new CodeItem(i+ "cm",i));

        }
        return demandHeightList;
    }

}
