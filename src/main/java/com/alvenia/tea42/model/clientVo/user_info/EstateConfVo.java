/*
 * Parses a fixed JSON array of housing options once, when the class loads, into a static list, and
 * turns the entries that pass its flag filter into CodeItem label and code pairs.
 * getSelfEstateList only reads that cache, so callers need no set-up call.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户的当前居住情况
 */

public class EstateConfVo {
    //目前的整齐例表
    private static List<EstateConfVo> estateConfVoList = null;
    private int code;
    private String label;
    private int information;
    private int demand;

    static {
        // Static initializers run in textual order, so this block must stay below the field's null
        // initializer or the parsed list would be overwritten; a parse error here fails class
        // loading.
        estateConfVoList = init();
    }

    public static List<EstateConfVo> init() {
        String jsonString = "[\n" +
                "  {\n" +
                "  \"code\": 1,\n" +
                "  \"label\": \"和家人同住\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"单位宿舍\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                "  {\n" +
                "  \"code\": 3,\n" +
                "  \"label\": \"与人合租\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 4,\n" +
                "  \"label\": \"独立租房\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 5,\n" +
                "  \"label\": \"已购房产\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 6,\n" +
                " \"label\": \"多套房产\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                " \n" +
                "]";
        // The TypeToken subclass keeps the element type, so Gson builds EstateConfVo objects
        // rather than maps, which the for-each cast in getSelfEstateList needs.
        Type listType = new TypeToken<LinkedList<EstateConfVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取个人房产列表
     */
    public static List<CodeItem> getSelfEstateList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (EstateConfVo estateConfVo : estateConfVoList) {
            // Both flags must match; all six entries have information 1 and demand 0, so the
            // result holds codes 1 to 6 in JSON order, in a new list on each call.
            if (estateConfVo.information == 1 && estateConfVo.demand == 0) {
                CodeItem codeItem = new CodeItem(estateConfVo.label, estateConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }

}
