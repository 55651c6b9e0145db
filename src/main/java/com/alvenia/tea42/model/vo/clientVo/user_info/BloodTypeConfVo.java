/*
 * Keeps the blood type options as a static list parsed from embedded JSON at class load, and
 * getBloodTypeList returns as label/code items only the entries whose information flag is 1.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户血型配置Vo
 */

public class BloodTypeConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//血型
private String label;//血型标签---格式：A
private int information;//个人信息：0不可选，1可选
private int demand;//需求：0不可选，1可选

    /******************************************
     * 初始化静态数据
     ******************************************/
    private static List<BloodTypeConfVo> bloodTypeConfVoList = null;
    static{
        // Runs once when the class initializes; the list field is declared above this block, so
        // its null initializer does not overwrite the result.
        bloodTypeConfVoList = init();
    }
    public static List<BloodTypeConfVo> init(){
        // Five entries: code 10, the no-preference choice, has information 0 and is kept out of
        // the profile list, while A, B, AB and O carry codes 1 to 4 with information 1.
        String data = "" +
                "[\n" +
                " {\n" +
                " \"code\": 10,\n" +
                " \"label\": \"不限\",\n" +
                " \"information\": 0,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 1,\n" +
                " \"label\": \"A\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"B\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 3,\n" +
                " \"label\": \"AB\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4,\n" +
                " \"label\": \"O\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " }\n" +
                " ]";

        // The TypeToken keeps the element type so Gson produces BloodTypeConfVo objects in a
        // LinkedList.
        Type listType = new TypeToken<LinkedList<BloodTypeConfVo>>(){}.getType();//注意：此处类型要正确
        return GsonInstance.instance().fromJson(data, listType);
    }

    /**
     * 返回用户血型列表
     * @return
     */
    public static List<CodeItem> getBloodTypeList(){
        List<CodeItem> codeItemList = new ArrayList<>();

        for(BloodTypeConfVo bloodTypeConfVo : bloodTypeConfVoList){
            int information = bloodTypeConfVo.information;

            // Only information equal to 1 passes, so with the embedded data the result is A, B,
            // AB, O with codes 1, 2, 3, 4 in that order; demand is not consulted.
            if(information == 1){//1:可用，0：不可用
                int code = bloodTypeConfVo.code;

                String label = bloodTypeConfVo.label;

                CodeItem codeItem = new CodeItem(label, code);

                codeItemList.add(codeItem);
            }

        }

        return codeItemList;
    }
}
