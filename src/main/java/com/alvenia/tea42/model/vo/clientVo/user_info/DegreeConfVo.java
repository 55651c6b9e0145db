/*
 * Holds two sets of education options in one static list parsed from embedded JSON at class load,
 * and two builders split them by flags. getSelfDegreeList keeps entries with information 1 and
 * demand 0, the actual degrees for a user's own profile, while getDemandDegreeList keeps
 * information 0 and demand 1, the minimum level wanted in a match. Codes 20 to 70 appear once in
 * each set with different labels, so a code alone does not identify an entry; the flags decide
 * which label a code maps to.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户学历配置Vo
 */

public class DegreeConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//用户学历code:
/*					0：未知，10：不限，20：中专及以上，30：高中及以上,
*					40：大专及以上，50：本科及以上，60：硕士及以上，70：博士及以上
* */
private String label;//用户学历名称
private int information;//是否可用在个人信息
private int demand;//是否可用在交友需求
    /******************************************
     * 初始化静态数据
     ******************************************/
    private static List<DegreeConfVo> degreeConfVoList = null;
    static{
        // Assigned after the null field initializer, since static initializers run in textual
        // order.
        degreeConfVoList = init();
    }
    public static List<DegreeConfVo> init(){
        // Order in the data is the order in the results: the six own-degree entries run from code
        // 70 down to 20, the unknown entry with code 0 has both flags 0 and falls into neither
        // list, and the seven requirement entries run from 10 up to 70.
        String data = "" +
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
                "]";
        // The TypeToken preserves the LinkedList element type so Gson builds DegreeConfVo objects.
        Type listType = new TypeToken<LinkedList<DegreeConfVo>>(){}.getType();//注意：此处类型要正确
        return GsonInstance.instance().fromJson(data, listType);
    }

    /******************************************
     * 静态方法
     ******************************************/
//    返回自己学历列表
    public static List<CodeItem> getSelfDegreeList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        for(DegreeConfVo degreeConfVo : degreeConfVoList){
            int information = degreeConfVo.information;
            int demand = degreeConfVo.demand;

            // Both conditions must hold, so an entry flagged 1 for both information and demand
            // would be excluded from this list as well as from the demand list. With the embedded
            // data this yields six items, for example code 50 with the bachelor label.
            if((information == 1) && (demand == 0)){//自己学历列表指标：information(1), demand(0)
                int code = degreeConfVo.code;

                String label = degreeConfVo.label;

                CodeItem codeItem = new CodeItem(label, code);

                codeItemList.add(codeItem);
            }
        }

        return codeItemList;
    }

    /**
     * 返回：交友视为学历列表
     * @return
     */
    public static List<CodeItem> getDemandDegreeList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        for(DegreeConfVo degreeConfVo : degreeConfVoList){
            int information = degreeConfVo.information;
            int demand = degreeConfVo.demand;

            // The mirror test: an entry must be flagged for demand only. Seven items result, from
            // code 10 (no limit) to 70; code 50 here carries the bachelor-or-above label, unlike
            // in the own-degree list.
            if((information == 0) && (demand == 1)){//交友视为指标：information(0), demand(1)

                int code = degreeConfVo.code;

                String label = degreeConfVo.label;

                CodeItem codeItem = new CodeItem(label, code);

                codeItemList.add(codeItem);


            }
        }

        // As with the own-degree list, the result is a new ArrayList, so changes by a caller do
        // not touch the shared entries.
        return codeItemList;
    }

}
