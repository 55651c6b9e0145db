/*
 * Holds a fixed table of options, parsed once from an embedded JSON array, and hands them out as
 * CodeItem lists. The static block runs init() when the class is first initialized and caches the
 * parsed list in a static field. getFamilyNumberList then walks that cached list and keeps entries
 * whose information flag is 1. All seven entries have information 1 and demand 0, so the result
 * holds codes 1, 11, 12, 13, 14, 15 and 16 in that order.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FamilyNumberConfVo {
    private String label;
    private int code;
    private int information;
    private int demand;

    /**
     * Static initializers run in source order, so this null is set first and the block below then
     * replaces it. Moving that block above this declaration would leave the list null when
     * getFamilyNumberList reads it.
     */
    private static List<FamilyNumberConfVo> familyNumberConfVoList = null;
    static {
        familyNumberConfVoList = init();
    }


    /**
     * Builds a new list on every call, so calling it directly does not refresh the cached list.
     * The TypeToken makes Gson build a LinkedList of this class and fill the private fields by
     * matching JSON keys to field names.
     */
    public static List<FamilyNumberConfVo> init(){
         Type myType = new TypeToken<LinkedList<FamilyNumberConfVo>>(){}.getType();
         String json = "[\n" +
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
        List<FamilyNumberConfVo> familyNumberConfVoList = GsonInstance.instance().fromJson(json, myType);
        return  familyNumberConfVoList;
    }

    public static List<CodeItem> getFamilyNumberList(){
        List<CodeItem> familyNumberList = new ArrayList<>();
        for(FamilyNumberConfVo values:familyNumberConfVoList){
            if(values.information==1) {
                familyNumberList.add(new CodeItem(values.label, values.code));
            }
        }
        return familyNumberList;
    }

}
