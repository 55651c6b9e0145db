/*
 * Holds the twelve zodiac sign options plus a placeholder as a static list parsed from embedded
 * JSON when the class loads. getSelfConstellationList walks that list and returns label/code items
 * for entries whose information flag is 1, which leaves out the placeholder. The demand flag is
 * parsed but not read by the list builder.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户星座配置Vo
 */

public class ConstellationConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//用户星座
private String label;//用户星座名称----格式：白羊座
private int information;//个人信息：0不可用，1可用
private int demand;//交友需求：0不可用，1可用


    /******************************************
     * 初始化静态数据
     ******************************************/
    private static List<ConstellationConfVo> constellationConfVoList = null;
    static{
        // Static initialization runs top to bottom, so this assignment happens after the field's
        // null initializer; the list is shared by every caller.
        constellationConfVoList = init();
    }
    public static List<ConstellationConfVo> init(){
        // Thirteen entries: code 0 with label --- has both flags 0 and acts as a placeholder,
        // while codes 1 to 12 are the signs from Aries to Pisces with both flags 1.
        String data = "" +
                " [\n" +
                "  {\n" +
                "  \"code\": 0,\n" +
                "  \"label\": \"---\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 0\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 1,\n" +
                "  \"label\": \"白羊座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 2,\n" +
                "  \"label\": \"金牛座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 3,\n" +
                "  \"label\": \"双子座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 4,\n" +
                "  \"label\": \"巨蟹座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 5,\n" +
                "  \"label\": \"狮子座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 6,\n" +
                "  \"label\": \"处女座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 7,\n" +
                "  \"label\": \"天秤座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 8,\n" +
                "  \"label\": \"天蝎座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 9,\n" +
                "  \"label\": \"射手座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 10,\n" +
                "  \"label\": \"摩羯座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 11,\n" +
                "  \"label\": \"水瓶座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 12,\n" +
                "  \"label\": \"双鱼座\",\n" +
                "  \"information\": 1,\n" +
                "  \"demand\": 1\n" +
                "  }\n" +
                "  ]";
        // The anonymous TypeToken captures LinkedList<ConstellationConfVo>, which Gson needs to
        // build typed elements despite erasure.
        Type listType = new TypeToken<LinkedList<ConstellationConfVo>>(){}.getType();//注意：此处类型要正确
        // Each call reparses the string and returns a new list, separate from the static one.
        return GsonInstance.instance().fromJson(data, listType);
    }

    /******************************************
     * 静态方法
     ******************************************/
    public static List<CodeItem> getSelfConstellationList(){
        // The result is a new ArrayList; with the embedded data it holds 12 items, codes 1 to 12
        // in the order they appear.
        List<CodeItem> codeItemList = new ArrayList<>();

        for(ConstellationConfVo constellationConfVo : constellationConfVoList){
            // Any value other than exactly 1 causes a skip, not only 0, so the code 0 placeholder
            // never reaches the list.
            if(constellationConfVo.information != 1){
                continue;
            }
            int code = constellationConfVo.code;

            String label = constellationConfVo.label;

            // Only label and code are passed on; the flags stay behind in the config entry.
            CodeItem codeItem = new CodeItem(label, code);

            codeItemList.add(codeItem);
        }

        return codeItemList;
    }
}
