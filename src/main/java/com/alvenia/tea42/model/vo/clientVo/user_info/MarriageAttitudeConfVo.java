/*
 * Keeps five options, parsed from an embedded JSON array into a static list when the class
 * initializes, and turns them into CodeItems on request. getMarriageAttitudeList walks the cached
 * list in its LinkedList order and keeps entries whose information equals 1. All five entries have
 * that value, so the result is codes 1 through 5 in order.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MarriageAttitudeConfVo {
    private String label;//": "着急结婚，越快越好",
    private int code;//": 1,
    private int information;//": 1,
    private int demand;//": 0

    /**
     * Filled by the static block. Static initializers run in source order, so the assignment there
     * overwrites this null before any getter reads the list.
     */
    private static List<MarriageAttitudeConfVo> marriageAttitudeConfVoList = null;
    static {
        marriageAttitudeConfVoList = init();
    }
    public static List<MarriageAttitudeConfVo> init(){
        // The TypeToken carries the generic element type. With it, Gson creates instances of this
        // class and sets label, code, information and demand from the matching keys.
        Type myType = new TypeToken<LinkedList<MarriageAttitudeConfVo>>(){}.getType();
        String json = "[\n" +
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
        return GsonInstance.instance().fromJson(json, myType);
    }

    public static List<CodeItem> getMarriageAttitudeList() {
        List<CodeItem> marriageAttitudeList = new ArrayList<>();
        for(MarriageAttitudeConfVo values : marriageAttitudeConfVoList) {
            if(values.information == 1){
                marriageAttitudeList.add(new CodeItem(values.label, values.code));
            }

        }

        return marriageAttitudeList;
    }


}
