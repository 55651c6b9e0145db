/*
 * Parses a fixed five-row blood type table into a static list at class initialization and builds a
 * picker list from it. getBloodTypeList keeps only rows whose information flag is 1, which drops
 * the code-10 row and returns the four rows with codes 1 to 4 in JSON order. The demand flag is 1
 * on every row and is not checked.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BloodTypeConfVo {

    private int code;
    private String label;
    private int information;
    private int demand;

    /**
     * Assigned only by the static block and read only by getBloodTypeList; it is private and not
     * reassigned afterwards.
     */
    private static List<BloodTypeConfVo> bloodTypeConfVoList = null;

    static {
        bloodTypeConfVoList = init();
    }

    public BloodTypeConfVo() {}

    public static List<BloodTypeConfVo> init(){

        // The first row, code 10, has information 0, so it is parsed and cached but never appears
        // in getBloodTypeList; the other four rows have information 1.
        String jsonString =
                "[\n" +
                        " {\n" +
                        " \"code\": 10,\n" +
                        " \"label\": \"不限\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 1,\n" +
                        " \"label\": \"A\",\n" +
                        " \"information\": 1,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 2,\n" +
                        " \"label\": \"B\",\n" +
                        " \"information\": 1,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 3,\n" +
                        " \"label\": \"AB\",\n" +
                        " \"information\": 1,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 4,\n" +
                        " \"label\": \"O\",\n" +
                        " \"information\": 1,\n" +
                        " \"demand\": 1\n" +
                        " }\n" +
                        " ]" ;

        Type listType = new TypeToken<LinkedList<BloodTypeConfVo>>(){}.getType();
        return GsonInstance.instance().fromJson(jsonString,listType);
    }

    public static List<CodeItem> getBloodTypeList(){
        List<CodeItem> codeItemList = new ArrayList<>();
        for(BloodTypeConfVo bloodTypeConfVo:bloodTypeConfVoList){
            // Compares the raw field, so a row that lacks the information key keeps the default 0
            // and is left out.
            if( bloodTypeConfVo.information == 1 ){
                CodeItem codeItem = new CodeItem(bloodTypeConfVo.label,bloodTypeConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }
}
