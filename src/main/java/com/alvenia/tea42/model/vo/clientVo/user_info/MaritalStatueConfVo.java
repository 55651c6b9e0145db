/*
 * Parses a fixed four-entry option table from embedded JSON once, when the class initializes, and
 * serves the getter from that cache. Each entry carries two flags, information and demand.
 * getSelfMaritalStatusList keeps only entries whose information is 1, so it returns codes 2, 3 and
 * 4. It drops code 1, whose information is 0 while its demand is 1.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MaritalStatueConfVo {
    private int code;
    private String label;
    private int information;
    private int demand;

    private static List<MaritalStatueConfVo> maritalStatueConfVoList = null;
    static {
        maritalStatueConfVoList = init();
    }

    /**
     * Returns a fresh list on each call; the getter reads only the list that the static block
     * stored at class initialization.
     */
    public static List<MaritalStatueConfVo> init() {
        Type myType = new TypeToken<LinkedList<MaritalStatueConfVo>>(){}.getType();
        String json = " [\n" +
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
        return GsonInstance.instance().fromJson(json, myType);
    }

    public static List<CodeItem> getSelfMaritalStatusList() {
        List<CodeItem> selfMaritalStatusList = new ArrayList<>();
        for(MaritalStatueConfVo values : maritalStatueConfVoList) {
            // This check is what excludes the code 1 entry; the demand flag is not read here.
            if(values.information == 1){
                selfMaritalStatusList.add(new CodeItem(values.label, values.code));
            }

        }

        return selfMaritalStatusList;
    }
}
