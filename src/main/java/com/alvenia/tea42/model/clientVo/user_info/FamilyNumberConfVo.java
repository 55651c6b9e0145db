/*
 * Keeps the family birth-order options as a static list parsed from embedded JSON at class load,
 * and exposes them as CodeItem label and code pairs. getFamilyNumberList filters the cached
 * entries by their information flag and copies them into a new list on every call, so changing the
 * result leaves the cache untouched.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 家庭排行 1.独生子女 11.老大 12.老二 13.老三 14.老四 15.老五及更小 16.老幺
 */
public class FamilyNumberConfVo {
    //目前的整齐例表
    private static List<FamilyNumberConfVo> familyNumberConfVoList = null;
    private int code;
    private String label;
    private int information;
    private int demand;

    static {
        // Must follow the null initializer of the list field, since static initializers run in
        // textual order; invalid JSON would throw here and make the class unusable.
        familyNumberConfVoList = init();
    }

    public static List<FamilyNumberConfVo> init() {
        // Codes are not contiguous: the only-child entry is 1 and the rest run from 11 to 16, so
        // callers must store the code, not a list position.
        String jsonString = "[\n" +
                " {\n" +
                " \"code\": 1,\n" +
                " \"label\": \"独生子女\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 11,\n" +
                " \"label\": \"老大\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 12,\n" +
                " \"label\": \"老二\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 13,\n" +
                " \"label\": \"老三\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 14,\n" +
                " \"label\": \"老四\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 15,\n" +
                " \"label\": \"老五及更小\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 16,\n" +
                " \"label\": \"老幺\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                "]";
        // Without this TypeToken, erasure would leave Gson producing maps and the loop in
        // getFamilyNumberList would hit a ClassCastException.
        Type listType = new TypeToken<LinkedList<FamilyNumberConfVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取家庭排行列表
     */
    public static List<CodeItem> getFamilyNumberList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (FamilyNumberConfVo familyNumberConfVo : familyNumberConfVoList
                ) {
            // Only information is checked, not demand; all seven entries have information 1, so
            // every entry is returned in JSON order.
            if (familyNumberConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(familyNumberConfVo.label, familyNumberConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }
}
