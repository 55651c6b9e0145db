/*
 * Parses a fixed thirteen-row constellation table, codes 0 through 12, into a static list when the
 * class is initialized, and converts it to a picker list of CodeItems. getSelfConstellationList
 * maps every row without looking at the information or demand flags, so the code-0 placeholder row
 * is included and the list has 13 items in JSON order. Each call returns a new ArrayList, and the
 * cached rows themselves are never handed out.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConstellationConfVo {

    /**
     * Filled from the JSON keys of the same names; information and demand are parsed but no method
     * here reads them, and a row that omits those keys keeps them at 0.
     */
    private int code;
    private String label;
    private int information;
    private int demand;

    /**
     * Private, assigned only by the static block and read only by getSelfConstellationList, so
     * every call iterates the same parsed rows.
     */
    private static List<ConstellationConfVo> constellationConfVoList = null;

    static {
        // Runs once on class initialization; a parsing failure here surfaces as
        // ExceptionInInitializerError on first use of the class.
        constellationConfVoList = init();
    }

    /**
     * Returns a new list on each call and leaves the cached field untouched.
     */
    public static List<ConstellationConfVo> init(){

        // Row order becomes the order of the returned picker list; the code-0 row is first, so a
        // row's position in that list equals its code only while the rows stay sorted from 0 to
        // 12.
        String jsonString =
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
                        "  \"type\": 1\n" +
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

        // TypeToken keeps the LinkedList<ConstellationConfVo> element type at runtime, so the
        // parser builds ConstellationConfVo rows.
        Type listType = new TypeToken<LinkedList<ConstellationConfVo>>(){}.getType();
        return GsonInstance.instance().fromJson(jsonString,listType);
    }


    public static List<CodeItem> getSelfConstellationList(){
        List<CodeItem> codeItemList = new ArrayList<>();
        // No filter on the flags: every cached row, including code 0, becomes one CodeItem of
        // label and code.
        for(ConstellationConfVo constellationConfVo : constellationConfVoList){
                CodeItem codeItem = new CodeItem(constellationConfVo.label,constellationConfVo.code);
                codeItemList.add(codeItem);
        }
        return codeItemList;
    }

    /**
     * Public no-argument constructor, which Gson uses to create each row before filling its
     * fields.
     */
    public ConstellationConfVo(){}
}
