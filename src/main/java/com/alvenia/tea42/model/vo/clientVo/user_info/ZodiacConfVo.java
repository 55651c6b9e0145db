/*
 * Parses a twelve-entry option table from embedded JSON into a static list when the class
 * initializes and serves it as CodeItems. getZodiacList walks that cached list and keeps entries
 * whose information flag is 1. Every entry has information 1 and demand 0, so the result holds all
 * twelve, codes 1 to 12, in the order written in the JSON. Each call builds a new ArrayList, while
 * the JSON is parsed only once.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ZodiacConfVo {
    private String label;
    private int code;
    private int information;
    private int demand;

    /**
     * Set by the static block below, which runs after this null initializer because static
     * initializers execute in source order. Calling getZodiacList first triggers class
     * initialization, so the list is filled before the loop reads it.
     */
    private static List<ZodiacConfVo> zodiacConfVoList = null;

    static {
        zodiacConfVoList = init();
    }

    /**
     * Returns a new list on each call; the cache keeps the one made at initialization. Gson builds
     * a LinkedList from the TypeToken's type and sets each field by key name.
     */
    public static List<ZodiacConfVo> init() {
        Type myType = new TypeToken<LinkedList<ZodiacConfVo>>() {
        }.getType();
        // The leading spaces and newlines inside the string are JSON whitespace and do not affect
        // parsing.
        String json = " [\n" +
                "  {\n" +
                "  \"code\": 1,\n" +
                "  \"label\": \"鼠\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 2,\n" +
                "  \"label\": \"牛\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 3,\n" +
                "  \"label\": \"虎\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 4,\n" +
                "  \"label\": \"兔\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 5,\n" +
                "  \"label\": \"龙\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 6,\n" +
                "  \"label\": \"蛇\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 7,\n" +
                "  \"label\": \"马\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 8,\n" +
                "  \"label\": \"羊\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 9,\n" +
                "  \"label\": \"猴\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 10,\n" +
                "  \"label\": \"鸡\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 11,\n" +
                "  \"label\": \"狗\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 12,\n" +
                "  \"label\": \"猪\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  }\n" +
                "]";
        return  GsonInstance.instance().fromJson(json, myType);
    }
    public static List<CodeItem> getZodiacList() {
        List<CodeItem> zodiacList = new ArrayList<>();
        for (ZodiacConfVo values : zodiacConfVoList) {
            // An entry with information 0 would be skipped here; this table has none.
            if (values.information == 1) {
                zodiacList.add(new CodeItem(values.label, values.code));
            }
        }
        return zodiacList;
    }
}
