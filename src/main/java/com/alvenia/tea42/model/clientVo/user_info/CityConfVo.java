/*
 * Holds one fixed province and city table, parsed once from an embedded JSON string, and answers
 * lookups over it. The static block fills cityConfVoList when the class loads. Every static query
 * walks that list in order, so results keep the JSON order. Rows with parent 0 are provinces. The
 * information and demand flags (1 or 0) decide whether a row appears in profile lists or in
 * partner-requirement lists. Each query builds new CodeItem objects, so callers cannot change the
 * table through its results.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 省份、城市的配置变量。省份编码按行政区域（1北京，2上海等），城市编码为省份编码*100+序号，
 * parent为城市所属省份编码（省份为0）。编码0为居住地要求的“不限”。
 */
public class CityConfVo {

    /**
     * Shared by all queries and set only by the static block; a parse failure there would throw
     * ExceptionInInitializerError when the class loads.
     */
    private static List<CityConfVo> cityConfVoList = null;

    private int code;
    private String label;
    private int parent;
    /**
     * 1 when the row is offered for personal profile data; in the table only code 0 has 0.
     */
    private int information;
    /**
     * 1 when the row is offered in partner requirements; in the table only province rows and code
     * 0 have it.
     */
    private int demand;

    static {
        cityConfVoList = init();
    }

    /**
     * Public, so each call parses the JSON again and returns a fresh LinkedList; the queries use
     * only the list built at class load.
     */
    public static List<CityConfVo> init() {
        String jsonString = "[\n" +
                " {\"code\": 0, \"label\": \"不限\", \"parent\": 0, \"information\": 0, \"demand\": 1},\n" +
                " {\"code\": 1, \"label\": \"北京\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 2, \"label\": \"上海\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 3, \"label\": \"天津\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 4, \"label\": \"重庆\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 5, \"label\": \"广东\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 6, \"label\": \"浙江\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 7, \"label\": \"江苏\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 8, \"label\": \"四川\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 9, \"label\": \"湖北\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 10, \"label\": \"山东\", \"parent\": 0, \"information\": 1, \"demand\": 1},\n" +
                " {\"code\": 101, \"label\": \"北京\", \"parent\": 1, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 201, \"label\": \"上海\", \"parent\": 2, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 301, \"label\": \"天津\", \"parent\": 3, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 401, \"label\": \"重庆\", \"parent\": 4, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 501, \"label\": \"广州\", \"parent\": 5, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 502, \"label\": \"深圳\", \"parent\": 5, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 503, \"label\": \"珠海\", \"parent\": 5, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 504, \"label\": \"东莞\", \"parent\": 5, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 601, \"label\": \"杭州\", \"parent\": 6, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 602, \"label\": \"宁波\", \"parent\": 6, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 603, \"label\": \"温州\", \"parent\": 6, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 701, \"label\": \"南京\", \"parent\": 7, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 702, \"label\": \"苏州\", \"parent\": 7, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 703, \"label\": \"无锡\", \"parent\": 7, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 801, \"label\": \"成都\", \"parent\": 8, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 802, \"label\": \"绵阳\", \"parent\": 8, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 901, \"label\": \"武汉\", \"parent\": 9, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 902, \"label\": \"宜昌\", \"parent\": 9, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 1001, \"label\": \"济南\", \"parent\": 10, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 1002, \"label\": \"青岛\", \"parent\": 10, \"information\": 1, \"demand\": 0},\n" +
                " {\"code\": 1003, \"label\": \"烟台\", \"parent\": 10, \"information\": 1, \"demand\": 0}\n" +
                "]";
        // The anonymous TypeToken subclass keeps the generic LinkedList<CityConfVo> type, which
        // erasure would lose, so Gson builds CityConfVo elements rather than maps.
        Type listType = new TypeToken<LinkedList<CityConfVo>>() {
        }.getType();
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取省份列表（个人资料）
     */
    public static List<CodeItem> getAreaCodesForInformation() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (CityConfVo cityConfVo : cityConfVoList) {
            // Both conditions are needed: code 0 has parent 0 but information 0, so it is left
            // out. The result has ten items, starting with 北京(1) and ending with 山东(10).
            if (cityConfVo.parent == 0 && cityConfVo.information == 1) {
                codeItemList.add(new CodeItem(cityConfVo.label, cityConfVo.code));
            }
        }
        return codeItemList;
    }

    /**
     * 获取省份列表（择偶要求），含“不限”
     */
    public static List<CodeItem> getAreaCodesForDemand() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (CityConfVo cityConfVo : cityConfVoList) {
            // Code 0 passes here because its demand is 1, so this list has eleven items and starts
            // with 不限(0). City rows have demand 0 and never appear.
            if (cityConfVo.parent == 0 && cityConfVo.demand == 1) {
                codeItemList.add(new CodeItem(cityConfVo.label, cityConfVo.code));
            }
        }
        return codeItemList;
    }

    /**
     * 获取各省份的城市列表，以省份编码为键
     */
    public static Map<Integer, List<CodeItem>> getSubAreaCodesForInformation() {
        // LinkedHashMap keeps provinces in first-seen order, and each province's cities keep table
        // order; for example, key 5 maps to 广州 501, 深圳 502, 珠海 503, 东莞 504.
        Map<Integer, List<CodeItem>> cityMap = new LinkedHashMap<Integer, List<CodeItem>>();
        for (CityConfVo cityConfVo : cityConfVoList) {
            if (cityConfVo.parent != 0 && cityConfVo.information == 1) {
                // A province's list is created the first time one of its cities is met, so a
                // province with no cities has no key, and get returns null for it.
                List<CodeItem> cityList = cityMap.get(cityConfVo.parent);
                if (cityList == null) {
                    cityList = new ArrayList<CodeItem>();
                    cityMap.put(cityConfVo.parent, cityList);
                }
                cityList.add(new CodeItem(cityConfVo.label, cityConfVo.code, cityConfVo.parent));
            }
        }
        return cityMap;
    }

    /**
     * 按编码查找省份或城市，找不到返回null
     */
    public static CodeItem getCodeItem(int code) {
        for (CityConfVo cityConfVo : cityConfVoList) {
            // Provinces and cities both match, but the information check makes code 0 return null.
            // For example, 502 gives 深圳 with parent 5, and 1 gives the province 北京 with parent 0.
            if (cityConfVo.code == code && cityConfVo.information == 1) {
                return new CodeItem(cityConfVo.label, cityConfVo.code, cityConfVo.parent);
            }
        }
        // Null also comes back for any code not in the table, such as 505, so callers must check
        // for it.
        return null;
    }
}
