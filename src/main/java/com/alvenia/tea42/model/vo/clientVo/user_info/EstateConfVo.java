/*
 * Holds the housing situation options as a static list parsed from embedded JSON at class load,
 * and getSelfEstateList returns as label/code items those flagged for the user's own profile.
 * Every embedded entry has information 1 and demand 0, so all six pass and no entry is marked for
 * match requirements.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户房产状况配置Vo
 */

public class EstateConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//用户房产状况
private String label;//用户房产状况标签
private int information;//个人信息可用:0不可用，1可用
private int demand;//备选：0不可用，1可用

    /******************************************
     * 初始化静态数据
     ******************************************/
    private static List<EstateConfVo> estateConfVoList = null;
    static{
        // Runs after the null initializer on the field above, so the parsed list is what the
        // builder sees.
        estateConfVoList = init();
    }
    public static List<EstateConfVo> init(){
        // Six entries with codes 1 to 6, from living with family through owning several
        // properties, in the order the result keeps.
        String data = "" +
                "[\n" +
                "  {\n" +
                "  \"code\": 1,\n" +
                "  \"label\": \"和家人同住\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"单位宿舍\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " },\n" +
                "  {\n" +
                "  \"code\": 3,\n" +
                "  \"label\": \"与人合租\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 4,\n" +
                "  \"label\": \"独立租房\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 5,\n" +
                "  \"label\": \"已购房产\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 0\n" +
                " },\n" +
                " {\n" +
                " \"code\": 6,\n" +
                " \"label\": \"多套房产\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                " \n" +
                "]";
        // The TypeToken keeps the generic element type so Gson yields EstateConfVo objects.
        Type listType = new TypeToken<LinkedList<EstateConfVo>>(){}.getType();//注意：此处类型要正确
        return GsonInstance.instance().fromJson(data, listType);
    }

    /******************************************
     * 静态方法
     ******************************************/
//    返回本人房产状况
    public static List<CodeItem> getSelfEstateList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        for(EstateConfVo estateConfVo : estateConfVoList){
            int information = estateConfVo.information;
            int demand = estateConfVo.demand;

            // Same filter as the own-degree list: an entry flagged 1 for both information and
            // demand would be excluded; with the embedded data all six entries pass.
            if((information == 1) && (demand == 0)){
                int code = estateConfVo.code;

                String label = estateConfVo.label;

                CodeItem codeItem = new CodeItem(label, code);

                codeItemList.add(codeItem);
            }
        }

        // A new ArrayList on each call, holding codes 1 to 6 in data order.
        return codeItemList;
    }
}
