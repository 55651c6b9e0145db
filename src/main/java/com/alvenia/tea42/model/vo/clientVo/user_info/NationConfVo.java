/*
 * Parses twenty-one options from an embedded JSON array into a static list when the class
 * initializes and exposes them as CodeItems. Each entry has an information flag and a demand flag,
 * and getSelfNationList keeps only entries with information 1. Code 110 is the only entry with
 * information 0 and demand 1, and code 100 is the only one with information 1 and demand 0; codes
 * 1 to 19 have both flags set. The self list therefore has twenty items, codes 1 to 19 followed by
 * 100, and leaves out code 110.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NationConfVo {

    /**
     * Gson maps the JSON keys onto these private fields by name. If an entry lacked a key, its int
     * field would stay 0, and the information check would then exclude that entry.
     */
    private String label;//": "其它民族",
    private int code;//": 100,
    private int information;//": 1,
    private int demand;//": 0

    /**
     * Holds the cached result of init(). The static block right after replaces this null, because
     * static initializers run top to bottom in source order.
     */
    private static List<NationConfVo> nationConfVoList = null;
    static {
        nationConfVoList = init();
    }

    /**
     * Builds a new LinkedList on every call, so calling it directly neither refreshes the cached
     * list nor shares it.
     */
    public static List<NationConfVo> init(){
        Type myType = new TypeToken<LinkedList<NationConfVo>>(){}.getType();
        // The array order sets the order returned. Code 110 leads here but is filtered out of the
        // self list, and code 100 comes last, after 19.
        String json = "[\n" +
                " {\n" +
                " \"code\": 110,\n" +
                " \"label\": \"不限\",\n" +
                " \"information\": 0,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 1,\n" +
                " \"label\": \"汉族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"藏族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 3,\n" +
                " \"label\": \"蒙古族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4,\n" +
                " \"label\": \"回族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 5,\n" +
                " \"label\": \"维吾尔族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 6,\n" +
                " \"label\": \"苗族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 7,\n" +
                " \"label\": \"彝族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 8,\n" +
                " \"label\": \"壮族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 9,\n" +
                " \"label\": \"布依族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 10,\n" +
                " \"label\": \"朝鲜族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 11,\n" +
                " \"label\": \"满族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 12,\n" +
                " \"label\": \"侗族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 13,\n" +
                " \"label\": \"瑶族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 14,\n" +
                " \"label\": \"白族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 15,\n" +
                " \"label\": \"土家族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 16,\n" +
                " \"label\": \"哈尼族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 17,\n" +
                " \"label\": \"哈萨克族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 18,\n" +
                " \"label\": \"傣族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 19,\n" +
                " \"label\": \"黎族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 100,\n" +
                " \"label\": \"其它民族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                " ]";

        return GsonInstance.instance().fromJson(json, myType);
    }
    public static List<CodeItem> getSelfNationList(){
        List<CodeItem> selfNationList = new ArrayList<>();
        // Walks the cached list in parse order. For code 2, information is 1, so the entry is
        // added; for code 110, information is 0, so it is skipped.
        for(NationConfVo values : nationConfVoList) {
            if(values.information==1){
                selfNationList.add(new CodeItem(values.label, values.code));
            }

        }

        // A new ArrayList on each call, so callers may change it without affecting
        // nationConfVoList.
        return selfNationList;
    }
}
