/*
 * Builds height pick lists as CodeItem pairs directly in loops, with no JSON and no shared state;
 * each label is the number plus "cm" and each code is the same number. The methods differ only in
 * range and in whether an extra "不限" item with a code outside the height range is added.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.util.ArrayList;
import java.util.List;

public class HeightConfVo {
    private int code;
    private String label;
    private int information;
    private int demand;

    /**
     * 得到身高列表
     * <p>
     * 1米50-2米10
     */
    public static List<CodeItem> getSelfHeightList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // The bound is exclusive, so heights run 150 to 210 inclusive: 61 items, e.g. label 150cm
        // with code 150.
        for (int height = 150; height < 211; height++) {
            CodeItem codeItem = new CodeItem(height + "cm", height);
            codeItemList.add(codeItem);
        }
        return codeItemList;
    }

    /**
     * 得到身高期望下限列表
     * <p>
     * 不限到2米10
     */
    public static List<CodeItem> getDemandHeightListLow() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Placed first and coded 10, below every height code, giving 62 items in all.
        CodeItem codeItem = new CodeItem("不限", 10);
        codeItemList.add(codeItem);
        for (int height = 150; height < 211; height++) {
            CodeItem heightItem = new CodeItem(height + "cm", height);
            codeItemList.add(heightItem);
        }
        return codeItemList;
    }

    /**
     * 得到身高期望上限列表
     * <p>
     * 1米50到不限
     */
    public static List<CodeItem> getDemandHeightListUp() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (int height = 150; height < 211; height++) {
            CodeItem codeItem = new CodeItem(height + "cm", height);
            codeItemList.add(codeItem);
        }
        // Appended last and coded 400, above every height code, giving 62 items in all.
        CodeItem codeItem = new CodeItem("不限", 400);
        codeItemList.add(codeItem);
        return codeItemList;
    }

    /**
     * 得到筛选身高下限列表
     * <p>
     * 1米50-2米09
     */
    public static List<CodeItem> getFilterHeightListLow() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Stops at 209, one below the last value of getFilterHeightListUp, so this list has 60
        // items.
        for (int height = 150; height < 210; height++) {
            CodeItem codeItem = new CodeItem(height + "cm", height);
            codeItemList.add(codeItem);
        }
        return codeItemList;
    }

    /**
     * 得到筛选身高上限列表
     * <p>
     * 1米51-2米10
     */
    public static List<CodeItem> getFilterHeightListUp() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        // Starts at 151, so every lower bound offered by getFilterHeightListLow has at least one
        // larger value here; 60 items.
        for (int height = 151; height < 211; height++) {
            CodeItem codeItem = new CodeItem(height + "cm", height);
            codeItemList.add(codeItem);
        }
        return codeItemList;
    }
}
