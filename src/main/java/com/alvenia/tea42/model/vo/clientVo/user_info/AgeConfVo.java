/*
 * Holds the age choices, 18 to 60, as one static list parsed from embedded JSON when the class is
 * first loaded, and turns that list into label/code items for selection lists. getSelfAgeList
 * returns every age, while getDemandAgeListLow and getDemandAgeListUp drop the oldest and the
 * youngest entry respectively, so a lower bound is never offered as 60 and an upper bound never as
 * 18. All three read the shared static list and build a new ArrayList on each call; the
 * information and demand flags are carried by the data but not consulted by these methods.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户年龄配置Vo
 */

public class AgeConfVo {
    //考虑到用户年龄，全局统一，该属性为：静态成员
    private static List<AgeConfVo> ageConfVoList = null;
    static{
        // Static initializers run in textual order, so the null initializer on the field runs
        // first and this assignment wins; moving the field declaration below this block would
        // reset the loaded list to null. A parse failure here would surface as an error when the
        // class is first initialized.
        ageConfVoList = init();
    }

    /******************************************
     * 成员属性
     ******************************************/
    private int code;//年龄
    private String label;//年龄标签---格式：21岁
    /**
     * Set to 0 for every entry in the embedded data; none of the list builders here filter on it.
     */
    private int information;//个人信息：0不可选，1可选
    /**
     * Set to 1 for every age; like information, it is parsed but not checked by the list builders.
     */
    private int demand;//需求：0不可选，1可选

    /******************************************
     * 初始化静态数据
     ******************************************/
    public static List<AgeConfVo> init(){
        // The JSON array lists 43 entries in ascending order, codes 18 through 60, each label
        // being the code followed by the age suffix; the index-based methods below depend on this
        // order, since they drop position 0 and the last position rather than specific codes.
        String data = "" +
                " " +
                "[\n" +
                "  {\n" +
                "  \"code\": 18,\n" +
                "  \"label\": \"18岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 19,\n" +
                "  \"label\": \"19岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 20,\n" +
                "  \"label\": \"20岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 21,\n" +
                "  \"label\": \"21岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 22,\n" +
                "  \"label\": \"22岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 23,\n" +
                "  \"label\": \"23岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 24,\n" +
                "  \"label\": \"24岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 25,\n" +
                "  \"label\": \"25岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 26,\n" +
                "  \"label\": \"26岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 27,\n" +
                "  \"label\": \"27岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 28,\n" +
                "  \"label\": \"28岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 29,\n" +
                "  \"label\": \"29岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 30,\n" +
                "  \"label\": \"30岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 31,\n" +
                "  \"label\": \"31岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 32,\n" +
                "  \"label\": \"32岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 33,\n" +
                "  \"label\": \"33岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 34,\n" +
                "  \"label\": \"34岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 35,\n" +
                "  \"label\": \"35岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 36,\n" +
                "  \"label\": \"36岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 37,\n" +
                "  \"label\": \"37岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 38,\n" +
                "  \"label\": \"38岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 39,\n" +
                "  \"label\": \"39岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 40,\n" +
                "  \"label\": \"40岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 41,\n" +
                "  \"label\": \"41岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 42,\n" +
                "  \"label\": \"42岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 43,\n" +
                "  \"label\": \"43岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 44,\n" +
                "  \"label\": \"44岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 45,\n" +
                "  \"label\": \"45岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 46,\n" +
                "  \"label\": \"46岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 47,\n" +
                "  \"label\": \"47岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 48,\n" +
                "  \"label\": \"48岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 49,\n" +
                "  \"label\": \"49岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 50,\n" +
                "  \"label\": \"50岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 51,\n" +
                "  \"label\": \"51岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 52,\n" +
                "  \"label\": \"52岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 53,\n" +
                "  \"label\": \"53岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 54,\n" +
                "  \"label\": \"54岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 55,\n" +
                "  \"label\": \"55岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 56,\n" +
                "  \"label\": \"56岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 57,\n" +
                "  \"label\": \"57岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 58,\n" +
                "  \"label\": \"58岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 59,\n" +
                "  \"label\": \"59岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                "  {\n" +
                "  \"code\": 60,\n" +
                "  \"label\": \"60岁\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  }\n" +
                "]";
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose, so Gson builds AgeConfVo objects rather than generic maps, and a
        // LinkedList is what comes back.
        Type listType = new TypeToken<LinkedList<AgeConfVo>>(){}.getType();//注意：此处类型要正确
        // Each call parses the string again and returns a new list; calling init() directly does
        // not replace the static list the getters read.
        return GsonInstance.instance().fromJson(data, listType);
    }

    /******************************************
     * 静态方法
     ******************************************/

    /**
     * 返回自己的年龄列表
     * @return
     */
    public static List<CodeItem> getSelfAgeList(){
        // Maps every entry, in list order, to a CodeItem with label first and code second, giving
        // 43 items from 18 to 60.
        List<CodeItem> codeItemList = new ArrayList<>();

        for(AgeConfVo ageConfVo : ageConfVoList){
            int code = ageConfVo.getCode();

            String label = ageConfVo.getLabel();

            // No filtering happens here, unlike the blood type and degree builders that check
            // information or demand.
            CodeItem codeItem = new CodeItem(label, code);

            codeItemList.add(codeItem);
        }

        // The returned list is a fresh ArrayList, so callers can sort or trim it without touching
        // the shared static data.
        return codeItemList;
    }

    /**
     * 返回选择的视为年龄列表---用于年龄下限
     * @return
     */
    public static List<CodeItem> getDemandAgeListLow(){
        // Stops one short of the end, so the last entry (60) is left out: with 43 entries the loop
        // covers indexes 0 to 41, codes 18 to 59. On an empty list the bound is -1 and nothing is
        // added.
        List<CodeItem> codeItemList = new ArrayList<>();

//        18-59岁
        for(int i = 0; i < (ageConfVoList.size() - 1); i++){
            // The list came from a LinkedList type token, so get(i) walks the nodes from the
            // nearer end, and each lookup costs time proportional to its distance from that end.
            AgeConfVo ageConfVo = ageConfVoList.get(i);

            int code = ageConfVo.getCode();

            String label = ageConfVo.getLabel();

            // Label comes first in the constructor call, code second, the same order used in all
            // three builders.
            CodeItem codeItem = new CodeItem(label, code);

            codeItemList.add(codeItem);

        }

        return codeItemList;
    }

    /**
     * 返回选择的视为年龄列表----用于年龄上限
     * @return
     */
    public static List<CodeItem> getDemandAgeListUp(){
        // Starts at index 1, so the first entry (18) is skipped: indexes 1 to 42 give codes 19 to
        // 60, again 42 items.
        List<CodeItem> codeItemList = new ArrayList<>();

//        19-60岁
        for(int i = 1; i < ageConfVoList.size(); i++){
            // Same per-entry mapping as getDemandAgeListLow; only the index window differs.
            AgeConfVo ageConfVo = ageConfVoList.get(i);

            int code = ageConfVo.getCode();

            String label = ageConfVo.getLabel();

            CodeItem codeItem = new CodeItem(label, code);

            codeItemList.add(codeItem);

        }

        // The two demand lists share codes 19 through 59; neither method checks that a chosen
        // lower bound is below the chosen upper bound.
        return codeItemList;
    }


    /******************************************
     * getter and setter
     ******************************************/
    public int getCode() {
        // Returns the numeric age, equal to the number in the label for every embedded entry.
        return code;
    }

    /**
     * Gson fills the fields reflectively during init(), without calling these setters.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Reports the raw flag as parsed; 0 is the only value it takes in the embedded data.
     */
    public int getInformation() {
        return information;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
    }
}
