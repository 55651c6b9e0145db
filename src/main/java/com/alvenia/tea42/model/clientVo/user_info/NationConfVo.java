/*
 * Provides the ethnic-group options as CodeItem label and code pairs, taken from a JSON array that
 * the static initializer parses once into a shared list when the class loads. getSelfNationList
 * walks that cached list in JSON order, keeps entries whose information flag is 1 and wraps each
 * in a new CodeItem inside a fresh ArrayList, so the cache itself is never handed out. Only the
 * information flag decides membership in that list.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.domain.util.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户的当前民族的配置变量
 */

public class NationConfVo {
    //目前的整齐例表
    private static List<NationConfVo> nationConfVoList = null;
    /**
     * Set by Gson from the matching JSON keys; with no setters or getters, these values are read
     * only inside this class.
     */
    private int code;
    private String label;
    /**
     * In the data both information and demand are 0 or 1 and decide which list an entry belongs
     * to.
     */
    private int information;
    private int demand;

    static {
        // Runs once, under the JVM's class-initialization lock, after the null initializer above;
        // moving it before the field would let that initializer overwrite the parsed list.
        nationConfVoList = init();
    }

    public static List<NationConfVo> init() {
        // Codes 1 to 19 are consecutive, the other-group entry uses 100 and the "不限" entry uses
        // 110, so code values must not be read as list positions.
        String jsonString = "[\n" +
                " {\n" +
                " \"code\": 110,\n" +
                " \"label\": \"不限\",\n" +
                " \"information\": 0,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 1,\n" +
                " \"label\": \"汉族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2,\n" +
                " \"label\": \"藏族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 3,\n" +
                " \"label\": \"蒙古族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4,\n" +
                " \"label\": \"回族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 5,\n" +
                " \"label\": \"维吾尔族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 6,\n" +
                " \"label\": \"苗族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 7,\n" +
                " \"label\": \"彝族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 8,\n" +
                " \"label\": \"壮族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 9,\n" +
                " \"label\": \"布依族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 10,\n" +
                " \"label\": \"朝鲜族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 11,\n" +
                " \"label\": \"满族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 12,\n" +
                " \"label\": \"侗族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 13,\n" +
                " \"label\": \"瑶族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 14,\n" +
                " \"label\": \"白族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 15,\n" +
                " \"label\": \"土家族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 16,\n" +
                " \"label\": \"哈尼族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 17,\n" +
                " \"label\": \"哈萨克族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 18,\n" +
                " \"label\": \"傣族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 19,\n" +
                " \"label\": \"黎族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 100,\n" +
                " \"label\": \"其它民族\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 0\n" +
                " }\n" +
                " ]";
        // Gson needs this TypeToken to keep LinkedList<NationConfVo>; with a raw list type the
        // elements would be maps and the for-each in getSelfNationList would throw
        // ClassCastException.
        Type listType = new TypeToken<LinkedList<NationConfVo>>() {
        }.getType();
        // A malformed string makes Gson throw here; during static initialization that becomes an
        // ExceptionInInitializerError and later uses of the class fail.
        return GsonInstance.instance().fromJson(jsonString, listType);
    }

    /**
     * 获取民族列表
     */
    public static List<CodeItem> getSelfNationList() {
        List<CodeItem> codeItemList = new ArrayList<CodeItem>();
        for (NationConfVo nationConfVo : nationConfVoList) {
            // The 不限 entry (code 110) has information 0 and is skipped; the other twenty,
            // including code 100 whose demand is 0, pass.
            if (nationConfVo.information == 1) {
                CodeItem codeItem = new CodeItem(nationConfVo.label, nationConfVo.code);
                codeItemList.add(codeItem);
            }
        }
        // Result: twenty items, codes 1 to 19 then 100, in the JSON's order.
        return codeItemList;
    }

}
