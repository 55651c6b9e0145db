/*
 * Loads the marital-status options from embedded JSON into a static list once at class load and
 * builds two CodeItem lists from it. Both getters select entries whose information flag is 1; the
 * non-single variant then appends one extra item that is not in the JSON, so it exists in neither
 * the cached list nor what init returns.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 当前的婚姻状态
 */

public class MaritalStatueConfVo {
    //目前的整齐例表
    private static List<MaritalStatueConfVo> maritalStatueConfVoList = null;
    private int code;
    private String label;
    private int information;
    private int demand;

    static {
        // Needs to stay after the field's null initializer, because static initializers run top to
        // bottom; a JSON error here aborts class initialization.
        maritalStatueConfVoList = init();
    }

    public static List<MaritalStatueConfVo> init() {
        // Entry code 1 has information 0 and demand 1, so both getters below exclude it; codes 2
        // to 4 have information 1.
        String jsonString = " [\n" +
                "  {\n" +
                "  \"code\": 1,\n" +
                "  \"label\": \"不限\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 2,\n" +
                "  \"label\": \"未婚\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 3,\n" +
                "  \"label\": \"离异\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 4,\n" +
                "  \"label\": \"丧偶\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  }\n" +
                "]";
        Type listType = new TypeToken<LinkedList<MaritalStatueConfVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 只能选单身的婚姻状态列表
     * <p>
     * 未婚 离异 丧偶
     */
    public static List<CodeItem> getSingleMaritalStatusList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (MaritalStatueConfVo maritalStatueConfVo : maritalStatueConfVoList
                ) {
            // Passes codes 2, 3 and 4 in JSON order and drops code 1.
            if (maritalStatueConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(maritalStatueConfVo.label, maritalStatueConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }

    /**
     * 只能选非单身的婚姻状态列表
     * <p>
     * 未婚 离异 丧偶 已婚
     */
    public static List<CodeItem> getNonSingleMaritalStatusList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (MaritalStatueConfVo maritalStatueConfVo : maritalStatueConfVoList
                ) {
            if (maritalStatueConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(maritalStatueConfVo.label, maritalStatueConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        // Added after the loop, so the result is codes 2, 3, 4 then 5; since it is built here on
        // each call, editing the JSON does not affect it.
        CodeItem codeItem = new CodeItem("已婚", 5);
        codeItemList.add(codeItem);
        return codeItemList;
    }
}
