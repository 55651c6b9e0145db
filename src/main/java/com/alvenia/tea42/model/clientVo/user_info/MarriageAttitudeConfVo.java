/*
 * Turns a fixed JSON list of marriage-timing attitudes, parsed once into a static cache at class
 * load, into CodeItem label and code pairs. getMarriageAttitudeList copies the entries whose
 * information flag is 1 into a fresh list per call.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 婚姻态度
 */

public class MarriageAttitudeConfVo {
    //目前的整齐例表
    private static List<MarriageAttitudeConfVo> marriageAttitudeConfVoList = null;
    private int code;
    private String label;
    private int information;
    private int demand;

    static {
        // Kept below the field declaration because static initializers run in textual order; a
        // parse failure here throws during class loading.
        marriageAttitudeConfVoList = init();
    }

    /**
     * Each call parses the JSON again and returns a new list without touching the cached one.
     */
    public static List<MarriageAttitudeConfVo> init() {
        String jsonString = "[\n" +
                " {\n" +
                " \"code\": 1,\n" +
                " \"label\": \"着急结婚，越快越好\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"希望一年内可以结婚\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 3,\n" +
                " \"label\": \"希望二年内可以结婚\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4,\n" +
                " \"label\": \"希望三年内可以结婚\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 5,\n" +
                " \"label\": \"先恋爱，结婚不着急\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                " ]\n";
        // The TypeToken carries the LinkedList element type past erasure so Gson creates
        // MarriageAttitudeConfVo objects, not maps.
        Type listType = new TypeToken<LinkedList<MarriageAttitudeConfVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取婚姻态度列表
     */
    public static List<CodeItem> getMarriageAttitudeList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (MarriageAttitudeConfVo marriageAttitudeConfVo : marriageAttitudeConfVoList
                ) {
            // All five entries have information 1, so the result is codes 1 to 5 in JSON order.
            if (marriageAttitudeConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(marriageAttitudeConfVo.label, marriageAttitudeConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }
}
