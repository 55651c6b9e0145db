/*
 * Holds a fixed age table, codes 18 through 60, that is parsed once from an embedded JSON array
 * into a static list when the class is initialized, and turns it into CodeItem lists for pickers.
 * getSelfAgeList maps all 43 rows, while the two bound builders drop the last or the first row, so
 * 60 is never offered as a lower bound and 18 is never offered as an upper bound. Each builder
 * reads the shared static list by position and returns a new ArrayList, so callers never receive
 * the cached AgeConfVo rows. The information and demand flags are parsed, but no builder here
 * filters on them.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each instance is one row of the embedded JSON, whose keys code, label, information and demand
 * carry the same names as these fields.
 */
public class AgeConfVo {

    /**
     * Numeric age, 18 to 60 in the embedded data, used as the value of every CodeItem built here.
     */
    private int code;
    /**
     * Display text for the picker; in the data it is the age number followed by a suffix, and it
     * is copied unchanged into each CodeItem.
     */
    private String label;
    /**
     * Every row in the data sets this to 0, and none of the three list builders reads it.
     */
    private int information;
    /**
     * Every row sets this to 1; like information, no builder in this class checks it, so changing
     * it in the data alone changes no returned list.
     */
    private int demand;

    /**
     * Shared by all three builders and assigned only by the static block; it is private and not
     * reassigned afterwards, so every call sees the same 43 rows.
     */
    private static List<AgeConfVo> ageConfVoList = null;

    static {
        // Runs once, when the class is first initialized and before any static builder can run; if
        // parsing throws here, the JVM raises ExceptionInInitializerError, and later uses of the
        // class fail with NoClassDefFoundError.
        ageConfVoList = init();
    }

    /**
     * Parses a new list on every call and does not touch the cached field. Entries come back in
     * JSON order, and the bound lists depend on that order.
     */
    public static List<AgeConfVo> init(){

        // 43 rows in ascending code order from 18 to 60; the first and last rows decide which
        // values the bound builders leave out, so inserting or reordering rows changes those
        // lists.
        String jsonString =
                        " [\n" +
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


        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the parser
        // builds AgeConfVo elements inside a LinkedList instead of generic maps.
        Type listType = new TypeToken<LinkedList<AgeConfVo>>(){}.getType();
        // The parsed LinkedList is returned as a List, so the static field holds a LinkedList and
        // get(i) in the bound builders walks nodes instead of indexing an array.
        return GsonInstance.instance().fromJson(jsonString,listType);
    }



    /**
     * Maps every row, in list order, to a CodeItem of label and code, which gives 43 items from 18
     * to 60; the for-each loop uses the iterator, not indexed access.
     */
    public static List<CodeItem> getSelfAgeList(){
        List<CodeItem> codeItemList = new ArrayList<>();
        for(AgeConfVo ageConfVo:ageConfVoList){
                CodeItem codeItem = new CodeItem(ageConfVo.label,ageConfVo.code);
                codeItemList.add(codeItem);
        }
        // A new ArrayList on each call, so callers may modify the result without affecting other
        // calls or the cached rows.
        return codeItemList;
    }

    // Lower bound choices: every age except the last one
    public static List<CodeItem> getDemandAgeListLow(){
        // The loop stops at size()-1, so with 43 rows it visits indices 0 to 41, codes 18 to 59;
        // an empty list would make the bound -1 and return an empty list instead of failing.
        List<CodeItem> codeItemList = new ArrayList<>();
        for(int i=0;i<ageConfVoList.size()-1;i++){
                // Each get(i) on the LinkedList walks from the nearer end; that costs little for
                // 43 rows but grows with the table.
                AgeConfVo ageConfVo = ageConfVoList.get(i);
                CodeItem codeItem = new CodeItem(ageConfVo.label,ageConfVo.code);
                codeItemList.add(codeItem);
        }
        return codeItemList;
    }

    // Upper bound choices: every age except the first one
    public static List<CodeItem> getDemandAgeListUp(){
        List<CodeItem> codeItemList = new ArrayList<>();
        // The loop starts at index 1, so with 43 rows it visits indices 1 to 42, codes 19 to 60;
        // paired with the lower list, every lower choice c has c+1 available as an upper choice.
        for(int i=1;i<ageConfVoList.size();i++){
            AgeConfVo ageConfVo = ageConfVoList.get(i);
            CodeItem codeItem = new CodeItem(ageConfVo.label,ageConfVo.code);
            codeItemList.add(codeItem);
        }
        return codeItemList;
    }

    /**
     * Public no-argument constructor, which Gson uses when present to create each row before
     * setting its fields.
     */
    public AgeConfVo(){}


    /**
     * These accessors expose the row fields, but the builders above read the private fields
     * directly and do not call them.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getInformation() {
        return information;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    /**
     * Returns the raw flag, which is 1 for every row parsed from the embedded data.
     */
    public int getDemand() {
        return demand;
    }

    /**
     * Setters change only the instance they are called on; the builders return CodeItems, not
     * these rows, so callers cannot reach the cached rows through them.
     */
    public void setDemand(int demand) {
        this.demand = demand;
    }
}
