/*
 * Holds monthly income brackets parsed once from embedded JSON into a static list at class load
 * and derives two CodeItem lists from it. getSelfMonthlyIncomeList keeps entries with information
 * 1, getDemandMonthlyIncomeList keeps those with demand 1; both read the same cache and return a
 * new list on each call.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户收入 以人民币的单位
 */

public class MonthlyIncomeVo {
    //目前的整齐例表
    private static List<MonthlyIncomeVo> monthlyIncomeVoList = null;
    private int code;
    private String label;
    private int information;
    private int demand;

    static {
        // Static initializers run in source order, so this must come after the null initializer of
        // the list; invalid JSON here fails class loading.
        monthlyIncomeVoList = init();
    }

    public static List<MonthlyIncomeVo> init() {
        // Codes are not the amounts shown in the labels, for example the label 3000以上 has code
        // 400, and the "不限" entry has code 5000, larger than every bracket code, so callers must
        // keep code and label paired.
        String jsonString = "[\n" +
                "  {\n" +
                "  \"code\": 5000,\n" +
                "  \"label\": \"不限\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                " {\n" +
                " \"code\": 400,\n" +
                " \"label\": \"3000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 500,\n" +
                " \"label\": \"5000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 800,\n" +
                " \"label\": \"8000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 1000,\n" +
                " \"label\": \"10000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2000,\n" +
                " \"label\": \"20000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4000,\n" +
                " \"label\": \"50000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " }\n" +
                "]";
        // The TypeToken keeps the element type so Gson yields MonthlyIncomeVo objects, not maps.
        Type listType = new TypeToken<LinkedList<MonthlyIncomeVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取收入列表
     */
    public static List<CodeItem> getSelfMonthlyIncomeList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (MonthlyIncomeVo monthlyIncomeVo : monthlyIncomeVoList
                ) {
            // Drops only the 不限 entry (information 0), leaving six items with codes 400, 500, 800,
            // 1000, 2000 and 4000 in that order.
            if (monthlyIncomeVo.information == 1) {
                CodeItem codeItem = new CodeItem(monthlyIncomeVo.label, monthlyIncomeVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }

    /**
     * 获取期望收入列表
     */
    public static List<CodeItem> getDemandMonthlyIncomeList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (MonthlyIncomeVo monthlyIncomeVo : monthlyIncomeVoList
                ) {
            // Every entry has demand 1, so all seven are returned with 不限 (code 5000) first,
            // followed by the six brackets.
            if (monthlyIncomeVo.demand == 1) {
                CodeItem codeItem = new CodeItem(monthlyIncomeVo.label, monthlyIncomeVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }
}
