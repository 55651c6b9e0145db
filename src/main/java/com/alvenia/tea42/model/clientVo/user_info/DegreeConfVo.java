/*
 * Parses one fourteen-row degree table into a static list at class initialization and splits it
 * into two picker lists by flag pair. Rows with information 1 and demand 0 form the self list of
 * six levels, codes 70 down to 20; rows with information 0 and demand 1 form the demand list of
 * seven thresholds, codes 10 up to 70. The code-0 row matches neither pair and appears in neither
 * list. Both builders iterate the shared list in JSON order and return new ArrayLists.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DegreeConfVo {

    /**
     * Codes 20 through 70 each occur twice in the data, once per flag pair and with different
     * labels, so a code alone does not identify a row of the cached list; the flags decide which
     * one applies.
     */
    private int code;
    private String label;
    private int information;
    private int demand;

    /**
     * Private, assigned only by the static block and read by both builders; it holds the rows for
     * both lists, and the flag pair on each row decides which list that row goes to.
     */
    private static List<DegreeConfVo> degreeConfVoList = null;

    static {
        degreeConfVoList = init();
    }

    /**
     * Returns a new list per call and leaves the cached field untouched. JSON
     * order matters because both getters keep it.
     */
    public static List<DegreeConfVo> init(){

        // The first six rows are self levels in descending order, then comes the code-0 row, then
        // seven demand rows in ascending order; each builder keeps this order, so the self list
        // runs high to low and the demand list low to high.
        String jsonString =
                "[\n" +
                        "\n" +
                        "  {\n" +
                        "  \"code\": 70,\n" +
                        "  \"label\": \"博士\",\n" +
                        "  \"information\": 1,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        "  {\n" +
                        "  \"code\": 60,\n" +
                        "  \"label\": \"硕士\",\n" +
                        "  \"information\": 1,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        "  {\n" +
                        "  \"code\": 50,\n" +
                        "  \"label\": \"本科\",\n" +
                        "  \"information\": 1,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        "  {\n" +
                        "  \"code\": 40,\n" +
                        "  \"label\": \"大专\",\n" +
                        "  \"information\": 1,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        "  {\n" +
                        "  \"code\": 30,\n" +
                        "  \"label\": \"高中\",\n" +
                        "  \"information\": 1,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        " {\n" +
                        " \"code\": 20,\n" +
                        " \"label\": \"中专\",\n" +
                        " \"information\": 1,\n" +
                        " \"demand\": 0\n" +
                        " },\n" +
                        "  {\n" +
                        "  \"code\": 0,\n" +
                        "  \"label\": \"未知\",\n" +
                        "  \"information\": 0,\n" +
                        "  \"demand\": 0\n" +
                        "  },\n" +
                        " \n" +
                        " {\n" +
                        " \"code\": 10,\n" +
                        " \"label\": \"不限\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 20,\n" +
                        " \"label\": \"中专及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 30,\n" +
                        " \"label\": \"高中及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 40,\n" +
                        " \"label\": \"大专及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 50,\n" +
                        " \"label\": \"本科及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 60,\n" +
                        " \"label\": \"硕士及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " },\n" +
                        " {\n" +
                        " \"code\": 70,\n" +
                        " \"label\": \"博士及以上\",\n" +
                        " \"information\": 0,\n" +
                        " \"demand\": 1\n" +
                        " }\n" +
                        "]" ;

        // TypeToken keeps the element type at runtime, so the parser yields DegreeConfVo rows in a
        // LinkedList.
        Type listType = new TypeToken<LinkedList<DegreeConfVo>>(){}.getType();
        return GsonInstance.instance().fromJson(jsonString,listType);
    }

    public static List<CodeItem> getSelfDegreeList(){
        List<CodeItem> codeItemList = new ArrayList<>();
        for(DegreeConfVo degreeConfVo: degreeConfVoList){
            // Checking demand 0 alone would also admit the code-0 row, since its demand is 0;
            // requiring information 1 excludes it. Example: code 60 with information 1 and demand
            // 0 passes, while code 60 with information 0 and demand 1 does not.
            if( (degreeConfVo.information == 1) && (degreeConfVo.demand==0) ){
                CodeItem codeItem = new CodeItem(degreeConfVo.label,degreeConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }

    public static List<CodeItem> getDemandDegreeList(){
        List<CodeItem> codeItemList = new ArrayList<>();
        for(DegreeConfVo degreeConfVo: degreeConfVoList){
            // Mirror of the self filter: the code-0 row fails here because its demand is 0, and
            // the six self rows fail because their information is 1.
            if( (degreeConfVo.information == 0) && (degreeConfVo.demand==1) ){
                CodeItem codeItem = new CodeItem(degreeConfVo.label,degreeConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }

}
