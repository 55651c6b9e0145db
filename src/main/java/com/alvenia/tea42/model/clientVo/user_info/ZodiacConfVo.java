package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Zodiac table parsed once from the JSON below when the class loads. getZodiacList turns it into
 * CodeItems.
 */
public class ZodiacConfVo {
    private int code;
    private String label;  // 十二生肖 name
    private int information;
    private int demand;

    /**
     * The static initializer fills this before any static method can run. If init throws, class
     * loading fails instead of leaving it null.
     */
    private static List<ZodiacConfVo> zodiacConfVoList = null;

    static {
        zodiacConfVoList = init();
    }

    /**
     * Builds and returns a new list on every call. Calling it again does not replace the cached
     * list built at class load.
     */
    public static List<ZodiacConfVo> init() {
        String jsonString = " [\n" +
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

        // Gson needs the full generic type to know the element class. This token makes it return a
        // LinkedList of ZodiacConfVo in array order.
        Type listType = new TypeToken<LinkedList<ZodiacConfVo>>() {
        }.getType();
        // The JSON keys have to match the fields as Gson maps them. An unmatched key leaves that
        // field at 0 or null.
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * Returns only entries whose information is 1, in table order; demand is ignored. With the
     * table above, all twelve qualify, giving codes 1 to 12.
     */
    public static List<CodeItem> getZodiacList() {
        List<CodeItem> codeItemList = new ArrayList<>();
        for (ZodiacConfVo zodiacConfVo : zodiacConfVoList) {
            if (zodiacConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(zodiacConfVo.label, zodiacConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        return codeItemList;
    }
}
